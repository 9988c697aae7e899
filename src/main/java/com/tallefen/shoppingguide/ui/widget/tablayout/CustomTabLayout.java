/*
 * A horizontally scrolling tab bar built from a ViewPager's page titles. setViewPager must be
 * called after the pager has its adapter. It registers this view as a page-change listener,
 * creates one TextView tab per page whose click selects that page, and styles the current tab.
 * After that, onPageSelected restyles every tab and scrolls the selected one into place.
 */
package com.tallefen.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallefen.shoppingguide.util.common.DensityUtil;

/**
 * 可横向滚动的标签栏：标签取自ViewPager的页面标题，点击切换页面，翻页时选中对应标签
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_NORMAL = 0xB3FFFFFF;
    private static final int COLOR_SELECTED = 0xFFFFFFFF;

    /**
     * The single child a HorizontalScrollView allows. It holds one TextView per page in page
     * order, which onPageSelected relies on when it casts children.
     */
    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    /**
     * Passed to TextView.setTextSize, so the values are scaled pixels; setTabTextSize takes effect
     * at the next onPageSelected.
     */
    private int textSize = 14;
    private int selectedTextSize = 14;
    /**
     * Added to the selected tab's left edge when scrolling; with zero, the tab lines up with the
     * bar's left edge.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(int textSize, int selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Removing first means repeated calls on the same pager never register this view twice.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        // Old tabs are dropped, so the tab count always matches the current adapter.
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = DensityUtil.dp2px(10);
        // Throws NullPointerException if the pager has no adapter yet.
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Styles the initial tab without waiting for a page change.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextSize(selected ? selectedTextSize : textSize);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        // getChildAt returns null for an out-of-range position, such as any position when there
        // are no tabs, so the scroll is skipped.
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // getLeft is 0 before the first layout pass, so a call made that early scrolls only to
            // the offset.
            smoothScrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
