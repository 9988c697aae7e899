/*
 * Robolectric checks of the main tabbed activity, run through launch(), launcher and
 * nextStarted(), which this class inherits. The first test takes one activity from start to
 * destroy. Clicking a tab hides every fragment but the clicked one. A back key first closes the
 * open category panel and only then finishes the activity. A push intent opens its URL. Destroying
 * the activity clears the static fragment references. The second test finds the four network-error
 * views the tabs hold and checks that each one's settings button opens the wireless settings
 * screen.
 */
package com.tallefen.shoppingguide;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1219142.R;
import com.google.gson.Gson;
import com.tallefen.shoppingguide.aapush.bean.IntentDataBean;
import com.tallefen.shoppingguide.page.index.IndexActivity;
import com.tallefen.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.tallefen.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.tallefen.shoppingguide.ui.fragment.base.BaseChildFragment;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class IndexActivityTest extends AppTest {

    @Test
    public void showsEachTabInTurnAndHandsOnBackKeyAndNewIntent() throws Exception {
        IndexActivity activity = launch();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        int[] tabIds = {R.id.tab_index_home, R.id.tab_index_ddq, R.id.tab_index_collect};
        // Counting down from 2 leaves the home tab shown last, which the category-panel steps
        // below need. For shown = 1 the inner loop expects tabs 0 and 2 hidden and tab 1 not. The
        // list is taken once before the clicks, so it must hold the fragments in the same order as
        // tabIds.
        for (int shown = 2; shown >= 0; shown--) {
            activity.findViewById(tabIds[shown]).performClick();
            for (int i = 0; i < 3; i++) {
                assertEquals(i != shown, tabs.get(i).isHidden());
            }
        }
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        // With the category panel open, the back key is used to close it, so onKeyDown returns
        // true and the activity keeps running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(IndexHomeNewFragment.categoryOpen);
        assertFalse(activity.isFinishing());

        Intent push = new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new Gson().fromJson("{type:6,url:'http://localhost/a'}", IntentDataBean.class));
        // Its result is dropped, so the check after the push reads what the push starts.
        nextStarted();
        activity.showTab(1);
        // A push bean of type 6 carrying a url arrives while tab 1 is shown; the next started
        // intent must have that url as its data.
        launcher.newIntent(push);
        assertEquals("http://localhost/a", nextStarted().getDataString());
        activity.showTab(0);

        // Back must not meet an open panel here, or it would close the panel instead of finishing.
        // Both the down and the up event are sent before finishing is checked.
        waitUntil(() -> !activity.findViewById(R.id.index_home_category_pop_base).isShown());
        activity.dispatchKeyEvent(back);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        launcher.pause().stop().destroy();
        // After destroy, the statics the fragments expose and the first tab's context must all be
        // null, so none of them outlives the activity.
        assertNull(IndexHomeNewFragment.getFloatBtnBase());
        assertNull(IndexDdqNewFragment.getAppBarLayout());
        assertNull(((BaseChildFragment) tabs.get(0)).getFragmentContext());
    }

    @Test
    public void everyErrorViewOpensNetworkSettings() throws Exception {
        IndexActivity activity = launch();
        activity.showTab(1);
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // The child fragments of tabs 0 and 1 are added later than the tabs themselves, so the
        // lookups below wait until both lists are non-empty.
        waitUntil(() -> !tabs.get(0).getChildFragmentManager().getFragments().isEmpty()
                && !tabs.get(1).getChildFragmentManager().getFragments().isEmpty());
        // Four error views: the first child fragment of tab 0, tab 1 itself and its first child
        // fragment, and tab 2; each has its own settings button.
        View[] errorViews = {tabs.get(0).getChildFragmentManager().getFragments().get(0).getView(), tabs.get(1).getView(),
                tabs.get(1).getChildFragmentManager().getFragments().get(0).getView(), tabs.get(2).getView()};
        for (View errorView : errorViews) {
            errorView.findViewById(R.id.tv_net_error_go_net_setting).performClick();
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted().getAction());
        }
    }
}
