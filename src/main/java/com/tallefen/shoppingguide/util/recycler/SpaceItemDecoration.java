/*
 * Adds spacing around RecyclerView items, with the gap given in dp and converted to pixels once.
 * TYPE_GRID_TWO lays out two columns; any other type value gets the single-column spacing.
 */
package com.tallefen.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tallefen.shoppingguide.util.common.DensityUtil;

/**
 * 列表间距：10018 单列列表，10003 两列网格
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int TYPE_GRID_TWO = 10003;

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (type == TYPE_GRID_TWO) {
            // Even positions are the left column: a full gap on the outer edge and half toward the
            // middle, so the two halves add up to one gap between columns; with a 10 px space, the
            // left item gets 10/5 and the right item 5/10.
            outRect.left = position % 2 == 0 ? space : space / 2;
            outRect.right = position % 2 == 0 ? space / 2 : space;
            outRect.bottom = space;
            // Only the first row, positions 0 and 1, gets a top gap, and every item gets a bottom
            // gap, so rows are separated by exactly one space.
            outRect.top = position < 2 ? space : 0;
        } else {
            // Single column: only the first item gets a top gap, and every item gets the bottom
            // gap.
            outRect.top = position == 0 ? space : 0;
            outRect.bottom = space;
        }
    }
}
