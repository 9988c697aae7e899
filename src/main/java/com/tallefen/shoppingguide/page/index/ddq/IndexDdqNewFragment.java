/*
 * Hosts the round tabs: a tab background, a recycler indicator and a view pager, plus loading and
 * error panels, all handed to IndexDdqPresenterImpl through IndexDdqView. inflateView puts the
 * floating buttons, coordinator and app bar into static fields, where IndexDdqNewListFragment
 * pages reach them through the static getters. initView records the app bar's vertical offset in
 * the static scrollOffset, which the list pages read to decide whether pull-to-refresh is allowed.
 * initView uses appBarLayout, so inflateView must have run first. onDestroyView nulls the statics
 * again.
 */
package com.tallefen.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.tallefen.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.tallefen.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.tallefen.shoppingguide.ui.widget.HackyViewPager;
import com.tallefen.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.tallefen.shoppingguide.util.common.LogUtil;
import com.tallefen.shoppingguide.util.analytics.PageTracker;
import com.tallefen.shoppingguide.util.intent.NetworkSettingsNavigator;

public class IndexDdqNewFragment extends BaseChildFragment
        implements
        IndexDdqView {
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /*************************错误页面区块***************************/
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /*************************错误页面区块 END********************/


    private IndexDdqPresenter presenter;

    /**
     * Static so child list pages can reach the host's floating views without holding this
     * instance; only one host's views can be held at a time, and each is null before inflateView
     * and after onDestroyView.
     */
    private static LinearLayout linearFloatBtnNum;
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnToTop;

    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;

    /**
     * Public as well as exposed by getters: IndexDdqNewListFragment's touch handler reads
     * appBarLayout directly to expand it.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    //接收滚动时产生的offset来控制界面滚动（当AppBarLayout滚动且收缩完毕或者恢复显示时，不再响应SwipeLayout的刷新事件逻辑）
    public static int scrollOffset=0;

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument is
     * not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else return true;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * The tag goes into the arguments bundle under "tag", which the framework keeps when it
     * recreates the fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        IndexDdqNewFragment instance = new IndexDdqNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView, because the views to bind are found inside the
        // view it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onResume() {
        super.onResume();

        if (needsRefresh){
        }
    }

    @Override
    protected void initView() {
        // 记录AppBarLayout的偏移量，列表页据此决定是否允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 with the bar fully expanded and negative while collapsing,
                // e.g. -120 after collapsing by 120 px; the list pages treat any value below 0 as
                // collapsed.
                scrollOffset=verticalOffset;
            }
        });
        NetworkSettingsNavigator.openOnClick(tvNetErrorGoNetSetting, getActivity());
        // viewCreated must be true before lazyLoad, whose guard needs both it and visible; if the
        // page is not visible yet, nothing loads until lazyLoad runs again with visible set.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its IndexDdqView and reaches the pager,
        // indicator and panels through its getters.
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is visible, its views exist and the pager has no adapter yet,
        // so a page that already has its tabs is not reloaded; any exception is logged and
        // swallowed.
        if (visible && viewCreated) {
            try {
                if (viewpager.getAdapter() == null) {
                    if (viewpager != null) {
                        presenter.loadData();
                    }
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // @Bind cannot fill static fields, so the floating views, coordinator and app bar are
        // looked up from rootView directly.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);

    }


    @Override
    public void onStart() {
        super.onStart();
        // 页面统计
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    public void onDestroyView() {
        // Clears the static references along with the bound fields so the class does not keep the
        // destroyed hierarchy; until inflateView runs again, the static getters used by the list
        // pages return null.
        super.onDestroyView();
        ButterKnife.unbind(this);
        linearFloatBtnNum = linearFloatBtnToTop = null;
        relativeFloatBtn = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        // The child fragment manager nests the pager's pages under this fragment rather than the
        // activity.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewpager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
}
