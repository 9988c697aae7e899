/*
 * Runs the app for a person to look at, asserting nothing. It clicks through sign-in, then for
 * each bottom tab it clicks the tab, waits a fixed two seconds, and prints every non-empty text of
 * views that are shown and on screen, depth first. It then renders the whole window to a PNG, and
 * the position of each id in TABS gives the N of both the heading and the file name.
 */
package com.tallefen.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.page.index.IndexActivity;
import com.tallefen.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (see README): signs in through the sign-in stand-in, launches the launcher activity
 * against the stand-in server, shows each tab in turn, prints the texts its visible views show and
 * writes target/tab-N.png. Native graphics: x86_64 only. Not one of the tests (no *Test name).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp extends AppTest {

    /**
     * Index 0 is the home tab, 1 the ddq tab and 2 the collect tab, matching the N in tab-N.png
     * and in the heading.
     */
    private static final int[] TABS = {R.id.tab_index_home, R.id.tab_index_ddq, R.id.tab_index_collect};

    @Test
    public void start() throws Exception {
        // The sign-in screen's first content child is clicked as a whole; that activity is used
        // only for this click and is not kept.
        ViewGroup login = Robolectric.setupActivity(UserLoginActivity.class).findViewById(android.R.id.content);
        login.getChildAt(0).performClick();
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        for (int i = 0; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            // The wait ends on wall-clock time alone, whatever the tab has loaded by then; until
            // is a local so that the lambda can capture it.
            long until = System.currentTimeMillis() + 2000;
            waitUntil(() -> System.currentTimeMillis() > until);
            View root = activity.getWindow().getDecorView();
            System.out.println("== tab " + i + ": " + ((TextView) activity.findViewById(TABS[i])).getText());
            printTexts(root);
            // The size comes from the laid-out decor view: with w360dp-h640dp at xxhdpi (3x) that
            // is 1080 by 1920 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create directories, so target/ must already exist under
            // the working directory.
            try (FileOutputStream out = new FileOutputStream("target/tab-" + i + ".png")) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   wrote target/tab-" + i + ".png");
        }
    }

    /**
     * A view that is not shown, or has no part on screen, is skipped together with all its
     * children; empty texts print nothing.
     */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
