/*
 * Fills the eleven view fields of the store goods item holder from its layout and sets them back
 * to null on unbind. Each field takes two steps: findRequiredView locates the id in the source and
 * throws, quoting the description, if it is absent. castView then casts that view to the field's
 * type. One local view is reused for every lookup, so each cast must directly follow its own
 * lookup.
 */
package com.tallefen.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.ui.widget.pic.UImageView;

/**
 * 店铺商品模块
 */

public class ModuleStoreGoodsVH$$ViewBinder<T extends ModuleStoreGoodsVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Each error string names the Java field, which can differ from the id.
     * tv_recycler_sale_num fills item_normal_recycler_tv_sale_num. Keep the string in step when a field is renamed.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Overwritten before every field; reading it between one field's lookup and another
        // field's cast would bind the wrong view.
        View view;
        //图片
        view = finder.
                findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        // Cast to UImageView, the field's type, so the layout must place that widget at this id.
        target.item_recycler_goods_pic = finder.
                castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");

        //短视频tag
        view = finder.
                findRequiredView(source, R.id.item_normal_recycler_linear_video_tag,
                        "field 'item_normal_recycler_linear_video_tag'");
        // The video tag row is bound as a LinearLayout; ModuleStoreGoodsVH shows or hides it for
        // each item.
        target.item_normal_recycler_linear_video_tag = finder.
                castView(view, R.id.item_normal_recycler_linear_video_tag,
                        "field 'item_normal_recycler_linear_video_tag'");



        //商品名称
        view = finder.
                findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        // The title text; castView throws with the quoted field name if this id holds something
        // other than a TextView.
        target.item_recycler_goods_name = finder.
                castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        //优惠券线
        view = finder.
                findRequiredView(source,
                        R.id.linear_recycler_goods_coupon_base, "field 'linear_recycler_goods_coupon_base'");
        // The coupon row is a LinearLayout, while its value and label below are TextViews; each
        // cast fails with its own description if the layout uses another type.
        target.linear_recycler_goods_coupon_base = finder.
                castView(view, R.id.linear_recycler_goods_coupon_base,
                        "field 'linear_recycler_goods_coupon_base'");
        //优惠金额
        view = finder.
                findRequiredView(source,
                        R.id.tv_recycler_goods_coupon_value, "field " +
                                "'tv_recycler_goods_coupon_value'");
        target.tv_recycler_goods_coupon_value = finder.
                castView(view, R.id.tv_recycler_goods_coupon_value,
                        "field 'tv_recycler_goods_coupon_value'");
        //优惠券
        view = finder.
                findRequiredView(source,
                        R.id.tv_recycler_coupon, "field 'tv_recycler_coupon'");
        target.tv_recycler_coupon = finder.
                castView(view, R.id.tv_recycler_coupon, "field " +
                        "'tv_recycler_coupon'");
        //货币标识
        view = finder.
                findRequiredView(source,
                        R.id.item_normal_recycler_tv_goods_price_tag, "field " +
                                "'item_normal_recycler_tv_goods_price_tag'");
        // The currency tag, the price and both original-price fields form the price group.
        // bindGoods writes the tag unformatted and the prices through formatDecimal.
        target.item_normal_recycler_tv_goods_price_tag = finder.
                castView(view, R.id.item_normal_recycler_tv_goods_price_tag,
                        "field 'item_normal_recycler_tv_goods_price_tag'");
        //商品价格
        view = finder.
                findRequiredView(source,
                        R.id.tv_recycler_goods_price, "field " +
                                "'tv_recycler_goods_price'");
        target.tv_recycler_goods_price = finder.
                castView(view, R.id.tv_recycler_goods_price,
                        "field 'tv_recycler_goods_price'");
        //原商品价格标识
        view = finder.
                findRequiredView(source,
                        R.id.tv_recycler_goods_price_original_remind,
                        "field " +
                                "'tv_recycler_goods_price_original_remind'");
        target.tv_recycler_goods_price_original_remind = finder.
                castView(view, R.id.tv_recycler_goods_price_original_remind,
                        "field 'tv_recycler_goods_price_original_remind'");
        //原商品价格
        view = finder.
                findRequiredView(source,
                        R.id.tv_recycler_goods_price_original, "field " +
                                "'tv_recycler_goods_price_original'");
        target.tv_recycler_goods_price_original = finder.
                castView(view, R.id.tv_recycler_goods_price_original,
                        "field 'tv_recycler_goods_price_original'");
        //销量
        view = finder.
                findRequiredView(source, R.id.tv_recycler_sale_num,
                        "field 'item_normal_recycler_tv_sale_num'");
        // Only this cast uses an id whose name differs from the field it fills; every other id
        // matches its field name.
        target.item_normal_recycler_tv_sale_num = finder.
                castView(view, R.id.tv_recycler_sale_num,
                        "field 'item_normal_recycler_tv_sale_num'");
    }

    /**
     * Clears the same eleven fields that bind set, so the holder no longer keeps the inflated
     * views. A field added to bind needs its own line here too.
     */
    @Override
    public void unbind(T target) {
        target.item_recycler_goods_pic = null;
        target.item_normal_recycler_linear_video_tag = null;
        target.item_recycler_goods_name = null;
        target.linear_recycler_goods_coupon_base = null;
        target.tv_recycler_goods_coupon_value = null;
        target.tv_recycler_coupon = null;
        target.item_normal_recycler_tv_goods_price_tag = null;
        target.tv_recycler_goods_price = null;
        target.tv_recycler_goods_price_original_remind = null;
        target.tv_recycler_goods_price_original = null;
        target.item_normal_recycler_tv_sale_num = null;
    }
}
