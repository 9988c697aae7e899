/*
 * Drives the home screen: a tab strip over a swipeable pager, search, sign-in and message entries,
 * a category popup grid that picks a page, floating buttons, a draggable floating ad and a
 * network-error panel. inflateView inflates the layout and stores most views in static fields, and
 * onCreateView binds the @Bind fields with ButterKnife. initView then wires listeners and asks the
 * IndexHomePresenter created in initPresenter to load data. The presenter reads views back through
 * the IndexHomeView getters, while other classes use the static getters. onDestroyView unbinds and
 * nulls the static references.
 */
package com.tallefen.shoppingguide.page.index.home1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.aapush.bean.IntentDataBean;
import com.tallefen.shoppingguide.page.index.home1.presenter.IndexHomePresenter;
import com.tallefen.shoppingguide.page.personal.login.UserLoginActivity;
import com.tallefen.shoppingguide.page.personal.msg.MessageActivity;
import com.tallefen.shoppingguide.page.point.SignInActivity;
import com.tallefen.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.tallefen.shoppingguide.ui.widget.HackyViewPager;
import com.tallefen.shoppingguide.ui.widget.MyGridView;
import com.tallefen.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.tallefen.shoppingguide.util.common.DensityUtil;
import com.tallefen.shoppingguide.util.common.LogUtil;
import com.tallefen.shoppingguide.util.common.LoginUtil;
import com.tallefen.shoppingguide.util.analytics.PageTracker;
import com.tallefen.shoppingguide.util.analytics.base.event.EventBuilder;
import com.tallefen.shoppingguide.util.analytics.base.event.EventParams;
import com.tallefen.shoppingguide.util.analytics.base.event.EventTracker;
import com.tallefen.shoppingguide.util.intent.NetworkSettingsNavigator;
import com.tallefen.shoppingguide.core.state.PageStateManager;

import java.util.Properties;

/**
 * 首页列表碎片-new
 */

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener,
        IndexHomeView {

    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;//搜索框热词推荐
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    //公告
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * Used only in inflateView, where its top padding is set to the status bar height.
     */
    private LinearLayout topBase;
    /**
     * Found in initView inside the indicator tab layout added to frame_index_home_tab_base, not in
     * the main layout.
     */
    private CustomTabLayout tabLayout;
    /**
     * The static views from here on are looked up in inflateView and shared class-wide. Static
     * methods such as setCategoryOpen, onKeyBack and the static getters reach them without an
     * instance. onDestroyView sets them back to null.
     */
    private static LinearLayout categoryPopBase;//分类弹窗基座
    private static MyGridView categoryGrid;//分类弹窗Grid
    private static View categoryPopClose;//分类弹窗关闭
    /**
     * Public so other classes can read the pager directly. selectPage, the grid item click and
     * onNewIntent all change its current item.
     */
    public static HackyViewPager viewPager;

    /**
     * Static so the static refresh() can reach it. It is set in initPresenter, so a later instance
     * of this fragment replaces the presenter an earlier one used, and it is cleared in
     * onDestroyView.
     */
    private static IndexHomePresenter presenter;
    private static View backgroundView1;//背景View1
    private static View backgroundView2;//背景View2

    private static LinearLayout pickFixationBase1;//固定栏1
    private static LinearLayout pickFixationBase2;//固定栏2
    private static LinearLayout pickFixationBase3;//固定栏3
    private static LinearLayout pickFixationBase4;//固定栏4
    private static Animation animation;//popWindow更场的动画效果
    private static TextView floatNumCurrent;//当前商品位置
    private static TextView floatNumTotal;//当前页全部商品数
    private static LinearLayout floatBtnNumBase;//悬浮数量Base
    private static LinearLayout floatToTopBase;//回到顶部Base
    private static RelativeLayout floatBtnBase;//悬浮按钮基座
    private static View snapTopLine;
    private static View snapBottomLine;
    private static LinearLayout strategyBase;//攻略栏基座
    /**
     * 分栏
     */
    private static LinearLayout categoryPickRemind;//分栏提示Base
    private static ImageView categoryPickPic;//分栏图标状态
    /**
     * Toggled through the category button in initView. setCategoryOpen writes 1 on open, and
     * writes 0 only on a close that actually dismisses a showing popup.
     */
    private static int categoryState = 0;//0为关闭状态，1为开启状态
    public static boolean visible = false;//标记可见不可见


    static LinearLayout dragFloatViewAd;//悬浮广告控制

    /**
     * Mirrors the last argument given to setCategoryOpen, even when a close found no popup
     * showing, so it can differ from categoryState.
     */
    public static boolean categoryOpen = false;//分栏是否打开
    private static View backgroundBanner;//背景View banner
    private static View backgroundNor;//背景View 标准
    /**
     * When non-null, receives true from onVisible and false from onInvisible; when null, both
     * calls skip it.
     */
    private VisibilityCallback visibilityCallback;

    /**
     * Closes the category popup before moving the pager, and the move is animated. Every page
     * change in this class except onNewIntent's jump to page 0 goes through here.
     */
    private void selectPage(int position) {
        setCategoryOpen(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * 分栏打开的控制
     *
     * @param keyCode
     * @param event
     * @return
     */
    public static boolean onKeyBack(int keyCode, KeyEvent event) {
        // Starts true, so any key code other than back is reported as handled. For back, true
        // means this press closed the popup, and false means the popup was not showing and the
        // press is left to the caller.
        boolean result = true;

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:

                // isShown is true only when the popup and all its ancestors are visible, so a
                // popup inside a hidden parent counts as closed and the back press is not
                // consumed.
                if (categoryPopBase.isShown()) {
                    setCategoryOpen(false);
                } else {
                    result = false;
                }

                break;
        }

        return result;
    }

    /**
     * 初始化分栏布局
     */
    private void initCategoryGrid() {
        // Runs on every open: the presenter reloads the grid, then the item listener is replaced.
        presenter.loadCategoryGrid();
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The grid position is used directly as the pager index, so grid item n must match
                // page n. For example, tapping the third item selects page 2.
                selectPage(position);

                // Hides the floating buttons after a pick. The close inside selectPage does not
                // show them again; it only brings back the floating ad.
                floatBtnBase.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 搜索跳转
     */
    private void onSearchClick() {
        // As with every entry action in this class, the popup is closed first, then the presenter
        // handles the search navigation.
        setCategoryOpen(false);
        presenter.toSearch();
    }

    /**
     * 消息跳转
     */
    private void onMsgClick() {
        setCategoryOpen(false);
        // Messages require a login: a logged-in user gets the message screen, and anyone else gets
        // the login screen instead.
        if (LoginUtil.isLogin(getFragmentContext())) {
            Intent intentMsg = new Intent(getFragmentContext(), MessageActivity.class);
            activity.startActivity(intentMsg);
        } else {
            Intent intentLogin = new Intent(getFragmentContext(), UserLoginActivity.class);
            activity.startActivity(intentLogin);
        }
    }

    /**
     * 签到跳转
     */
    private void onSignClick() {
        setCategoryOpen(false);

        // The click event under page code CmsAppSign is tracked before the login check, so it is
        // recorded whether or not the user is logged in.
        EventBuilder builder = new EventBuilder();
        builder.actionType("click");
        builder.pageCode("CmsAppSign");
        Properties ppt = new Properties();
        ppt.put("desc", "");
        builder.properties(ppt);
        EventTracker.track(getActivity().getApplicationContext(),
                builder.build(), EventParams.from(builder.take()),
                builder.getActionType());

        // Same login gate as onMsgClick: the sign-in screen for a logged-in user, the login screen
        // otherwise.
        if (LoginUtil.isLogin(getFragmentContext())) {//已登录

            Intent intentSign = new Intent(getFragmentContext(), SignInActivity.class);
            activity.startActivity(intentSign);
        } else {
            Intent intentLogin = new Intent(getFragmentContext(), UserLoginActivity.class);
            activity.startActivity(intentLogin);
        }
    }

    /**
     * ******************get相关******************
     */
    public static View getBackgroundBanner() {
        return backgroundBanner;
    }

    public static View getBackgroundNor() {
        return backgroundNor;
    }

    /**
     * Returns the first fixed bar rather than a background view; getBackgroundNor2 likewise
     * returns the second.
     */
    public static View getBackgroundNor1() {
        return pickFixationBase1;
    }

    public static View getBackgroundNor2() {
        return pickFixationBase2;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatViewAd;
    }

    public static RelativeLayout getFloatBtnBase() {
        return floatBtnBase;
    }

    public static LinearLayout getFloatBtnNumBase() {
        return floatBtnNumBase;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopBase() {
        return floatToTopBase;
    }

    /**
     * ******************功能控制******************
     */
    //刷新
    public static void refresh() {
        // Static entry point that lets other classes trigger a reload through the shared
        // presenter. It needs initPresenter to have run and onDestroyView not yet.
        presenter.loadData();
    }

    /**
     * The tag travels in the arguments bundle under the key tag, so it is kept when the system
     * recreates the fragment.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 用来控制顶端的部分的颜色
     *
     * @param alpha
     */
    private static void setTopAlpha(float alpha) {
        // Only the end values change visibility: 1 shows and 0 sets to GONE both the top
        // background and the third fixed bar. Values in between change alpha only; for example,
        // 0.5 leaves a GONE view GONE at half alpha. Any exception, such as a null view after
        // onDestroyView, is swallowed.
        try {
            if (alpha == 1) {
                backgroundView1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                backgroundView1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            backgroundView1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * 用来控制顶端的部分的颜色
     *
     * @param alpha
     */
    private static void setBottomAlpha(float alpha) {
        // Same rule as setTopAlpha, applied to the second background and the fourth fixed bar.
        // setCategoryOpen shows this layer while the popup is open and hides it on close.
        try {
            if (alpha == 1) {
                backgroundView2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                backgroundView2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            backgroundView2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {

        }
    }


    /**
     * 分栏开启工具
     */
    private static void setCategoryOpen(boolean categoryOpen) {
        IndexHomeNewFragment.categoryOpen = categoryOpen;
        if (categoryOpen) {
            // Open path: shows the bottom layer, switches the icon to its close state, shows the
            // popup with the show animation on the grid and the hint, sets the state to 1, and
            // hides both the floating buttons and the floating ad.
            setBottomAlpha(1);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            // Loads a fresh animation on each call and stores it in the static animation field,
            // replacing the previous one.
            animation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(animation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryState = 1;

            floatBtnBase.setVisibility(View.GONE);
            dragFloatViewAd.setVisibility(View.GONE);
        } else {
            // Close path: the icon is reset in every case, but the rest runs only when the popup
            // is showing. Closing an already-closed popup therefore leaves categoryState, the ad
            // and the bottom layer as they were.
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (categoryPopBase.isShown()) {//已开启下弹出，执行下收缩
                setBottomAlpha(0);
                dragFloatViewAd.setVisibility(View.VISIBLE);
                animation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(animation);

                // The popup is set to GONE in onAnimationEnd rather than at once, so the grid
                // plays its dismiss animation while still visible. The hint disappears as soon as
                // the animation starts.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Restores the close view's clickability as the popup goes away.
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                categoryState = 0;
            }
        }
    }

    /**
     * ******************presenter实现******************
     */
    /**
     * 获取显示view
     *
     * @return View
     */
    @Override
    public View getPlaceholderView() {
        // The overridden getters below serve the presenter through IndexHomeView. The @Bind ones
        // return null outside the onCreateView to onDestroyView span.
        return v_p_holder;
    }

    /**
     * 获取消息红点view
     *
     * @return View
     */
    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBaseView() {
        return strategyBase;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadView() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ButterKnife binds into the view returned by super, so the bind has to follow this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);//必须调用初始化操作
        ButterKnife.bind(this, view);

        LogUtil.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    /**
     * @param context 获取Activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * 更新intent
     *
     * @param intent 获取推送的Intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");//若存在，则是推送发出的内容
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        //判断是否是有效内容
        LogUtil.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + fromType);
        // The intent must carry both INTENT_FROM_TYPE and intentBean; an intent missing either one
        // is ignored.
        if (fromType == null || intentBean == null) {
            return;
        }
        //分离跳转的
        int intentType = intentBean.getType();
        // Type 6 closes the popup and hands the bean's URL to the presenter. Type 13 jumps to page
        // 0 without animation and forwards the same intent to the page the presenter returns for
        // index 0. Any other type is ignored.
        if (intentType == 6) {
            String navigateUrl = intentBean.getUrl();
            setCategoryOpen(false);
            presenter.navigateTo(navigateUrl);
        } else if (intentType == 13) {
            viewPager.setCurrentItem(0, false);
            presenter.getFragment(0).onNewIntent(intent);
        }


    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The callback hears about the change before the presenter does. An exception from the
        // presenter, including one from a null presenter, is swallowed so the log step still runs.
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(false);
        }
        try {
            presenter.onPageInvisible();
        } catch (Exception e) {

        }
        if (logEnabled) {
            LogUtil.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    protected void initView() {

        // The indicator tab layout is inflated with attachToRoot false and then added by hand, so
        // the tab view can be found inside frame_index_home_tab_base on the next line.
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_index_home_indicator_tab,
                        frame_index_home_tab_base, false));
        tabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14, 14);
        int scrollOffSet = -DensityUtil.dp2px(28d);
        tabLayout.setScrollOffset(scrollOffSet);


        //加载数据
        presenter.loadData();
        presenter.loadSearchRecommend();
        presenter.loadMessagePoint();
        presenter.loadFloatAd();

        //加载事件
        //搜索
        linear_index_home_search_base.setOnClickListener(this);
        //签到
        relative_index_home_sign_base.setOnClickListener(this);
        //消息
        linear_index_home_msg_base.setOnClickListener(this);

        //分栏
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        // Starts closed, so the first tap on the category button opens the popup.
        categoryState = 0;
        //分栏的关闭按钮Click
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryOpen(false);
            }
        });
        //分栏的Base设置观察（除去分类栏外的地方）
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryOpen(false);
            }
        });
        //分栏切换
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // categoryState decides the toggle. At 0 the grid is reloaded and the popup opens;
                // at 1 the popup closes and the pager is also made non-focusable.
                if (categoryState == 0) {
                    initCategoryGrid();
                    setCategoryOpen(true);
                } else if (categoryState == 1) {
                    setCategoryOpen(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        //页面滑动注册
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // While the pager is idle, the fixed label is white and the top layer hidden.
                // While it is dragging or settling, the label uses color_white_70 and the top
                // layer is shown at alpha 1.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setTopAlpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setTopAlpha(1);
                }
            }
        });

        //点击回到顶部
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the tab strip's scroll, then selects page 0, which also closes the popup.
                tabLayout.scrollTo(0, 0);//滚动到第一个
                selectPage(0);
            }
        });

        //签到加载动画控制
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        initNetSettingClick();
    }

    @Override
    public void initPresenter() {
        // Assigned to the static field, so the static refresh() and every getter the presenter
        // calls work through this instance.
        presenter = new IndexHomePresenter(this);
    }

    /**
     * 错误重加载点击-网络设置
     */
    public void initNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the host activity to NetworkSettingsNavigator.open when the settings link
                // on the error panel is tapped.
                NetworkSettingsNavigator.open(getActivity());
            }
        });
    }

    /**
     * 签到点击控制
     *
     * @return Base
     */
    @Override
    public RelativeLayout getSignBaseView() {
        return relative_index_home_sign_base;
    }

    @Override
    protected void onFirstShow() {

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root goes into rootView, and then the shared views are looked up from it. initView,
        // setCategoryOpen and the static getters use these views, so they must be found here.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = rootView.findViewById(R.id.index_home_new_top_base);
        int statusBarHeight = DensityUtil.getStatusBarHeight();//状态栏高度

        // Top padding equal to the status bar height keeps the top bar below the status bar; the
        // other sides are set to zero.
        topBase.setPadding(0, statusBarHeight, 0, 0);
        backgroundBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        backgroundNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        backgroundView1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        backgroundView2 = rootView.findViewById(R.id.v_home_all_bac_nor2);

        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Starts both overlay layers hidden. This needs the two background views and the third and
        // fourth fixed bars found just above.
        setTopAlpha(0);
        setBottomAlpha(0);
        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);

        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);//分类关闭

        viewPager = rootView.findViewById(R.id.viewpager);

        categoryPickRemind = rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = rootView.findViewById(R.id.img_index_home_category_pick_pic);

        floatNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumBase = rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopBase = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnBase = rootView.findViewById(R.id.relative_float_btn);

        dragFloatViewAd = rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Records a page view each time the fragment becomes visible, then refreshes the notice
        // and sign-in data. Presenter failures are swallowed so the callback below still runs.
        PageTracker.trackPage(getFragmentContext(), "");
        //加载公告
        try {
            presenter.loadNotice();
            //更新一下签到数据
            presenter.updateSignData();
        } catch (Exception e) {

        }
        //分栏状态回调
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(true);
        }
    }

    @Override
    public LinearLayout getNotSignBaseView() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBaseLinear() {
        return linear_index_home_sign_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The @Bind fields are cleared first, then the shared state is reset: the current category
        // becomes -1 and visible becomes false.
        ButterKnife.unbind(this);
        PageStateManager.setCurrentCategory("-1");
        visible = false;
        // Nulling the static fields drops the class-wide references to this fragment's views and
        // presenter once its view is destroyed.
        presenter = null;
        viewPager = null;
        categoryGrid = null;
        categoryPickPic = null;
        floatBtnBase = null;
        floatNumCurrent = floatNumTotal = null;
        categoryPopBase = strategyBase = categoryPickRemind = floatBtnNumBase = floatToTopBase = dragFloatViewAd = null;
        pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = null;
        categoryPopClose = backgroundView1 = backgroundView2 = snapTopLine = snapBottomLine = backgroundBanner = backgroundNor = null;
        LogUtil.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public LinearLayout getStrategyBtnView() {
        return linear_index_home_strategy_btn;
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Returns this fragment itself for callers that need the support Fragment type.
     */
    @Override
    public Fragment getSupportFragment() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in initView use this listener; any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.linear_index_home_search_base://搜索
                onSearchClick();
                break;
            case R.id.relative_index_home_sign_base://签到跳转
                onSignClick();
                break;
            case R.id.linear_index_home_msg_base://消息跳转
                onMsgClick();
                break;
        }
    }

    @Override
    public LinearLayout getFloatContainer() {
        return dragFloatViewAd;
    }

    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatImageView() {
        return imageFloatContent;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Receives true from onVisible and false from onInvisible.
     */
    public interface VisibilityCallback {
        void onVisibilityChanged(boolean isVisible);
    }
}
