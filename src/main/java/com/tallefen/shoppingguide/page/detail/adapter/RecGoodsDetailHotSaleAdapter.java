/*
 * Binds a list of StoreGoodsBean rows to ModuleStoreGoodsVH holders and reports item clicks by
 * adapter position. The list is used as given, never copied. It must be non-null, because the
 * count and binding read it directly.
 */
package com.tallefen.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.page.detail.adapter.vh.ModuleStoreGoodsVH;
import com.tallefen.shoppingguide.page.detail.bean.StoreGoodsBean;

import java.util.List;

/**
 * 商品列表Adapter（店铺商品条目）
 */
public class RecGoodsDetailHotSaleAdapter extends RecyclerView.Adapter<ModuleStoreGoodsVH> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    private List<StoreGoodsBean> goodsList;
    private OnItemClickListener onItemClickListener;

    public RecGoodsDetailHotSaleAdapter(Activity activity, List<StoreGoodsBean> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    /**
     * Swaps in the new list and redraws every row; no diffing is done.
     */
    public void setGoodsList(List<StoreGoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public StoreGoodsBean getGoodsItem(int position) {
        return goodsList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ModuleStoreGoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_module_store_goods, parent, false);
        // The Activity given to the constructor is also handed to each holder, not the parent's
        // context.
        return new ModuleStoreGoodsVH(itemView, activity);
    }

    @Override
    public void onBindViewHolder(final ModuleStoreGoodsVH holder, int position) {
        holder.bindGoods(goodsList.get(position));
        // Rebound on every bind, so a recycled holder never keeps the listener from its previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows any later moves of the row.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
