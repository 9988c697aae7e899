/*
 * Shows the user's favorited goods as a child page of the home screen and leaves the data work to
 * a FavoritePresenter. The fragment inflates its layout with status-bar top padding, binds its
 * widgets through ButterKnife and creates the presenter. initView then calls presenter.init and a
 * first request. After that it requests again with another code whenever the page becomes visible,
 * resumes while visible, or the user pulls to refresh. The presenter reaches the widgets through
 * the FavoriteView getters, so those return live views only between onCreateView and
 * onDestroyView.
 */
package com.tallefen.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.page.favorite.FavoriteView;
import com.tallefen.shoppingguide.page.favorite.adapter.FavoriteGoodsAdapter;
import com.tallefen.shoppingguide.page.favorite.presenter.FavoritePresenter;
import com.tallefen.shoppingguide.page.favorite.presenter.FavoritePresenterImpl;
import com.tallefen.shoppingguide.page.personal.login.UserLoginActivity;
import com.tallefen.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.tallefen.shoppingguide.util.common.DensityUtil;
import com.tallefen.shoppingguide.util.common.LogUtil;
import com.tallefen.shoppingguide.util.common.LoginUtil;
import com.tallefen.shoppingguide.util.analytics.PageTracker;
import com.tallefen.shoppingguide.util.intent.NetworkSettingsNavigator;

/**
 * 首页  --我的收藏
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, FavoriteView {
    /**
     * Created anew in inflateView, so each inflation of the layout gets a fresh adapter instance.
     */
    protected FavoriteGoodsAdapter collectAdapter;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    private LinearLayout topBase;
    //RecyclerView.......................................................
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList; // 数据显示列表 RecyclerView;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    /**
     * This toggle and the widgets bound after it are handed to the presenter through the
     * FavoriteView getters; this class only exposes them.
     */
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;//管理
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //BnBt悬浮按钮.................................................
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;//BnBt悬浮按钮区域
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;//BnBt悬浮按钮当前序号
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;//BnBt悬浮按钮总数量
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;//BnBt悬浮按钮回到列表顶部按钮区域
    //公共区域..........................................................
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;//无网络状态重新加载区域
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;// 无网络状态前往设置提示
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload; //无网络状态重新加载按钮
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//加载中区域
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage; //加载中提示信息
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login; //未登录时
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * Starts as "Title", but initView overwrites it with an empty string before writing it to the
     * header, so the placeholder never reaches the screen.
     */
    private String title = "Title";
    /**
     * Assigned only in initPresenter. initView, onVisible, onResume and onRefresh all dereference
     * it, so initPresenter has to run before any of them.
     */
    private FavoritePresenter presenter;

    /**
     * The FavoriteView getters like this one return the bound fields directly, so they yield null
     * before binding and after onDestroyView unbinds.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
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
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    /**
     * Set on the first ensureLogin call in either branch, so the check runs once per fragment
     * instance even if the user leaves the login screen without logging in.
     */
    private boolean loginChecked=false;
    // 首次可见时，未登录则跳转登录页（只检查一次）
    private void ensureLogin(){
        if(!loginChecked){
            // Example: on the first visible pass with no login, this opens UserLoginActivity and
            // sets the flag. Later passes skip both the check and the redirect.
            if(!LoginUtil.isLogin(getContext())){
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked=true;
            }else {
                loginChecked=true;
            }
        }
    }

    /**
     * Stores the tag in the arguments Bundle, which the fragment framework keeps across
     * re-creation of the fragment.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view. Binding against it fills every @Bind field, so
        // code that touches widgets must run after this.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Overrides the base hook with no action, so a new intent does not change this page.
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visible) {
            LogUtil.i("IndexPersonalFragment-onInvisible->");
        }
    }


    @Override
    protected void initView() {
        // Setting dataLoaded before the lazyLoad call at the end makes that call's guard depend
        // only on viewCreated.
        dataLoaded = true;
        mSwipeToLoadLayout.setOnRefreshListener(this); //启用下拉刷新
        NetworkSettingsNavigator.openOnClick(tvNetErrorGoNetSetting, getActivity());
        // Only the login button registers this fragment as its click listener, which is why
        // onClick handles just that id.
        btn_to_login.setOnClickListener(this);

        title = "";
        tvGoodsListTitle.setText(title);
        // init is called before the first request, which uses code 70002; every later reload in
        // this class uses 70001.
        presenter.init();
        presenter.requestData(70002);

        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new FavoritePresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && dataLoaded) {
            try {
                viewCreated = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);

        collectAdapter = new FavoriteGoodsAdapter();
        topBase = rootView.findViewById(R.id.index_collect_top_base);
        //此处padding 加上状态栏高度
        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // The top padding equals the status-bar height, so a 72 px bar gives a 72 px top inset and
        // the header sits below it. The left, right and bottom padding are set to 0.
        topBase.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the page becomes visible, it reloads with code 70001, runs the one-time login
        // check and reports a page view with an empty page name.
        if (visible) {
            presenter.requestData(70001);
            LogUtil.i("IndexPersonalFragment-onVisible->");
            ensureLogin();
            PageTracker.trackPage(getContext(), "");
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses request code 70001, the same code used by onVisible and onResume.
        presenter.requestData(70001);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls every bound field, so presenter callbacks that
        // arrive later get null from the getters.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        // Gives the presenter the hosting Activity; getActivity returns null once the fragment is
        // detached.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_login://去登录
                // Opens the login screen on every tap, unlike ensureLogin, which redirects only
                // once.
                getActivity().startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;
        }
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming reloads only when the visible flag is set, so a fragment resumed while hidden
        // makes no request until onVisible runs.
        if (visible) {
            presenter.requestData(70001);
        }
        LogUtil.i("IndexPersonalFragment-onResume->");
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }
}
