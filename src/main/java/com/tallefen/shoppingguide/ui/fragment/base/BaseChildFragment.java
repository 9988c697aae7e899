/*
 * Base for the home screen's child fragments. onCreateView calls initPresenter and then
 * inflateView, which must assign rootView, and onViewCreated calls initView. It tracks real
 * visibility, meaning the view exists, the fragment is not hidden and the user-visible hint is
 * set. onVisible and onInvisible fire only when that state changes, onFirstShow fires once, and
 * lazyLoad runs on every show.
 */
package com.tallefen.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 首页各栏目碎片的基类：负责布局加载、Presenter创建以及显示/隐藏回调
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so all instances share the most recently attached activity.
     */
    protected static Activity activity;
    protected View rootView;
    protected boolean logEnabled = true;
    protected boolean needsRefresh = false;
    protected boolean visible = false;
    protected boolean viewCreated = false;
    protected boolean dataLoaded = false;
    /**
     * Survives onDestroyView, so onFirstShow fires once per fragment instance, not once per view.
     */
    private boolean shown = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared only if it still points at this fragment's activity and that activity is
        // finishing; otherwise the shared value is left for other instances.
        if (activity == getActivity() && activity.isFinishing()) {
            activity = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        // Order matters: objects built in initPresenter are used by inflateView and initView.
        inflateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initView();
        // A hint set before the view existed takes effect here, because updateVisibility ignored
        // it while viewCreated was false.
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Reset without calling onInvisible, so a recreated view can report visible again.
        visible = false;
    }

    private void updateVisibility() {
        boolean nowVisible = viewCreated && !isHidden() && getUserVisibleHint();
        // Repeated signals with no change are dropped; for example, two setUserVisibleHint(true)
        // calls fire onVisible only once.
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (visible) {
            onVisible();
            if (!shown) {
                shown = true;
                onFirstShow();
            }
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    public Context getFragmentContext() {
        return activity;
    }

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    public abstract void onNewIntent(Intent intent);

    protected void initView() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onFirstShow() {
    }

    protected void lazyLoad() {
    }
}
