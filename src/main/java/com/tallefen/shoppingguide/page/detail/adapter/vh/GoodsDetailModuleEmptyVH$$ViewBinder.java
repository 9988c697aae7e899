/*
 * Fills frame_empty_base of the holder from the layout and clears it in unbind. findRequiredView
 * throws, naming the field, if the id is missing, and castView fits the found view to FrameLayout.
 */
package com.tallefen.shoppingguide.page.detail.adapter.vh;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1219142.R;

public class GoodsDetailModuleEmptyVH$$ViewBinder<T extends GoodsDetailModuleEmptyVH>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder
                .findRequiredView(source, R.id.frame_empty_base, "field " +
                        "'frame_empty_base'");
        target.frame_empty_base = finder
                .castView(view, R.id.frame_empty_base, "field " +
                        "'frame_empty_base'");
    }

    @Override
    public void unbind(T target) {
        target.frame_empty_base = null;
    }
}
