/*
 * Renders one store goods item in a list: picture with rounded corners, video tag, title,
 * store-type label, prices, sales count and coupon value. The constructor binds the views and
 * computes half the screen width. bindGoods reads each value from a StoreGoodsBean and writes it
 * to the matching view every time the holder is reused.
 */
package com.tallefen.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.tallefen.shoppingguide.ui.widget.pic.UImageView;
import com.tallefen.shoppingguide.util.common.DensityUtil;
import com.tallefen.shoppingguide.util.format.NumberFormatUtil;
import com.tallefen.shoppingguide.util.picload.ImageLoader;

/**
 * 店铺商品模块
 */
public class ModuleStoreGoodsVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_recycler_goods_pic)
    UImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.linear_recycler_goods_coupon_base)
    LinearLayout linear_recycler_goods_coupon_base;
    @Bind(R.id.tv_recycler_goods_coupon_value)
    TextView tv_recycler_goods_coupon_value;
    @Bind(R.id.tv_recycler_coupon)
    TextView tv_recycler_coupon;
    @Bind(R.id.item_normal_recycler_tv_goods_price_tag)
    TextView item_normal_recycler_tv_goods_price_tag;
    @Bind(R.id.tv_recycler_goods_price)
    TextView tv_recycler_goods_price;
    @Bind(R.id.tv_recycler_goods_price_original_remind)
    TextView tv_recycler_goods_price_original_remind;
    @Bind(R.id.tv_recycler_goods_price_original)
    TextView tv_recycler_goods_price_original;
    @Bind(R.id.tv_recycler_sale_num)
    TextView item_normal_recycler_tv_sale_num;
    /**
     * Half of the display width in pixels, after subtracting the margin converted from dp. With
     * margin 0 on a 1080 px screen, that is 1080 / 2 = 540.
     */
    int itemWidth;
    private View rootView;
    private Activity activity;
    private Context appContext;

    public ModuleStoreGoodsVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
        int margin = 0;
        itemWidth = (appContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(margin)) / 2;
    }

    /**
     * goodsBean must be non-null. Every view touched here is rewritten on each call, so no value
     * from the previous item survives in those fields.
     */
    public void bindGoods(StoreGoodsBean goodsBean) {
        //商品图片
        item_recycler_goods_pic.setAllRadius(DensityUtil.dp2px(4));
        ImageLoader.load(appContext, goodsBean.getImage(),
                item_recycler_goods_pic);
        //短视频tag
        if (goodsBean.getIs_video() == 1){
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        }else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }
        String goodsName = goodsBean.getTitle();
        item_recycler_goods_name.setText(goodsName);

        //原价标识
        int is_tmall = goodsBean.getIs_tmall();
        // The same rule applies here: an is_tmall of 1 selects the first label and every other
        // value selects the second, which labels the original price.
        if (is_tmall == 1){
            tv_recycler_goods_price_original_remind.setText("天猫价");
        }else {
            tv_recycler_goods_price_original_remind.setText("淘宝价");
        }
        //原价
        String sOriginalPrice = goodsBean.getOriginal_price();
        tv_recycler_goods_price_original.setText(NumberFormatUtil.formatDecimal(sOriginalPrice));
        //销售数量
        String ssale_num = goodsBean.getSell_num();
        // The sales count passes through formatCount first, and that result then goes through
        // formatDecimal, so the text shown is the output of both in that order.
        String ssale_numCount = NumberFormatUtil.formatCount(ssale_num);
        String sale_num = NumberFormatUtil.formatDecimal(ssale_numCount);
        item_normal_recycler_tv_sale_num.setText(sale_num);
        String price_tag = goodsBean.getPrice_tag();
            // The price tag is shown as delivered, without formatting.
            item_normal_recycler_tv_goods_price_tag.setText(price_tag);
        //券后价格
        String sInPrice = goodsBean.getPrice();
        tv_recycler_goods_price.setText(NumberFormatUtil.formatDecimal(sInPrice));

        //优惠价格
        String sCouponValue = goodsBean.getCoupon_value();
        tv_recycler_goods_coupon_value.setText(NumberFormatUtil.formatDecimal(sCouponValue));
    }

}
