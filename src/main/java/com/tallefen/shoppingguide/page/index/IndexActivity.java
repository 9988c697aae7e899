/*
 * Hosts three tab fragments in one container and shows only one at a time. onCreate adds all three
 * hidden, then shows the first. Tab clicks call showTab, which shows one fragment, hides the rest
 * and marks the matching tab view as selected. The back key and new intents are offered only to
 * the home fragment.
 */
package com.tallefen.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1219142.R;
import com.tallefen.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.tallefen.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.tallefen.shoppingguide.page.index.home1.IndexHomeNewFragment;
import com.tallefen.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 首页：首页、咚咚抢、收藏三个栏目，每次显示一个
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {

    private static final int[] TAB_IDS = {R.id.tab_index_home, R.id.tab_index_ddq, R.id.tab_index_collect};

    /**
     * Index i here matches TAB_IDS[i]; showTab and onClick rely on that order.
     */
    private final BaseChildFragment[] tabs = new BaseChildFragment[TAB_IDS.length];
    /**
     * Stays -1 until the first showTab call; onKeyDown compares it against 0.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabs[0] = IndexHomeNewFragment.newInstance("home");
        tabs[1] = IndexDdqNewFragment.newInstance("ddq");
        tabs[2] = IndexCollectFragment.newInstance("collect");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // All fragments are added hidden and committed at once, so each exists before showTab
            // shows or hides it.
            transaction.add(R.id.index_container, tabs[i]).hide(tabs[i]);
            findViewById(TAB_IDS[i]).setOnClickListener(this);
        }
        transaction.commitNow();
        showTab(0);
    }

    /**
     * Any index outside 0 to 2 hides every fragment and selects no tab, but is still stored in
     * currentTab.
     */
    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // commitNow applies the change before currentTab is updated, so both agree when this
        // method returns.
        transaction.commitNow();
        currentTab = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (v.getId() == TAB_IDS[i]) {
                showTab(i);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the home fragment only while tab 0 is showing; a true result consumes the
        // key, otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentTab == 0 && IndexHomeNewFragment.onKeyBack(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first so later getIntent calls see the new intent, which is then passed to the
        // home fragment whichever tab is showing.
        setIntent(intent);
        tabs[0].onNewIntent(intent);
    }
}
