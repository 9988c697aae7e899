/*
 * Copies the two views of the hot-sale row from the inflated layout into the holder's fields, and
 * clears them again on unbind. bind looks up each id with findRequiredView, which throws with the
 * quoted field description when the id is absent. castView then fits the found view to the field's
 * type.
 */
package com.tallefen.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 热销模块
 */
public class GoodsDetailModule6HotSale2$$ViewBinder<T extends GoodsDetailModule6HotSale2>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder
                .findRequiredView(source, R.id.linear_hot_sale_base, "field " +
                        "'linear_hot_sale_base'");
        // The cast type comes from the field, so a layout whose view under this id is not a
        // LinearLayout fails here.
        target.linear_hot_sale_base = finder
                .castView(view, R.id.linear_hot_sale_base, "field " +
                        "'linear_hot_sale_base'");
        //热销列表
        view = finder
                .findRequiredView(source, R.id.recycler_goods_detail_hot_sale,
                        "field 'hotRecyclerView'");
        target.hotRecyclerView =
                finder.castView(view, R.id.recycler_goods_detail_hot_sale,
                        "field 'hotRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.linear_hot_sale_base = null;
        target.hotRecyclerView = null;
    }
}
