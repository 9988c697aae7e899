/*
 * Tests the favourites tab, the activity's fragment at index 2, signed out and signed in against
 * the test server's five favourites, two of them invalid. The helpers read views inside that
 * fragment. waitForList waits until the adapter count, the all and invalid count labels, and
 * whether rows are laid out all agree. The tests cover the sign-in prompt, listing after coming
 * back signed in, error and reload, manage mode, and deletion.
 */
package com.tallefen.shoppingguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.page.index.IndexActivity;
import com.tallefen.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FavoritesTabTest extends AppTest {

    private IndexActivity activity;

    private View view(int id) {
        return activity.getSupportFragmentManager().getFragments().get(2).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.swipe_target);
    }

    private void waitForList(int all, int invalid) throws Exception {
        // Relational operators bind tighter than ==, so the last clause asks for laid-out rows
        // when the list is non-empty and none when it is empty; waitForList(0, 0) therefore needs
        // zero children.
        waitUntil(() -> list().getAdapter().getItemCount() == all && text(R.id.tv_collect_all_num).equals("" + all)
                && text(R.id.tv_collect_invalid_num).equals("" + invalid) && list().getChildCount() > 0 == all > 0);
    }

    private void showSignedIn() throws Exception {
        signIn();
        activity = launch();
        activity.showTab(2);
        waitForList(5, 2);
    }

    @Test
    public void signedOutOpensSignInOnceAndShowsNoList() throws Exception {
        activity = launch();
        activity.showTab(2);
        // Signed out, showing the tab starts UserLoginActivity once and shows the not-logged-in
        // view instead of the list.
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(shown(view(R.id.linear_not_login)));
        assertFalse(shown(view(R.id.swipeToLoadLayout)));
        // Leaving the tab and coming back must not start sign-in again; nextStarted() is null
        // because the earlier call emptied the queue.
        activity.showTab(0);
        activity.showTab(2);
        assertNull(nextStarted());
    }

    @Test
    public void toLoginOpensSignInAndComingBackSignedInListsFavourites() throws Exception {
        activity = launch();
        activity.showTab(2);
        // Consumes the sign-in intent that was started on its own, so the next check sees only the
        // one from the button.
        nextStarted();
        view(R.id.btn_to_login).performClick();
        assertEquals(UserLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        signIn();
        // Pausing and resuming, as when coming back from the sign-in screen, makes the tab notice
        // the stored token and load the list.
        launcher.pause().resume();
        waitForList(5, 2);
        assertFalse(shown(view(R.id.linear_not_login)));
    }

    @Test
    public void signedInListsFavouritesWithCountsAndReloadsAfterFailure() throws Exception {
        signIn();
        // Signed in with the backend down, the error view shows rather than the not-logged-in
        // view.
        stopBackend();
        activity = launch();
        activity.showTab(2);
        waitUntil(() -> shown(view(R.id.linear_net_error_reload)));
        assertFalse(shown(view(R.id.linear_not_login)));
        pointAppAt(server.port());
        view(R.id.btn_net_error_reload).performClick();
        // The click shows the loading view at once, before any response arrives, and the view
        // hides again once the list is filled.
        assertTrue(shown(view(R.id.linear_loading)));
        waitForList(5, 2);
        assertFalse(shown(view(R.id.linear_loading)));
        assertFalse(shown(view(R.id.linear_net_error_reload)));
    }

    @Test
    public void manageModeTogglesTextCheckBoxesAndBottomBar() throws Exception {
        showSignedIn();
        assertEquals("管理", text(R.id.tv_collect_manage));
        assertFalse(shown(view(R.id.linear_collect_delete)));
        view(R.id.linear_collect_manage).performClick();
        // Manage mode swaps the label text and shows the select-all bar, the select-invalid bar
        // and the delete bar.
        assertEquals("完成", text(R.id.tv_collect_manage));
        assertTrue(shown(view(R.id.linear_all_base)) && shown(view(R.id.linear_invalid_base)) && shown(view(R.id.linear_collect_delete)));
        // Row checkboxes change only when the rows are bound again, so this waits instead of
        // checking straight away.
        waitUntil(() -> shown(list().getChildAt(0).findViewById(R.id.checkbox_favorite_item)));
        view(R.id.linear_collect_manage).performClick();
        assertEquals("管理", text(R.id.tv_collect_manage));
        assertFalse(shown(view(R.id.linear_all_base)));
        waitUntil(() -> !shown(list().getChildAt(0).findViewById(R.id.checkbox_favorite_item)));
    }

    @Test
    public void deleteRemovesSelectedOnTheServerAndNothingWhenNoneSelected() throws Exception {
        showSignedIn();
        view(R.id.linear_collect_manage).performClick();
        // Delete with nothing selected: after leaving and reshowing the tab the server still lists
        // all five.
        view(R.id.linear_collect_delete).performClick();
        activity.showTab(0);
        activity.showTab(2);
        waitForList(5, 2);

        // Selecting only the invalid items and deleting them leaves three, with none invalid.
        view(R.id.checkbox_collect_invalid).performClick();
        view(R.id.linear_collect_delete).performClick();
        waitForList(3, 0);

        // Select-all followed by delete empties the list, and reshowing the tab reloads from the
        // server and still finds none, so the deletion happened on the server.
        view(R.id.checkbox_collect_all).performClick();
        assertTrue(((CheckBox) view(R.id.checkbox_collect_all)).isChecked());
        view(R.id.linear_collect_delete).performClick();
        waitForList(0, 0);
        activity.showTab(0);
        activity.showTab(2);
        waitForList(0, 0);
    }
}
