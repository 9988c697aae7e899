/*
 * Loads one rush-buy round's goods into a list and keeps a floating current/total counter in step
 * with scrolling. initData must run before any load, because it creates the adapter the callbacks
 * fill. Both load codes request page 1 of the round named by the view. Callbacks check that the
 * list view still exists before touching it.
 */
package com.tallefen.shoppingguide.page.index.ddq.presenter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1219142.R;
import com.google.gson.reflect.TypeToken;
import com.tallefen.shoppingguide.network.ApiClient;
import com.tallefen.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.tallefen.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.tallefen.shoppingguide.page.index.ddq.IndexDdqListView;
import com.tallefen.shoppingguide.util.intent.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 咚咚抢场次商品列表：70004 首次加载，70001 下拉刷新
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {

    private final IndexDdqListView view;
    private RecGoodsDetailHotSaleAdapter goodsAdapter;
    /**
     * One-based index of the first visible row; it starts at 1 before any scroll.
     */
    private int currentPosition = 1;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // Starts with an empty list, so the counter's total reads 0 until the first load.
        goodsAdapter = new RecGoodsDetailHotSaleAdapter(view.getHostActivity(), new ArrayList<StoreGoodsBean>());
        goodsAdapter.setOnItemClickListener(new RecGoodsDetailHotSaleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Opens detail with the item at the clicked position.
                IntentHelper.toGoodsDetail(view.getHostActivity(), goodsAdapter.getGoodsItem(position));
            }
        });
        view.getRecyclerGoodsList().setAdapter(goodsAdapter);
        view.getRecyclerGoodsList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Adds one to the zero-based first visible index; for example, the top row at
                // index 0 shows as 1.
                setCurrentPosition(view.getLayoutManager().findFirstVisibleItemPosition() + 1);
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload uses the first-load code, so the loading panel shows again.
                loadGoodsList(70004);
            }
        });
    }

    @Override
    public void loadGoodsList(int loadType) {
        // Only the first load shows the loading panel; a 70001 refresh relies on the swipe
        // layout's indicator.
        if (loadType == 70004) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        // The round text is URL-encoded and the page is always 1; for example, a round of "a b"
        // gives rounds/goods?round=a%20b&page=1.
        String path = "rounds/goods?round=" + Uri.encode(view.getRushBuyRound().getRound_show()) + "&page=1";
        ApiClient.get(view.getHostActivity(), path, new TypeToken<List<StoreGoodsBean>>() {
        }.getType(), new ApiClient.Callback<List<StoreGoodsBean>>() {
            @Override
            public void onSuccess(List<StoreGoodsBean> goods) {
                if (view.getRecyclerGoodsList() == null) {
                    return; // 该场次页面已被移除
                }
                view.getLinearLoading().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                // The empty panel shows only for an empty result and is hidden again on the next
                // non-empty one.
                view.getRelativeEmptyBase().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                goodsAdapter.setGoodsList(goods);
                // Run again with the kept position so the total reflects the new list size.
                setCurrentPosition(currentPosition);
            }

            @Override
            public void onFailure(Exception e) {
                if (view.getRecyclerGoodsList() == null) {
                    return;
                }
                view.getLinearLoading().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setCurrentPosition(int position) {
        currentPosition = position;
        // Reads the total as 0 if called before initData has created the adapter.
        int total = goodsAdapter == null ? 0 : goodsAdapter.getItemCount();
        ((TextView) view.getFloatNumLayout().findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(position));
        ((TextView) view.getFloatNumLayout().findViewById(R.id.tv_float_btn_num_total)).setText(String.valueOf(total));
    }
}
