/*
 * Connects the two text fields of a BrandItemTwoInfoVH, title and subtitle, to their views by
 * resource ID through findRequiredView. Binding fails if either view is missing. unbind sets both
 * fields back to null.
 */
package com.tallefen.shoppingguide.page.brand.adapter.vh;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1219142.R;

public class BrandItemTwoInfoVH$$ViewBinder<T extends BrandItemTwoInfoVH> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv_brand_item_info_two_title =
        finder.castView(finder.findRequiredView(source, R.id.tv_brand_item_info_two_title, "field 'tv_brand_item_info_two_title'"),
            R.id.tv_brand_item_info_two_title, "field 'tv_brand_item_info_two_title'");
    target.tv_brand_item_info_two_sub_title = finder.castView(
        finder.findRequiredView(source, R.id.tv_brand_item_info_two_sub_title, "field 'tv_brand_item_info_two_sub_title'"),
        R.id.tv_brand_item_info_two_sub_title,
        "field 'tv_brand_item_info_two_sub_title'");
  }

  @Override
  public void unbind(T target) {
    target.tv_brand_item_info_two_title = null;
    target.tv_brand_item_info_two_sub_title = null;
  }
}
