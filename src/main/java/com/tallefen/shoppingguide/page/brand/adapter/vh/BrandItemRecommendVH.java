/*
 * Fills one recommended-brand row of the brand list: a header with background image, logo, title,
 * optional label, coupon and discount figures and recent sales, followed by a paged banner of the
 * brand's hot-push goods. bind pulls the brand info from a BrandItemData, then binds the header
 * before the banner, and both read the shared brandInfo field. When the goods split into more than
 * one page, a row of dot views is built and kept in step with the selected page through a
 * page-change listener. Taps on the header and on goods carry the EventBuilder passed at
 * construction.
 */
package com.tallefen.shoppingguide.page.brand.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.a.a_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.model.IntentGoodsDetailBean;
import com.tallefen.shoppingguide.page.brand.bean.BrandHotPushBean;
import com.tallefen.shoppingguide.page.brand.bean.BrandListItemData;
import com.tallefen.shoppingguide.page.brand.data.BrandItemData;
import com.tallefen.shoppingguide.ui.widget.pic.UImageView;
import com.tallefen.shoppingguide.util.collection.list.ListUtil;
import com.tallefen.shoppingguide.util.common.DensityUtil;
import com.tallefen.shoppingguide.util.common.LogUtil;
import com.tallefen.shoppingguide.util.format.NumberFormatUtil;
import com.tallefen.shoppingguide.util.intent.IntentHelper;
import com.tallefen.shoppingguide.util.intent.global.GlobalIntentJumper;
import com.tallefen.shoppingguide.util.picload.ImageLoader;
import com.tallefen.shoppingguide.util.picload.glide.GlideRoundedTransform;
import com.tallefen.shoppingguide.util.analytics.base.event.EventBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐模块-VH
 */
public final class BrandItemRecommendVH extends RecyclerView.ViewHolder {

  @Bind(R.id.linear_brand_modules_recommend_base)
  LinearLayout linear_brand_modules_recommend_base;

  @Bind(R.id.linear_brand_recommend_info_base)
  LinearLayout linear_brand_recommend_info_base;

  @Bind(R.id.img_brand_recommend_info_bac)
  ImageView img_brand_recommend_info_bac;

  @Bind(R.id.linear_brand_recommend_title_base)
  LinearLayout linear_brand_recommend_title_base;

  @Bind(R.id.img_brand_recommend_icon)
  UImageView img_brand_recommend_icon;

  @Bind(R.id.tv_brand_recommend_title)
  TextView tv_brand_recommend_title;

  @Bind(R.id.linear_brand_recommend_tag_bac)
  LinearLayout linear_brand_recommend_tag_bac;

  @Bind(R.id.tv_brand_recommend_tag_name)
  TextView tv_brand_recommend_tag_name;

  @Bind(R.id.tv_brand_recommend_left_words)
  TextView tv_brand_recommend_left_words;

  @Bind(R.id.tv_brand_recommend_right_words)
  TextView tv_brand_recommend_right_words;

  @Bind(R.id.tv_brand_recommend_sale_num)
  TextView tv_brand_recommend_sale_num;

  @Bind(R.id.linear_brand_recommend_goods_rec_base)
  LinearLayout linear_brand_recommend_goods_rec_base;

  @Bind(R.id.banner_brand_recommend_goods)
  ConvenientBanner banner_brand_recommend_goods;

  @Bind(R.id.linear_brand_banner_indicator_base)
  LinearLayout linear_brand_banner_indicator_base;

  // 数据
  private BrandItemData recommendItem;
  private BrandListItemData brandInfo;
  private List<BrandHotPushBean> hotPushList;
  private List<List<BrandHotPushBean>> hotPushGroups;

  // appContext
  private Context appContext;
  private Activity activity;

  private EventBuilder intentStatSource;

  /**
   * Binds the annotated views before anything reads them. The application context is kept for
   * image loading and dot creation, and the activity is kept for the screens opened on taps.
   */
  public BrandItemRecommendVH(View itemView, Activity activity, EventBuilder intentStatSource) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    appContext = activity.getApplicationContext();
    this.activity = activity;
    this.intentStatSource = intentStatSource;
  }

  private int position;
  private String brandName;

  /**
   * Does nothing when brandInfo is null. Images are requested only for non-empty URLs, so a brand
   * without a background or logo leaves that ImageView as the previous bind left it.
   */
  private void bindBrandInfo() {
    if (brandInfo != null) {
      // 获取品牌名称
      brandName = brandInfo.getBrandName();

      // 加载头部背景
      String backPic = brandInfo.getBackgroundImg();
      if(!TextUtils.isEmpty(backPic)) {
        Glide.with(appContext)
            .load(backPic)
            .asBitmap()
            .transform(new GlideRoundedTransform(appContext, 10, 0,
                GlideRoundedTransform.CornerPosition.TOP))
            .listener(new RequestListener<String, Bitmap>() {
              @Override
              public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                //加载失败
                LogUtil.error("BrandItemRecommendVH---->" + Log.getStackTraceString(e));
                return false;
              }

              @Override
              public boolean onResourceReady(
                  Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // 加载成功
                return false;
              }

            })
            .into(img_brand_recommend_info_bac);
      }

      // Icon
      String iconUrl = brandInfo.getBrandLogo();
      if(!TextUtils.isEmpty(iconUrl)) {
        img_brand_recommend_icon.setAllRadius(DensityUtil.dp2px(2));
        ImageLoader.load(appContext, iconUrl, img_brand_recommend_icon);
      }

      // 标题
      String title = brandInfo.getBrandName();
      tv_brand_recommend_title.setText(title);

      // 标签
      String tagName = brandInfo.getLabel();
      // INVISIBLE rather than GONE keeps the tag's space in the title row, so the layout does not
      // shift between brands with and without a label.
      if(TextUtils.isEmpty(tagName)){
        linear_brand_recommend_tag_bac.setVisibility(View.INVISIBLE);
      }else{
        linear_brand_recommend_tag_bac.setVisibility(View.VISIBLE);
        tv_brand_recommend_tag_name.setText(tagName);
      }

      // 券文字
      String leftWords = NumberFormatUtil.formatDecimal(brandInfo.getMaxQuanJia() + "");
      tv_brand_recommend_left_words.setText(leftWords);

      // 折扣文字
      String discount = NumberFormatUtil.formatDecimal(brandInfo.getDiscount() + "");
      tv_brand_recommend_right_words.setText(discount);

      // 销量
      String saleNumber = "" + NumberFormatUtil.formatDecimal(NumberFormatUtil.formatDecimal(brandInfo.getRecentSale()));
      tv_brand_recommend_sale_num.setText(saleNumber);

      // 品牌跳转
      linear_brand_recommend_info_base.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          openBrandJump();
        }
      });
    }
  }

  private void openBrandJump() {

    GlobalIntentJumper.jump(brandInfo.getJump(), intentStatSource, activity);

  }

  /**
   * True only when every hot-push item has a non-empty sellDear. layoutBanner recomputes it on
   * each bind and uses it to choose the taller banner height. A single empty value turns it off
   * for the whole list.
   */
  private boolean showSellPoint = true;

  private void bindHotPush() {
    // 清掉上一个品牌的爆款和指示器
    banner_brand_recommend_goods.a();
    // The indicator starts hidden on every bind and is shown again only by setupBanner when there
    // are several pages, so a brand with no hot-push goods shows no dots.
    linear_brand_banner_indicator_base.setVisibility(View.GONE);
    if (brandInfo != null) {
      hotPushList = brandInfo.getHotPush();
      if (hotPushList != null && hotPushList.size() > 0) {
        // 是否展示销量值
        // 检查sellDear是否为空
        layoutBanner();
        hotPushGroups = ListUtil.split(hotPushList, 3);
        if (hotPushGroups != null && hotPushGroups.size() > 0) {
          setupBanner();
        }
      }
    }
  }

  private void layoutBanner() {

    showSellPoint = true;
    for (BrandHotPushBean pushBean : hotPushList) {
      if (TextUtils.isEmpty(pushBean.getSellDear())) {
        showSellPoint = false;
      }
    }

    if (showSellPoint) {
      for (BrandHotPushBean pushBean : hotPushList) {
        pushBean.setShowSellPoint(true);
      }
    }

    // 屏幕宽度去掉两层左右边距和条目间距后三等分
    int bannerItemWidth = (int) Math.round((DensityUtil.getScreenWidth()
        - DensityUtil.dp2px(10) * 2
        - DensityUtil.dp2px(10) * 2
        - DensityUtil.dp2px(5) * 2) / 3.0);
    // bannerItemWidth is a third of the screen width left after subtracting 10 dp twice, 10 dp
    // twice more and 5 dp twice. Example: on a 1080 px screen where dp2px(10) is 30 and dp2px(5)
    // is 15, (1080 - 60 - 60 - 30) / 3.0 = 310. The banner is then 310 + 186 = 496 px tall with
    // sell points, or 310 + 141 = 451 px without, given dp2px(62) = 186 and dp2px(47) = 141.
    LinearLayout.LayoutParams bannerLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    if (showSellPoint) {
      bannerLP.height = bannerItemWidth + DensityUtil.dp2px(62);
    } else {
      bannerLP.height = bannerItemWidth + DensityUtil.dp2px(47);
    }
    bannerLP.width = ViewGroup.LayoutParams.MATCH_PARENT;

    banner_brand_recommend_goods.setLayoutParams(bannerLP);

  }

  /**
   * Runs only after hotPushGroups is known to be non-empty. Looping is first turned off and then
   * turned on again only when there is more than one page.
   */
  private void setupBanner() {

    // banner：设置不可点击
    banner_brand_recommend_goods.setClickable(false);
    banner_brand_recommend_goods.a();
    // banner：设置不可以循环
    banner_brand_recommend_goods.setCanLoop(false);

    // With several pages the dots are rebuilt, the bottom padding drops from 10 dp to 7 dp and the
    // banner loops. With one page there are no dots and the padding stays at 10 dp on all sides.
    if (hotPushGroups.size() > 1) {
      // ==>需要轮播
      // 展示banner指示器
      // 创建指示器
      createIndicators();
      // 调整Padding
      setBannerPadding(true);
      // 设置indicator 展示
      linear_brand_banner_indicator_base.setVisibility(View.VISIBLE);
      // 设置banner可以循环
      banner_brand_recommend_goods.setCanLoop(true);
    } else {
      // ==>不需要轮播
      // 调整Padding
      setBannerPadding(false);
      // banner指示器取消展示
      linear_brand_banner_indicator_base.setVisibility(View.GONE);
      // 设置banner不可以循环
      banner_brand_recommend_goods.setCanLoop(false);
    }

    // 设置翻页监听
    banner_brand_recommend_goods.a(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        updateIndicator(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // The anonymous override a() returns a new BrandRecommendGoodsHolder from createGoodsHolder on
    // every call, and hotPushGroups is passed alongside it.
    banner_brand_recommend_goods.a(
        new a_2() {

          @Override
          public Object a() {
            return createGoodsHolder();
          }

          public BrandRecommendGoodsHolder createGoodsHolder() {
            BrandRecommendGoodsHolder goodsHolder = new BrandRecommendGoodsHolder();
            // Each holder gets its own listener. A tap builds a detail bean from the tapped item
            // (id as text, picture, title) and opens goods detail with the same statistics source
            // that the brand jump uses.
            goodsHolder.setOnGoodsClickListener(new BrandRecommendGoodsHolder.OnGoodsClickListener() {
              @Override
              public void onGoodsClick(View view, BrandHotPushBean pushBean) {
                // 跳转商品详情
                IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
                detailBean.setId("" + pushBean.getId());
                detailBean.setImage(pushBean.getPic());
                detailBean.setGoodsName(pushBean.getDtitle());
                detailBean.setIntentFromStat(intentStatSource);
                IntentHelper.toGoodsDetail(activity, detailBean);
              }
            });
            return goodsHolder;
          }
        },
        hotPushGroups);
  }

  private int dotNormalRes;
  private int dotSelectedRes;
  private List<View> dotViews = new ArrayList<>();

  private void createIndicators() {

    dotNormalRes = R.drawable.shape_brand_banner_dot_n;
    dotSelectedRes = R.drawable.shape_brand_banner_dot_s;
    // A fresh list replaces the old dots so that indices match the current groups. removeAllViews
    // clears the previous dots from the container, and any exception it throws is ignored.
    dotViews = new ArrayList<>();
    try {
      linear_brand_banner_indicator_base.removeAllViews();
    } catch (Exception e) {

    }

    // Builds one dot per group, with the first page starting selected. Dot 0 gets the selected
    // drawable at 9 by 3 dp; the rest are 3 by 3 dp. Each dot has 2 dp side margins.
    for (int i = 0; i < hotPushGroups.size(); i++) {
      View view = new View(appContext);
      LinearLayout.LayoutParams layoutParams =
          new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      layoutParams.leftMargin = DensityUtil.dp2px(2);
      layoutParams.rightMargin = DensityUtil.dp2px(2);
      if (i == 0) {
        view.setBackgroundResource(dotSelectedRes);
        layoutParams.height = DensityUtil.dp2px(3);
        layoutParams.width = DensityUtil.dp2px(9);
      } else {
        view.setBackgroundResource(dotNormalRes);
        layoutParams.height = DensityUtil.dp2px(3);
        layoutParams.width = DensityUtil.dp2px(3);
      }
      linear_brand_banner_indicator_base.addView(view, layoutParams);
      dotViews.add(view);
    }
  }

  private void setBannerPadding(boolean hasDot) {
    if (hasDot) {
      linear_brand_recommend_goods_rec_base.setPadding(
          DensityUtil.dp2px(10),
          DensityUtil.dp2px(10),
          DensityUtil.dp2px(10),
          DensityUtil.dp2px(7));
    } else {
      linear_brand_recommend_goods_rec_base.setPadding(
          DensityUtil.dp2px(10),
          DensityUtil.dp2px(10),
          DensityUtil.dp2px(10),
          DensityUtil.dp2px(10));
    }
  }

  /**
   * Restyles every dot: the one at position modulo the group count gets the wide selected shape,
   * and the others get the small normal one. Example: with 3 groups and page position 4, 4 % 3 =
   * 1, so dot 1 becomes 9 by 3 dp. This relies on dotViews holding one view per group.
   */
  private void updateIndicator(int position) {
    for (int i = 0; i < hotPushGroups.size(); i++) {
      if (position % hotPushGroups.size() == i) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutParams.leftMargin = DensityUtil.dp2px(2);
        layoutParams.rightMargin = DensityUtil.dp2px(2);
        layoutParams.height = DensityUtil.dp2px(3);
        layoutParams.width = DensityUtil.dp2px(9);
        dotViews.get(i).setLayoutParams(layoutParams);
        dotViews.get(i).setBackgroundResource(dotSelectedRes);
      } else {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutParams.leftMargin = DensityUtil.dp2px(2);
        layoutParams.rightMargin = DensityUtil.dp2px(2);
        layoutParams.height = DensityUtil.dp2px(3);
        layoutParams.width = DensityUtil.dp2px(3);
        dotViews.get(i).setLayoutParams(layoutParams);
        dotViews.get(i).setBackgroundResource(dotNormalRes);
      }
    }
  }

  /**
   * brandInfo is replaced only when the item is non-null. The header is always bound before the
   * banner.
   */
  public void bind(BrandItemData recommendItem, int position) {
    this.position = position;
    this.recommendItem = recommendItem;
    if (this.recommendItem != null) {
      brandInfo = this.recommendItem.getBrandInfo();
    }
    // 绑定品牌数据
    bindBrandInfo();
    // 绑定爆款数据
    bindHotPush();
  }
}
