/*
 * Shows favorite goods and tracks which are ticked in manage mode. Selection is kept as goods ids,
 * not positions, so it survives view recycling. Loading a new list or switching mode clears it.
 * selectAll and selectInvalid change it in bulk, and per-row checkboxes change it one id at a
 * time. The owner reads the result through getSelectedIds.
 */
package com.tallefen.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.page.detail.adapter.vh.ModuleStoreGoodsVH;
import com.tallefen.shoppingguide.page.detail.bean.StoreGoodsBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 收藏列表Adapter：商品条目，管理模式下带勾选框
 */
public class FavoriteGoodsAdapter extends RecyclerView.Adapter<FavoriteGoodsAdapter.FavoriteVH> {

    private List<StoreGoodsBean> goodsList = new ArrayList<>();
    /**
     * Insertion order is kept, so ids come back in the order they were ticked; duplicate ids
     * collapse into one entry.
     */
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private boolean manage = false;

    public void setGoodsList(List<StoreGoodsBean> goodsList) {
        this.goodsList = goodsList;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public void setManage(boolean manage) {
        this.manage = manage;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears first, so selectAll(false) empties the selection and selectAll(true) holds every id
     * exactly once.
     */
    public void selectAll(boolean checked) {
        selectedIds.clear();
        for (StoreGoodsBean goods : goodsList) {
            if (checked) {
                selectedIds.add(goods.getId());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds or removes only invalid goods and leaves other ticks alone; for example, with one valid
     * item ticked and two invalid items, selectInvalid(true) gives three ids.
     */
    public void selectInvalid(boolean checked) {
        for (StoreGoodsBean goods : goodsList) {
            if (goods.getIs_invalid() == 1) {
                if (checked) {
                    selectedIds.add(goods.getId());
                } else {
                    selectedIds.remove(goods.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a copy, so callers cannot change the adapter's selection through it.
     */
    public List<String> getSelectedIds() {
        return new ArrayList<>(selectedIds);
    }

    @Override
    public FavoriteVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_goods, parent, false);
        // The parent's context must be an Activity, or this cast throws.
        return new FavoriteVH(itemView, (Activity) parent.getContext());
    }

    @Override
    public void onBindViewHolder(FavoriteVH holder, int position) {
        final StoreGoodsBean goods = goodsList.get(position);
        holder.goodsVH.bindGoods(goods);
        // Invalid goods are drawn at half opacity in both normal and manage mode.
        holder.itemView.setAlpha(goods.getIs_invalid() == 1 ? 0.5f : 1f);
        holder.checkBox.setVisibility(manage ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked; otherwise a recycled holder would add or
        // remove the previous row's id while being reset.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedIds.contains(goods.getId()));
        // Writes to the selection directly without notifying, since the checkbox already shows its
        // new state.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedIds.add(goods.getId());
                } else {
                    selectedIds.remove(goods.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Wraps the shared goods holder around the same item view and adds the selection checkbox.
     */
    static class FavoriteVH extends RecyclerView.ViewHolder {
        final ModuleStoreGoodsVH goodsVH;
        final CheckBox checkBox;

        FavoriteVH(View itemView, Activity activity) {
            super(itemView);
            goodsVH = new ModuleStoreGoodsVH(itemView, activity);
            checkBox = itemView.findViewById(R.id.checkbox_favorite_item);
        }
    }
}
