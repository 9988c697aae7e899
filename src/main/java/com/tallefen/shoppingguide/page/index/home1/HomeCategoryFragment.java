/*
 * Shows one category's goods as a two-column grid loaded from the goods endpoint, and drives
 * floating widgets shared with other pages through IndexHomeNewFragment's static getters. The
 * category id arrives in the arguments Bundle built by newInstance. initPresenter reads the id and
 * builds the adapter before inflateView and initView run, an order BaseChildFragment guarantees.
 * initView wires the list, scroll tracking and the error panel's buttons, then starts the first
 * load. onVisible records this category as current and points the shared back-to-top button at
 * this list.
 */
package com.tallefen.shoppingguide.page.index.home1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1219142.R;
import com.google.gson.reflect.TypeToken;
import com.tallefen.shoppingguide.core.state.PageStateManager;
import com.tallefen.shoppingguide.network.ApiClient;
import com.tallefen.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.tallefen.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.tallefen.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.tallefen.shoppingguide.util.intent.IntentHelper;
import com.tallefen.shoppingguide.util.intent.NetworkSettingsNavigator;
import com.tallefen.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类页：该分类的商品列表
 */
public class HomeCategoryFragment extends BaseChildFragment {

    /**
     * Read from the "category_id" argument; used both in the request query and as the recorded
     * current category.
     */
    private String categoryId;
    private RecGoodsDetailHotSaleAdapter goodsAdapter;
    private View errorReload;
    private RecyclerView goodsList;

    public static HomeCategoryFragment newInstance(String categoryId) {
        Bundle bundle = new Bundle();
        // The key must match the one initPresenter reads back.
        bundle.putString("category_id", categoryId);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        categoryId = getArguments().getString("category_id");
        // Starts empty and is filled by setGoodsList when a load succeeds. It must exist here,
        // because initView attaches it after initPresenter has run.
        goodsAdapter = new RecGoodsDetailHotSaleAdapter(activity, new ArrayList<StoreGoodsBean>());
        goodsAdapter.setOnItemClickListener(new RecGoodsDetailHotSaleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is looked up by position at click time, so it comes from the latest
                // list.
                IntentHelper.toGoodsDetail(activity, goodsAdapter.getGoodsItem(position));
            }
        });
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
        // Kept so every load result can toggle this panel.
        errorReload = rootView.findViewById(R.id.linear_net_error_reload);
    }

    @Override
    protected void initView() {
        goodsList = rootView.findViewById(R.id.recycler_home_category_goods);
        // Final because the scroll listener reads its first visible position.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        goodsList.setLayoutManager(layoutManager);
        goodsList.addItemDecoration(new SpaceItemDecoration(activity, SpaceItemDecoration.TYPE_GRID_TWO, 5));
        goodsList.setAdapter(goodsAdapter);
        // 悬浮按钮：离开顶部后显示，数字为当前商品位置/本页商品总数
        goodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The floating widgets are shared by all category pages, so only the page the user
                // sees may update them.
                if (!visible) {
                    return;
                }
                // The button is shown once the list has left the top; this listener never hides
                // it.
                if (recyclerView.computeVerticalScrollOffset() > 0) {
                    IndexHomeNewFragment.getFloatBtnBase().setVisibility(View.VISIBLE);
                }
                // Positions are zero-based, so a first visible item at index 0 shows as 1, and
                // with 20 goods the pair reads 1 and 20.
                IndexHomeNewFragment.getFloatNumCurrent().setText(String.valueOf(layoutManager.findFirstVisibleItemPosition() + 1));
                IndexHomeNewFragment.getFloatNumTotal().setText(String.valueOf(goodsAdapter.getItemCount()));
            }
        });
        NetworkSettingsNavigator.openOnClick(rootView.findViewById(R.id.tv_net_error_go_net_setting), activity);
        rootView.findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods();
            }
        });
        // The first load runs as soon as the view exists, not when the page first becomes visible.
        loadGoods();
    }

    private void loadGoods() {
        // Always asks for page 1, with the category id inserted into the query as is.
        ApiClient.get(activity, "goods?category=" + categoryId + "&page=1",
                new TypeToken<List<StoreGoodsBean>>() {
                }.getType(), new ApiClient.Callback<List<StoreGoodsBean>>() {
                    @Override
                    public void onSuccess(List<StoreGoodsBean> goods) {
                        // Success clears an error panel left from an earlier failure.
                        errorReload.setVisibility(View.GONE);
                        goodsAdapter.setGoodsList(goods);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // On failure the adapter keeps whatever goods it already had.
                        errorReload.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onVisible() {
        // Runs on every change to visible, so the recorded category follows the page on screen.
        PageStateManager.setCurrentCategory(categoryId);
        // The back-to-top button is shared, so each page rebinds it to its own list when it
        // becomes visible.
        IndexHomeNewFragment.getFloatToTopBase().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsList.scrollToPosition(0);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Any new intent reloads this category; the intent itself is not read.
        loadGoods();
    }
}
