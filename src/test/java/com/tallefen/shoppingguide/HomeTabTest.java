/*
 * Tests the home tab, the activity's fragment at index 0, against the test server. It covers four
 * categories shown as tabs and pages, the error view and reload, the category pop-up grid with
 * back-key handling, the hot search word, sign-in-dependent entries, the notice, the float ad,
 * push intents, pager drag effects, and the float to-top button. launchLoaded waits until the
 * category pager has its four pages. Several checks call static members of IndexHomeNewFragment:
 * refresh, categoryOpen and onKeyBack.
 */
package com.tallefen.shoppingguide;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1219142.R;
import com.google.gson.Gson;
import com.tallefen.shoppingguide.aapush.bean.IntentDataBean;
import com.tallefen.shoppingguide.model.IntentGoodsDetailBean;
import com.tallefen.shoppingguide.page.detail.GoodsDetailActivity;
import com.tallefen.shoppingguide.page.index.IndexActivity;
import com.tallefen.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.tallefen.shoppingguide.page.personal.login.UserLoginActivity;
import com.tallefen.shoppingguide.page.personal.msg.MessageActivity;
import com.tallefen.shoppingguide.page.point.SignInActivity;
import com.tallefen.shoppingguide.page.search.SearchActivity;
import com.tallefen.shoppingguide.util.intent.IntentHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends AppTest {

    private IndexActivity activity;

    private ViewPager pager() {
        return activity.findViewById(R.id.viewpager);
    }

    private IndexActivity launchLoaded() throws Exception {
        activity = launch();
        // Four pages means the category list has arrived and the pager adapter was built from it.
        waitUntil(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 4);
        return activity;
    }

    @Test
    public void categoriesBecomeTabsAndPagesOfGoods() throws Exception {
        launchLoaded();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.index_home_custom_tab)).getChildAt(0);
        // The tab at index 3 shows the fourth category's name, and clicking it selects page 3 at
        // once.
        assertEquals("居家", ((TextView) tabs.getChildAt(3)).getText().toString());
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager().getCurrentItem());
        RecyclerView[] goods = new RecyclerView[1];
        waitUntil(() -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                // Category pages are found by their category_id argument; the page with id "4" is
                // ready once its list holds its three goods and has laid out a row.
                if ("4".equals(page.getArguments().getString("category_id")) && page.getView() != null) {
                    goods[0] = page.getView().findViewById(R.id.recycler_home_category_goods);
                }
            }
            return goods[0] != null && goods[0].getAdapter().getItemCount() == 3 && goods[0].getChildCount() > 0;
        });
        goods[0].getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row of that page opens the detail screen for goods 401.
        assertEquals("401", ((IntentGoodsDetailBean) detail.getSerializableExtra(IntentHelper.EXTRA_GOODS)).getId());
    }

    @Test
    public void failureShowsErrorViewAndReloadFillsPages() throws Exception {
        stopBackend();
        activity = launch();
        final View error = activity.findViewById(R.id.linear_net_error_reload);
        waitUntil(() -> shown(error));
        // The error view's network-settings link opens the system wireless settings.
        activity.findViewById(R.id.tv_net_error_go_net_setting).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted().getAction());
        pointAppAt(server.port());
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        waitUntil(() -> pager().getAdapter() != null && pager().getAdapter().getCount() == 4);
        assertFalse(shown(error));
        // refresh() is static; calling it with the backend down must bring the error view back
        // over pages that had already loaded.
        stopBackend();
        IndexHomeNewFragment.refresh();
        waitUntil(() -> shown(error));
    }

    @Test
    public void categoryPopListsNamesSelectsPageAndClosesOnBack() throws Exception {
        launchLoaded();
        View pop = activity.findViewById(R.id.index_home_category_pop_base);
        View icon = activity.findViewById(R.id.img_index_home_category_pick_pic);
        // The pick icon's background resource shows the pop-up state: the btn drawable when it is
        // closed, the close drawable when it is open.
        assertEquals(R.drawable.icon_index_home_category_btn, shadowOf(icon.getBackground()).getCreatedFromResId());
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(pop.isShown());
        assertEquals(R.drawable.icon_index_home_category_close, shadowOf(icon.getBackground()).getCreatedFromResId());
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertEquals("数码", grid.getAdapter().getItem(2));
        // Picking grid item 2 selects pager page 2, marks the pop-up closed and restores the icon
        // at once, while the pop-up view hides later, hence the wait.
        grid.performItemClick(grid, 2, 2);
        assertEquals(2, pager().getCurrentItem());
        assertFalse(IndexHomeNewFragment.categoryOpen);
        assertEquals(R.drawable.icon_index_home_category_btn, shadowOf(icon.getBackground()).getCreatedFromResId());
        waitUntil(() -> !pop.isShown());
        // onKeyBack returns false while the pop-up is closed, so back goes on, and true when it
        // closes an open pop-up.
        assertFalse(IndexHomeNewFragment.onKeyBack(KeyEvent.KEYCODE_BACK, null));
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(IndexHomeNewFragment.onKeyBack(KeyEvent.KEYCODE_BACK, null));
        waitUntil(() -> !pop.isShown());
    }

    @Test
    public void hotWordFillsSearchAndSearchOpensWithIt() throws Exception {
        launchLoaded();
        // The hot word arrives asynchronously into the search hint, and clicking the search bar
        // passes it on as the keyword extra.
        waitUntil(() -> "连衣裙".equals(((TextView) activity.findViewById(R.id.tv_index_home_search_recommend)).getText().toString()));
        activity.findViewById(R.id.linear_index_home_search_base).performClick();
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙", search.getStringExtra(SearchActivity.EXTRA_KEYWORD));
    }

    @Test
    public void signedOutEntriesOpenSignIn() throws Exception {
        launchLoaded();
        // Signed out: no unread point, the not-signed entry is shown, and both the message entry
        // and the sign entry open UserLoginActivity.
        assertFalse(shown(activity.findViewById(R.id.v_index_home_msg_point)));
        assertTrue(shown(activity.findViewById(R.id.linear_index_home_not_sign_base)));
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedInEntriesUnreadPointAndSignShownWhenTabShowsAgain() throws Exception {
        signIn();
        launchLoaded();
        // Signed in, the unread point appears once the message state has loaded.
        waitUntil(() -> shown(activity.findViewById(R.id.v_index_home_msg_point)));
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        ShadowLog.clear();
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        // The sign click logs a tracked event containing "CmsAppSign.click" before it starts
        // SignInActivity.
        assertTrue(ShadowLog.getLogs().toString().contains("CmsAppSign.click"));
        Intent sign = nextStarted();
        assertEquals(SignInActivity.class.getName(), sign.getComponent().getClassName());
        // Builds the sign-in screen from the exact intent the home tab started, then waits for the
        // result text in its first content child.
        final SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, sign).setup().get();
        final TextView result = (TextView) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        waitUntil(() -> "签到成功".equals(result.getText().toString()));
        // Right after signing, the signed entry is still hidden; it appears only once the tab is
        // left and shown again.
        assertFalse(shown(activity.findViewById(R.id.linear_index_home_sign_base)));
        activity.showTab(1);
        activity.showTab(0);
        waitUntil(() -> shown(activity.findViewById(R.id.linear_index_home_sign_base)));
        assertFalse(shown(activity.findViewById(R.id.linear_index_home_not_sign_base)));
    }

    @Test
    public void noticeShowsAndCloses() throws Exception {
        launchLoaded();
        final View notice = activity.findViewById(R.id.index_home_strategy_base);
        waitUntil(() -> shown(notice));
        // The notice's content comes from the server, and its button hides the notice at once.
        assertTrue(((TextView) activity.findViewById(R.id.tv_index_home_strategy_content)).getText().toString().contains("领券攻略"));
        activity.findViewById(R.id.linear_index_home_strategy_btn).performClick();
        assertFalse(shown(notice));
    }

    @Test
    public void floatAdOpensItsUrlAndCloses() throws Exception {
        launchLoaded();
        final View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        waitUntil(() -> shown(ad));
        activity.findViewById(R.id.image_float_index_ad).performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The ad opens with ACTION_VIEW at an address on the test server's port.
        assertEquals("http://localhost:" + server.port() + "/activity/1212", open.getDataString());
        activity.findViewById(R.id.linear_float_close).performClick();
        assertFalse(shown(ad));
    }

    @Test
    public void pushIntentsOpenUrlOrSelectFirstPage() throws Exception {
        launchLoaded();
        Gson gson = new Gson();
        // A push intent with type 6 and a URL opens that URL, and type 13 selects the first page;
        // a bean without the push marker, or the marker without a bean, starts nothing.
        Intent url = new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", gson.fromJson("{type:6,url:'http://localhost/promo'}", IntentDataBean.class));
        // newIntent delivers the intent to the running activity, as happens when a push is opened
        // while the activity is shown.
        launcher.newIntent(url);
        assertEquals("http://localhost/promo", nextStarted().getDataString());
        pager().setCurrentItem(2, false);
        launcher.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", gson.fromJson("{type:13}", IntentDataBean.class)));
        assertEquals(0, pager().getCurrentItem());
        launcher.newIntent(new Intent().putExtra("intentBean", gson.fromJson("{type:6,url:'x'}", IntentDataBean.class)));
        launcher.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push"));
        assertNull(nextStarted());
    }

    @Test
    public void dragSwitchesFixationColourAndTopBarAndFixationGoesBackToFirstPage() throws Exception {
        launchLoaded();
        TextView fixation = activity.findViewById(R.id.tv_index_home_pick_fixation);
        View topBar = activity.findViewById(R.id.v_home_all_bac_nor1);
        assertFalse(shown(topBar));
        // A 100 px fake drag to the left starts a page scroll, which dims the fixed label to white
        // 70 and shows the top bar.
        pager().beginFakeDrag();
        pager().fakeDragBy(-100);
        assertEquals(activity.getResources().getColor(R.color.color_white_70), fixation.getCurrentTextColor());
        assertTrue(shown(topBar));
        pager().endFakeDrag();
        // computeScroll advances the settling scroll by hand, letting the pager come to rest and
        // hide the top bar again.
        waitUntil(() -> {
            pager().computeScroll();
            return !shown(topBar);
        });
        assertEquals(activity.getResources().getColor(R.color.color_white), fixation.getCurrentTextColor());
        pager().setCurrentItem(2, false);
        // The fixed label takes the pager back to page 0 from any page.
        activity.findViewById(R.id.linear_index_home_pick_fixation_base).performClick();
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void categoryPageDrivesTheFloatButtonAndItsToTop() throws Exception {
        launchLoaded();
        View button = activity.findViewById(R.id.relative_float_btn);
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.recycler_home_category_goods);
        waitUntil(() -> list.getChildCount() > 0);
        // The float button stays hidden until the list scrolls; after 400 px it shows 3 of 3, and
        // to-top resets the counter to 1.
        assertFalse(shown(button));
        list.scrollBy(0, 400);
        assertTrue(shown(button));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        waitUntil(() -> list.computeVerticalScrollOffset() == 0);
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
    }
}
