/*
 * Declares what the list presenter needs from one goods-list page. That covers its recycler and
 * layout manager, the pull-to-refresh layout, the loading, error and empty panels, and the round
 * bean. It also covers the floating buttons, coordinator and app bar that the page borrows from
 * its host. IndexDdqNewListFragment implements it and hands itself to IndexDdqListPresenterImpl.
 * It answers the float and app bar getters from IndexDdqNewFragment's static fields, so those
 * return null whenever the host's view is not inflated.
 */
package com.tallefen.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.tallefen.shoppingguide.model.RushBuyRoundBean;
import com.tallefen.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.tallefen.shoppingguide.util.analytics.base.event.EventBuilder;

public interface IndexDdqListView {

    BetterRecyclerView getRecyclerGoodsList();

    RushBuyRoundBean getRushBuyRound();

    String getRoundTitle();

    EventBuilder getEmptyHelper();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getRelativeEmptyBase();

    RelativeLayout getFloatRelativeLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getFloatToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

    Activity getHostActivity();

}
