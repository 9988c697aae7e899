/*
 * Shows the goods list for one rush-buy round as one page inside IndexDdqNewFragment's pager.
 * newInstance stores the round and page index, and initViews reads them back. setupViews
 * configures the recycler, marks the page prepared and calls lazyLoad. lazyLoad wires the host's
 * shared to-top button and either starts the first load through IndexDdqListPresenterImpl or
 * updates the current position from the scroll state. Pull-to-refresh asks the presenter to load
 * the list again. A touch listener on the refresh layout reads the host's static scrollOffset, so
 * a downward pull first expands a collapsed app bar and only refreshes once the bar is fully open.
 */
package com.tallefen.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.model.RushBuyRoundBean;
import com.tallefen.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.tallefen.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.tallefen.shoppingguide.ui.fragment.base.BaseFragment;
import com.tallefen.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.tallefen.shoppingguide.util.common.LogUtil;
import com.tallefen.shoppingguide.util.analytics.PageTracker;
import com.tallefen.shoppingguide.util.intent.NetworkSettingsNavigator;
import com.tallefen.shoppingguide.util.recycler.SpaceItemDecoration;
import com.tallefen.shoppingguide.util.analytics.base.event.EventBuilder;

public class IndexDdqNewListFragment extends BaseFragment
        implements
        OnRefreshListener,
        OnItemClickListener,
        IndexDdqListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    /* **********************公共区域*********************** */
    private LinearLayoutManager layoutManager;
    /* *********************公共区域 END******************* */

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /* ******************** 错误页面区块 ****************** */
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /* ******************** 错误页面区块 END************** */


    public static int pageVisibility = 0;

    private String roundShow;
    private int pageIndex;

    private IndexDdqListPresenter presenter;

    /**
     * Starts as an empty bean and is replaced in initViews with the round taken from the
     * arguments.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();

    /**
     * pageIndex is put with putSerializable, so it is boxed as an Integer, and it is read back
     * with getInt; onResume reports it as pageIndex + 1, e.g. index 0 is sent as "1".
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound, int pageIndex) {
        IndexDdqNewListFragment instance = new IndexDdqNewListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", rushBuyRound);
        bundle.putSerializable("page_index", pageIndex);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);


        // Binding has to follow super.onCreateView, since the bound views come from the view it
        // returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracking runs only while this page is the selected one; the page name is the round's
        // show text and the event carries the position counted from 1.
        if (isPageSelected) {
            if (rushBuyRound == null) {
                rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = rushBuyRound.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }

            // 页面统计
            PageTracker.trackPage(getContext(), "" + roundShow);

            PageTracker.trackEvent(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        if (isPageSelected && rushBuyRound.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {

        if (isVisibleToUser && isPrepared) {
            // The to-top button belongs to the host and is shared by every round page, so each
            // page re-registers its listener when it becomes visible and the button acts on
            // whichever page is showing.
            getFloatToTopLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Besides jumping the list to its first item, the listener expands the host's
                    // app bar with animation, so the header is visible again.
                    recyclerGoodsList.scrollToPosition(0);
                    getAppBarLayout().setExpanded(true, true);
                }
            });
            // Position 1 is reported first; if the list already has an adapter it is overwritten
            // with the first visible item's index plus one, e.g. item 4 on top gives 5.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // The first load needs a host activity; initData runs before the first list
                // request.
                if (hostActivity != null) {
                    presenter.initData();
                    presenter.loadGoodsList(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its IndexDdqListView and drives the list, panels
        // and floating views through the getters below.
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRushBuyRound() {
        return rushBuyRound;
    }

    @Override
    public String getRoundTitle() {
        return null;
    }

    @Override
    public EventBuilder getEmptyHelper() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatRelativeLayout() {
        // These five getters read the host fragment's statics, so they return null before the host
        // inflates its view or after it is destroyed.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing "page_obj" argument would leave rushBuyRound null, and the getRound_show call
        // below would then throw.
        contentView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);

        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("page_obj");

        roundShow = rushBuyRound.getRound_show();

        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void setupViews() {


        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring itself.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // The decoration gets the application context, so it does not hold a reference to the
        // activity.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(this.getActivity().getApplicationContext(), 10018, 15));

        // isPrepared must be true before lazyLoad's guard passes, and layoutManager must already
        // exist because lazyLoad may read the first visible position.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        NetworkSettingsNavigator.openOnClick(tvNetErrorGoNetSetting, getActivity());

        // Watches raw touch moves on the refresh layout and returns false, so the layout still
        // handles every event itself.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Raw screen coordinates keep the deltas independent of the layout's own position
                // while it moves.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = x;
                        lastTouchY = y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Each move is measured against the previous event, e.g. y going from 500
                        // to 530 gives offsetY 30, a finger moving down.
                        int offsetX = x - lastTouchX;
                        int offsetY = y - lastTouchY;

                        lastTouchX = x;
                        lastTouchY = y;

                        //AppBarLayout收起（不可再触发Swipe刷新事件）
                        if (offsetY > 0) {
                            // A downward move while the host bar is collapsed (scrollOffset < 0)
                            // expands the bar and disables refresh, so the pull opens the header;
                            // once scrollOffset is back at 0, a downward move enables refresh
                            // again.
                            if (IndexDdqNewFragment.scrollOffset<0){
                                IndexDdqNewFragment.appBarLayout.setExpanded(true,true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            }else{
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }

                        }

                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->"+offsetY);


                        break;

                }
                return false;
            }
        });


    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests the list with a different code from the first load in lazyLoad.
        presenter.loadGoodsList(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // pageVisibility is static, so it reflects whichever list page last showed or hid: 1 when
        // shown, 0 when hidden.
        pageVisibility = 1;
    }

    @Override
    public void onPageHide() {
        super.onPageHide();
        pageVisibility = 0;
    }


    /**
     * 上一次移动时的X坐标
     */
    int lastTouchX = 0;

    /**
     * 上一次移动时的Y坐标
     */
    int lastTouchY = 0;


}
