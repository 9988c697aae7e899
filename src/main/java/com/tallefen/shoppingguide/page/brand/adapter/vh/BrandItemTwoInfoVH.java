/*
 * Shows the title and subtitle of one text-only entry in the brand list. bind clears both texts,
 * takes the two-info data from the BrandItemData and hands it to bindTexts, which writes only the
 * non-empty strings.
 */
package com.tallefen.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.page.brand.data.BrandItemData;
import com.tallefen.shoppingguide.page.brand.data.BrandTwoInfoData;

/**
 * "信息栏目"VH：文字信息vh
 */
public final class BrandItemTwoInfoVH extends RecyclerView.ViewHolder {

  @Bind(R.id.tv_brand_item_info_two_title)
  TextView tv_brand_item_info_two_title;
  @Bind(R.id.tv_brand_item_info_two_sub_title)
  TextView tv_brand_item_info_two_sub_title;

  // 数据
  private BrandItemData recommendItem;
  private BrandTwoInfoData infoData;

  // appContext
  private Context appContext;
  private Activity activity;

  public BrandItemTwoInfoVH(View itemView, Activity activity) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    appContext = activity.getApplicationContext();
    this.activity = activity;
  }

  private void bindTexts() {
    // 标题文字
    String title = infoData.getTitle();
    if(!TextUtils.isEmpty(title)) {
      tv_brand_item_info_two_title.setText(title);
    }

    // 副标题
    String subTitle = infoData.getSubTitle();
    if(!TextUtils.isEmpty(subTitle)) {
      tv_brand_item_info_two_sub_title.setText(subTitle);
    }

  }

  /**
   * Clearing first means a recycled holder shows blank text, not the previous entry's, when the
   * item or its two-info data is null or a string is empty. bindTexts relies on infoData having
   * passed the null check.
   */
  public void bind(BrandItemData itemData) {
    this.recommendItem = itemData;
    tv_brand_item_info_two_title.setText("");
    tv_brand_item_info_two_sub_title.setText("");
    if(this.recommendItem != null){
      this.infoData = this.recommendItem.getTwoInfoData();
      if(this.infoData != null) {
        // 文字信息
        bindTexts();
      }
    }

  }
}
