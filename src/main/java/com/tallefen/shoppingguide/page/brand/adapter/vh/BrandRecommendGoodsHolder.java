/*
 * Renders one banner page of up to three hot goods. createView inflates the page once and keeps it
 * in pageView, and update must come after it because it looks up the three slots there. Each slot
 * is filled from the matching list item, and empty slots are hidden. Clicks go to an optional
 * listener that is looked up at click time.
 */
package com.tallefen.shoppingguide.page.brand.adapter.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.page.brand.bean.BrandHotPushBean;
import com.tallefen.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * 品牌推荐banner的一页：最多3个爆款商品
 */
public class BrandRecommendGoodsHolder implements Holder<List<BrandHotPushBean>> {

    /**
     * Fixed at three slots; items past the third in a group are never shown.
     */
    private static final int[] GOODS_SLOTS = {
            R.id.brand_recommend_goods_1, R.id.brand_recommend_goods_2, R.id.brand_recommend_goods_3};

    public interface OnGoodsClickListener {
        void onGoodsClick(View view, BrandHotPushBean pushBean);
    }

    private View pageView;
    private OnGoodsClickListener onGoodsClickListener;

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    @Override
    public View createView(Context context) {
        // Inflated without a parent, because the banner library attaches the returned view itself.
        pageView = LayoutInflater.from(context).inflate(R.layout.item_brand_recommend_goods, null);
        return pageView;
    }

    @Override
    public void update(Context context, int position, List<BrandHotPushBean> goodsGroup) {
        for (int i = 0; i < GOODS_SLOTS.length; i++) {
            View slot = pageView.findViewById(GOODS_SLOTS[i]);
            // A short group leaves the remaining slots INVISIBLE rather than GONE, so the layout
            // keeps their space; for example, two items leave slot three blank but still sized.
            if (i >= goodsGroup.size()) {
                slot.setVisibility(View.INVISIBLE);
                continue;
            }
            final BrandHotPushBean pushBean = goodsGroup.get(i);
            // Set back to VISIBLE on every update, because a slot hidden for an earlier, shorter
            // group may be reused.
            slot.setVisibility(View.VISIBLE);
            ImageLoader.load(context, pushBean.getPic(), slot.findViewById(R.id.img_brand_goods_pic));
            ((TextView) slot.findViewById(R.id.tv_brand_goods_title)).setText(pushBean.getDtitle());
            TextView sellPoint = slot.findViewById(R.id.tv_brand_goods_sell_point);
            sellPoint.setText(pushBean.getSellDear());
            // The sell-point line takes no space at all when its flag is false.
            sellPoint.setVisibility(pushBean.isShowSellPoint() ? View.VISIBLE : View.GONE);
            // A fresh listener replaces the previous one on every update and captures this slot's
            // item. The listener field is read on click, so it may be set after update has run.
            slot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGoodsClickListener != null) {
                        onGoodsClickListener.onGoodsClick(v, pushBean);
                    }
                }
            });
        }
    }
}
