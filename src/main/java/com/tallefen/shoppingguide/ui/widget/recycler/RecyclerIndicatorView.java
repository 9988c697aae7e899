/*
 * Inherits all tab building and selection from CustomTabLayout and adds only the XML constructor.
 */
package com.tallefen.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import com.tallefen.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 咚咚抢场次指示器：每个场次一个标签，与ViewPager联动
 */
public class RecyclerIndicatorView extends CustomTabLayout {

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
