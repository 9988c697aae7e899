/*
 * Connects FavoriteView to a FavoriteGoodsAdapter and to the favorites API. init must run first to
 * attach the adapter and click handlers. requestData then loads the list and fills the total and
 * invalid counts. In manage mode, the two checkboxes select in bulk and delete posts the selected
 * ids, then reloads with 70001. The manage flag here and the adapter's copy are changed together
 * only through setManage.
 */
package com.tallefen.shoppingguide.page.favorite.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tallefen.shoppingguide.network.ApiClient;
import com.tallefen.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.tallefen.shoppingguide.page.favorite.FavoriteView;
import com.tallefen.shoppingguide.page.favorite.adapter.FavoriteGoodsAdapter;
import com.tallefen.shoppingguide.util.common.LoginUtil;

import java.util.List;

/**
 * 我的收藏：70002 首次加载，70001 刷新；管理模式下全选、选失效、删除
 */
public class FavoritePresenterImpl implements FavoritePresenter {

    private final FavoriteView view;
    private final FavoriteGoodsAdapter goodsAdapter = new FavoriteGoodsAdapter();
    private boolean manage = false;

    public FavoritePresenterImpl(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(goodsAdapter);
        // The manage bar toggles the mode; every toggle also clears the selection and both
        // checkboxes.
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManage(!manage);
            }
        });
        // A click listener runs after the checkbox has flipped, so isChecked is already the new
        // state. The invalid box is cleared because selectAll replaces the whole selection.
        view.getCheckboxCollectAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getCheckboxCollectInvalid().setChecked(false);
                goodsAdapter.selectAll(view.getCheckboxCollectAll().isChecked());
            }
        });
        // Adds or removes invalid items on top of whatever is already ticked, and leaves the all
        // box as it is.
        view.getCheckboxCollectInvalid().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsAdapter.selectInvalid(view.getCheckboxCollectInvalid().isChecked());
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload uses the first-load code, so the loading panel shows again.
                requestData(70002);
            }
        });
        // Starts outside manage mode, with the select rows and delete bar hidden.
        setManage(false);
    }

    private void setManage(boolean manage) {
        this.manage = manage;
        view.getTvCollectManage().setText(manage ? "完成" : "管理");
        int visibility = manage ? View.VISIBLE : View.GONE;
        view.getLinearAllBase().setVisibility(visibility);
        view.getLinearInvalidBase().setVisibility(visibility);
        view.getLinearCollectDelete().setVisibility(visibility);
        // Setting the boxes from code does not fire their click listeners, so the adapter is not
        // called twice here.
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        goodsAdapter.setManage(manage);
    }

    @Override
    public void requestData(int loadType) {
        // When not logged in, the login panel replaces the list and no request is made.
        if (!LoginUtil.isLogin(view.getHostActivity())) {
            view.getLinearNotLogin().setVisibility(View.VISIBLE);
            view.getSwipeToLoadLayout().setVisibility(View.GONE);
            return;
        }
        view.getLinearNotLogin().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        // Only the first load shows the loading panel; a 70001 refresh relies on the swipe
        // layout's own indicator.
        if (loadType == 70002) {
            view.getTvLoadingMessage().setText("加载中...");
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        ApiClient.get(view.getHostActivity(), "favorites", new TypeToken<List<StoreGoodsBean>>() {
        }.getType(), new ApiClient.Callback<List<StoreGoodsBean>>() {
            @Override
            public void onSuccess(List<StoreGoodsBean> goods) {
                view.getLinearLoading().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.getSwipeToLoadLayout().setVisibility(View.VISIBLE);
                // Counts the invalid goods for the counter; for example, five goods with two
                // marked invalid show 5 and 2.
                int invalid = 0;
                for (StoreGoodsBean item : goods) {
                    invalid += item.getIs_invalid() == 1 ? 1 : 0;
                }
                view.getTvCollectAllNum().setText(String.valueOf(goods.size()));
                view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
                // Both boxes are unchecked because setGoodsList clears the adapter's selection.
                view.getCheckboxCollectAll().setChecked(false);
                view.getCheckboxCollectInvalid().setChecked(false);
                goodsAdapter.setGoodsList(goods);
            }

            @Override
            public void onFailure(Exception e) {
                view.getLinearLoading().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Does nothing when no item is ticked, so no empty request is sent.
     */
    private void deleteSelected() {
        List<String> ids = goodsAdapter.getSelectedIds();
        if (ids.isEmpty()) {
            return;
        }
        // Sends the ids as one comma-joined form value; for example, ids 11 and 12 give ids=11,12.
        // The response body is parsed but not used.
        ApiClient.post(view.getHostActivity(), "favorites/delete", "ids=" + TextUtils.join(",", ids),
                JsonObject.class, new ApiClient.Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data) {
                        // On success the list is reloaded with 70001, without the loading panel;
                        // the adapter clears the selection on the new list.
                        requestData(70001);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // On failure the error panel is shown over the list that is still loaded.
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    }
                });
    }
}
