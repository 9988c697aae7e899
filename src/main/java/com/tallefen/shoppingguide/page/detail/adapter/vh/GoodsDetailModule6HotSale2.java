/*
 * Shows a two-column grid of hot-sale goods inside a row of the goods detail list, and opens a
 * goods detail page when one is tapped. The constructor binds the views and sets up the grid
 * layout and spacing once. setData hands the data to bindHotSaleList, which creates the adapter on
 * the first non-empty list and only swaps the data on later calls. The adapter field is kept
 * between calls, so the click listener reads the list the adapter holds at the moment of the tap.
 */
package com.tallefen.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.model.IntentGoodsDetailBean;
import com.tallefen.shoppingguide.page.detail.data.HotSaleData;
import com.tallefen.shoppingguide.page.detail.adapter.RecGoodsDetailHotSaleAdapter;
import com.tallefen.shoppingguide.page.detail.bean.StoreGoodsBean;
import com.tallefen.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.tallefen.shoppingguide.util.common.LogUtil;
import com.tallefen.shoppingguide.util.intent.IntentHelper;
import com.tallefen.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * 热销模块
 */
public class GoodsDetailModule6HotSale2 extends RecyclerView.ViewHolder {
    @Bind(R.id.linear_hot_sale_base)
    LinearLayout linear_hot_sale_base;
    @Bind(R.id.recycler_goods_detail_hot_sale)
    BetterRecyclerView hotRecyclerView;
    private Activity activity;
    private Context appContext;
    private GridLayoutManager gridLayoutManager;
    private RecGoodsDetailHotSaleAdapter hotSaleAdapter;
    private SpaceItemDecoration spaceDecoration;

    public GoodsDetailModule6HotSale2(View itemView, Activity activity) {
        super(itemView);
        // Binding must run before hotRecyclerView is used below, because that field stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
        // Two spans per row; canScrollVertically returns false, so the grid does not scroll
        // vertically on its own.
        gridLayoutManager =new GridLayoutManager(appContext,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotRecyclerView.setLayoutManager(gridLayoutManager);
        // The spacing uses the two-column grid type, matching the span count of the layout manager
        // above, with a size argument of 5.
        spaceDecoration = new SpaceItemDecoration(appContext,
                SpaceItemDecoration.TYPE_GRID_TWO, 5);
        hotRecyclerView.removeItemDecoration(spaceDecoration);
        hotRecyclerView.addItemDecoration(spaceDecoration);
    }

    /**
     * 热销
     */
    private void bindHotSaleList(HotSaleData hotSaleBean) {
        // hotSaleBean must not be null; a null or empty list leaves the grid with whatever adapter
        // and items it already had.
        List<StoreGoodsBean> hotsaleList = hotSaleBean.getHotSaleList();
        if (hotsaleList != null){
            LogUtil.i("GoodsDetailModule6HotSale2--->" + hotsaleList.size());
            if (hotsaleList.size() > 0){
                // Later calls only replace the goods list, so the click listener, setAdapter and
                // addScrollListener each run once per holder.
                if (hotSaleAdapter != null){
                    hotSaleAdapter.setGoodsList(hotsaleList);
                }else {
                    hotSaleAdapter = new RecGoodsDetailHotSaleAdapter(activity,hotsaleList);
                    //设置点击事件
                    hotSaleAdapter.setOnItemClickListener(new RecGoodsDetailHotSaleAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                            // The item is looked up through the adapter at tap time: tapping
                            // position 3 after a refresh sends the id and title of the fourth
                            // goods in the newest list. The value 20011 is passed unchanged as the
                            // from-type.
                            intentGoodsDetailBean
                                    .setId(hotSaleAdapter.getGoodsItem(position).getId());
                            intentGoodsDetailBean.setFromType(20011);
                            intentGoodsDetailBean.setGoodsName(hotSaleAdapter.getGoodsItem(position).getTitle());
                            IntentHelper.toGoodsDetail(activity, intentGoodsDetailBean);
                        }
                    });
                    hotRecyclerView.setAdapter(hotSaleAdapter);
                    addScrollListener();
                }
            }
        }
    }

    public void addScrollListener() {
        hotRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    public void setData(HotSaleData hotSaleBean) {
        bindHotSaleList(hotSaleBean);
    }
}
