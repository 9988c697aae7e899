/*
 * Connects the fourteen view fields of a BrandItemRecommendVH to the views of its item layout, and
 * later detaches them. bind looks up each view by resource ID in the given source through the
 * finder, casts it to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. The holder's constructor reaches bind through ButterKnife.bind, so every
 * field is set before any of the holder's binding methods read them. Every field that bind assigns
 * is cleared again in unbind.
 */
package com.tallefen.shoppingguide.page.brand.adapter.vh;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1219142.R;

public class BrandItemRecommendVH$$ViewBinder<T extends BrandItemRecommendVH> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup uses findRequiredView, so a layout without one of these IDs makes binding fail
   * with an exception carrying the quoted field description, instead of leaving a null field.
   * castView likewise reports a view whose class does not fit the field type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The string argument names the target field, so a failed lookup or cast points at the holder
    // member that could not be bound.
    target.linear_brand_modules_recommend_base =
        finder.castView(finder.findRequiredView(source, R.id.linear_brand_modules_recommend_base, "field 'linear_brand_modules_recommend_base'"),
            R.id.linear_brand_modules_recommend_base, "field 'linear_brand_modules_recommend_base'");
    target.linear_brand_recommend_info_base = finder.castView(
        finder.findRequiredView(source, R.id.linear_brand_recommend_info_base, "field 'linear_brand_recommend_info_base'"),
        R.id.linear_brand_recommend_info_base,
        "field 'linear_brand_recommend_info_base'");
    target.img_brand_recommend_info_bac =
        finder.castView(finder.findRequiredView(source, R.id.img_brand_recommend_info_bac, "field 'img_brand_recommend_info_bac'"),
            R.id.img_brand_recommend_info_bac, "field 'img_brand_recommend_info_bac'");
    target.linear_brand_recommend_title_base = finder.castView(
        finder.findRequiredView(source, R.id.linear_brand_recommend_title_base, "field 'linear_brand_recommend_title_base'"),
        R.id.linear_brand_recommend_title_base,
        "field 'linear_brand_recommend_title_base'");
    target.img_brand_recommend_icon =
        finder.castView(finder.findRequiredView(source, R.id.img_brand_recommend_icon, "field 'img_brand_recommend_icon'"),
            R.id.img_brand_recommend_icon, "field 'img_brand_recommend_icon'");
    target.tv_brand_recommend_title =
        finder.castView(finder.findRequiredView(source, R.id.tv_brand_recommend_title, "field 'tv_brand_recommend_title'"),
            R.id.tv_brand_recommend_title, "field 'tv_brand_recommend_title'");
    target.linear_brand_recommend_tag_bac = finder.castView(
        finder.findRequiredView(source, R.id.linear_brand_recommend_tag_bac, "field 'linear_brand_recommend_tag_bac'"),
        R.id.linear_brand_recommend_tag_bac,
        "field 'linear_brand_recommend_tag_bac'");
    target.tv_brand_recommend_tag_name =
        finder.castView(finder.findRequiredView(source, R.id.tv_brand_recommend_tag_name, "field 'tv_brand_recommend_tag_name'"),
            R.id.tv_brand_recommend_tag_name, "field 'tv_brand_recommend_tag_name'");
    target.tv_brand_recommend_left_words =
        finder.castView(finder.findRequiredView(source, R.id.tv_brand_recommend_left_words, "field 'tv_brand_recommend_left_words'"),
            R.id.tv_brand_recommend_left_words, "field 'tv_brand_recommend_left_words'");
    target.tv_brand_recommend_right_words =
        finder.castView(finder.findRequiredView(source, R.id.tv_brand_recommend_right_words, "field 'tv_brand_recommend_right_words'"),
            R.id.tv_brand_recommend_right_words, "field 'tv_brand_recommend_right_words'");
    target.tv_brand_recommend_sale_num =
        finder.castView(finder.findRequiredView(source, R.id.tv_brand_recommend_sale_num, "field 'tv_brand_recommend_sale_num'"),
            R.id.tv_brand_recommend_sale_num, "field 'tv_brand_recommend_sale_num'");
    target.linear_brand_recommend_goods_rec_base = finder.castView(
        finder.findRequiredView(source, R.id.linear_brand_recommend_goods_rec_base, "field 'linear_brand_recommend_goods_rec_base'"),
        R.id.linear_brand_recommend_goods_rec_base, "field 'linear_brand_recommend_goods_rec_base'");
    // The field is typed as the ConvenientBanner widget, so the view with this ID has to be that
    // class or a subclass for the cast to succeed.
    target.banner_brand_recommend_goods =
        finder.castView(finder.findRequiredView(source, R.id.banner_brand_recommend_goods, "field 'banner_brand_recommend_goods'"),
            R.id.banner_brand_recommend_goods, "field 'banner_brand_recommend_goods'");
    target.linear_brand_banner_indicator_base = finder.castView(
        finder.findRequiredView(source, R.id.linear_brand_banner_indicator_base, "field 'linear_brand_banner_indicator_base'"),
        R.id.linear_brand_banner_indicator_base,
        "field 'linear_brand_banner_indicator_base'");
  }

  /**
   * Clears every reference that bind set, so the holder no longer points at its layout's views,
   * and reading any of these fields afterwards yields null. The holder's data fields are not
   * touched here.
   */
  @Override
  public void unbind(T target) {
    target.linear_brand_modules_recommend_base = null;
    target.linear_brand_recommend_info_base = null;
    target.img_brand_recommend_info_bac = null;
    target.linear_brand_recommend_title_base = null;
    target.img_brand_recommend_icon = null;
    target.tv_brand_recommend_title = null;
    target.linear_brand_recommend_tag_bac = null;
    target.tv_brand_recommend_tag_name = null;
    target.tv_brand_recommend_left_words = null;
    target.tv_brand_recommend_right_words = null;
    target.tv_brand_recommend_sale_num = null;
    target.linear_brand_recommend_goods_rec_base = null;
    target.banner_brand_recommend_goods = null;
    target.linear_brand_banner_indicator_base = null;
  }
}
