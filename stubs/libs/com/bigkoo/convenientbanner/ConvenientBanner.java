/*
 * Stand-in for the ConvenientBanner library, which no registry serves. Written from this project's
 * callers, under the names they use: a ViewPager of pages made by a creator (a_2) from a data list.
 * a() clears the pages, a(listener) sets the page change listener, a(creator, data) sets the pages;
 * with setCanLoop(true) the pages turn round without end (listeners see positions past the data size).
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.a.a_2;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    private static final int LOOP_ROUNDS = 200;

    private final ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean canLoop;

    /**
     * attrs go only to FrameLayout and no banner attribute is read, so canLoop starts false; the
     * library reads canLoop from the layout and defaults it to true.
     */
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public void a() {
        viewPager.setAdapter(null);
    }

    public ConvenientBanner<T> a(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        viewPager.addOnPageChangeListener(listener);
        return this;
    }

    public ConvenientBanner<T> a(final a_2 creator, final List<T> data) {
        final boolean loop = canLoop;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return loop ? data.size() * LOOP_ROUNDS : data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = (Holder<T>) creator.a();
                View page = holder.createView(getContext());
                holder.update(getContext(), position % data.size(), data.get(position % data.size()));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(loop ? data.size() * (LOOP_ROUNDS / 2) : 0, false);
        return this;
    }
}
