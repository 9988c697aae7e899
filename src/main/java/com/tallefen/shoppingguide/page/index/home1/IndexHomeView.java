/*
 * View contract through which IndexHomePresenter reaches the home screen's widgets, its host
 * activity and the fragment whose child fragment manager holds the category pages. The presenter
 * calls these getters again inside network callbacks instead of keeping the returned views.
 */
package com.tallefen.shoppingguide.page.index.home1;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallefen.shoppingguide.ui.widget.HackyViewPager;
import com.tallefen.shoppingguide.ui.widget.MyGridView;
import com.tallefen.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyBaseView();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadView();

    TextView getSearchRecommendView();

    RelativeLayout getSignBaseView();

    LinearLayout getNotSignBaseView();

    LinearLayout getSignBaseLinear();

    LinearLayout getStrategyBtnView();

    Activity getHostActivity();

    Fragment getSupportFragment();

    LinearLayout getFloatContainer();

    LinearLayout getFloatCloseView();

    ImageView getFloatImageView();
}
