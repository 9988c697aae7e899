/*
 * Base for ViewPager page fragments. onCreateView runs initPresenter and then initViews, which
 * must set contentView. onViewCreated runs setupViews and then the no-argument onViewCreated hook.
 * The show and hide hooks follow setUserVisibleHint directly.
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
 * ViewPager中页面碎片的基类：页面被选中时才加载数据
 */
public abstract class BaseFragment extends Fragment {

    protected Activity hostActivity;
    protected View contentView;
    protected boolean isPageSelected = false;
    protected boolean isVisibleToUser = false;
    protected boolean isPrepared = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        initViews(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // Runs after setupViews, so the views are already wired.
        onViewCreated();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Both flags mirror the hint; neither checks whether the view exists.
        isPageSelected = isVisibleToUser;
        // There is no change check: every true hint calls onPageShow and lazyLoad again, and the
        // pager can send hints before onCreateView, so overrides must work without a view.
        if (isVisibleToUser) {
            onPageShow();
            lazyLoad();
        } else {
            onPageHide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    protected abstract void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void setupViews();

    public abstract void initPresenter();

    public abstract void onNewIntent(Intent intent);

    protected void onViewCreated() {
    }

    protected void lazyLoad() {
    }

    public void onPageShow() {
    }

    public void onPageHide() {
    }
}
