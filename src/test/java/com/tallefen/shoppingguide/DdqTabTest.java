/*
 * Tests the Ddq tab, the activity's fragment at index 1, against the test server's data, where
 * three rounds become indicator tabs and ViewPager pages. Each page is a child round fragment with
 * its own goods list. Helpers find the tab's view and pager, a round page by its page_index
 * argument, and a list once it holds a given number of goods. The tests cover keeping tabs and
 * pages in step, opening goods detail with page tracking, pull-to-refresh and error reloads, the
 * float to-top button, and the position counter. Several checks read or set IndexDdqNewFragment's
 * static scrollOffset.
 */
package com.tallefen.shoppingguide;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.model.IntentGoodsDetailBean;
import com.tallefen.shoppingguide.model.RushBuyRoundBean;
import com.tallefen.shoppingguide.page.index.IndexActivity;
import com.tallefen.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.tallefen.shoppingguide.util.intent.IntentHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DdqTabTest extends AppTest {

    private IndexActivity activity;

    private View ddq() {
        // The view is null until that fragment has created it, so callers use it only after
        // showDdq or launch.
        return activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private ViewPager pager() {
        return ddq().findViewById(R.id.viewpager);
    }

    /** The round page at the given index, once its view is there. */
    private View roundPage(final int index) throws Exception {
        // A one-element array, because the lambda can only write through an effectively final
        // reference.
        final View[] page = new View[1];
        waitUntil(() -> {
            for (Fragment round : activity.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments()) {
                // Pages are matched by their page_index argument, not by position in the child
                // fragment list, and a page counts only once its view exists.
                if (round.getArguments().getInt("page_index") == index && round.getView() != null) {
                    page[0] = round.getView();
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    private static RecyclerView loaded(View page, int goods) throws Exception {
        final RecyclerView list = page.findViewById(R.id.swipe_target);
        // Ready means an adapter with exactly the expected item count and at least one laid-out
        // row, so later clicks and scroll checks have views to act on.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == goods && list.getChildCount() > 0);
        return list;
    }

    private IndexActivity showDdq() throws Exception {
        activity = launch();
        // The pager has no adapter before the tab is shown, so the rounds are requested only when
        // the tab is first opened.
        assertNull(pager().getAdapter());
        activity.showTab(1);
        waitUntil(() -> pager().getAdapter() != null);
        return activity;
    }

    private static void pull(View view, float from, float to) {
        // Builds a complete vertical drag at x = 100 from y = from to y = to, through one
        // midpoint, with events 10 ms apart and ending in ACTION_UP, so the refresh layout sees a
        // whole gesture.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 100, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void roundsBecomeTabsAndPagesInStepWithTheirGoods() throws Exception {
        showDdq();
        // The indicator's first child holds one view per round.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ddq().findViewById(R.id.recycler_indicator)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("20:00", ((TextView) tabs.getChildAt(2)).getText().toString());
        View first = roundPage(0);
        loaded(first, 6);
        // At the top of a loaded round the counter reads 1 of 6.
        assertEquals("1", ((TextView) ddq().findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("6", ((TextView) ddq().findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        assertFalse(shown(first.findViewById(R.id.relative_empty_base)));

        // A tab click moves the pager at once; round 2's page shows the empty view, so that round
        // returns no goods.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager().getCurrentItem());
        View empty = roundPage(2);
        waitUntil(() -> shown(empty.findViewById(R.id.relative_empty_base)));
        // Moving the pager in code must move the tab selection too, so the sync works in both
        // directions.
        pager().setCurrentItem(1, false);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
        loaded(roundPage(1), 6);
    }

    @Test
    public void goodsClickOpensDetailAndTheRoundPageIsTracked() throws Exception {
        // Clearing earlier logs means the page-view check sees only lines from this test.
        ShadowLog.clear();
        showDdq();
        RecyclerView list = loaded(roundPage(0), 6);
        // The round page is tracked through PageTracker as "page|" followed by its round_show.
        assertTrue(ShadowLog.getLogs().toString().contains("page|08:00"));
        // Clicking the first row must start detail with id and name taken from that row's goods.
        list.getChildAt(0).performClick();
        Intent detail = nextStarted();
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) detail.getSerializableExtra(IntentHelper.EXTRA_GOODS);
        assertEquals("101", goods.getId());
        assertEquals("碎花连衣裙 夏季新款", goods.getGoodsName());
    }

    @Test
    public void pullRefreshLoadsAgainAndFailureShowsErrorViewUntilReload() throws Exception {
        showDdq();
        View page = roundPage(0);
        loaded(page, 6);
        // With the app pointed at a dead port, a 350 px pull starts a refresh that fails and shows
        // the page's error view.
        stopBackend();
        pull(page.findViewById(R.id.swipeToLoadLayout), 50, 400);
        waitUntil(() -> shown(page.findViewById(R.id.linear_net_error_reload)));
        // Pointing back at the server before the reload click lets the reload succeed and hide the
        // error view.
        pointAppAt(server.port());
        page.findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> !shown(page.findViewById(R.id.linear_net_error_reload)));

        // With scrollOffset negative, as when the app bar is collapsed, this longer pull must not
        // bring up the error view even with the backend down.
        IndexDdqNewFragment.scrollOffset = -40;
        stopBackend();
        pull(page.findViewById(R.id.swipeToLoadLayout), 50, 700);
        // The fixed sleep gives any request time to fail, and waitUntil(() -> true) runs the main
        // looper once, so a posted error would already be applied before the check.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertFalse(shown(page.findViewById(R.id.linear_net_error_reload)));
    }

    @Test
    public void roundsFailureShowsErrorViewAndReloadFillsThePager() throws Exception {
        stopBackend();
        activity = launch();
        activity.showTab(1);
        // When the rounds request itself fails, the tab-level error view shows and the pager stays
        // without an adapter.
        waitUntil(() -> shown(ddq().findViewById(R.id.linear_net_error_reload)));
        assertNull(pager().getAdapter());
        pointAppAt(server.port());
        ddq().findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 3);
        assertFalse(shown(ddq().findViewById(R.id.linear_net_error_reload)));
        // Each round fragment carries its RushBuyRoundBean under page_obj, and the first must hold
        // the first round from the server.
        RushBuyRoundBean round = (RushBuyRoundBean) activity.getSupportFragmentManager().getFragments().get(1)
                .getChildFragmentManager().getFragments().get(0).getArguments().getSerializable("page_obj");
        assertEquals("08:00", round.getRound_show());
    }

    @Test
    public void floatButtonScrollsToTopAndExpandsTheAppBar() throws Exception {
        showDdq();
        RecyclerView list = loaded(roundPage(0), 6);
        AppBarLayout appBar = ddq().findViewById(R.id.app_bar_layout);
        // Scrolls the list down and collapses the app bar without animation, then waits until the
        // list and scrollOffset both report the change.
        list.scrollToPosition(5);
        appBar.setExpanded(false, false);
        waitUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0
                && IndexDdqNewFragment.scrollOffset < 0);
        // To-top must bring the list back to item 0 and expand the app bar, which returns
        // scrollOffset to 0.
        ddq().findViewById(R.id.linear_float_btn_to_top).performClick();
        waitUntil(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == 0
                && IndexDdqNewFragment.scrollOffset == 0);
    }

    @Test
    public void counterFollowsTheListAndReadsOneAtTheTopOfALoadedRound() throws Exception {
        showDdq();
        RecyclerView list = loaded(roundPage(0), 6);
        TextView current = ddq().findViewById(R.id.tv_float_btn_num_current);
        // Scrolling 600 px down moves the counter to 2, and scrolling back returns it to 1.
        list.scrollBy(0, 600);
        assertEquals("2", current.getText().toString());
        list.scrollBy(0, -600);
        assertEquals("1", current.getText().toString());
        list.scrollBy(0, 600);
        // After visiting round 1 and coming back, the counter must again show round 0's own
        // position, not the position of the last page seen.
        pager().setCurrentItem(1, false);
        loaded(roundPage(1), 6);
        pager().setCurrentItem(0, false);
        assertEquals("2", current.getText().toString());
        assertEquals("6", ((TextView) ddq().findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        ddq().findViewById(R.id.linear_float_btn_to_top).performClick();
        // The to-top scroll is smooth, so the test waits for the offset to reach 0 before checking
        // that the counter reads 1.
        waitUntil(() -> list.computeVerticalScrollOffset() == 0);
        assertEquals("1", current.getText().toString());
    }
}
