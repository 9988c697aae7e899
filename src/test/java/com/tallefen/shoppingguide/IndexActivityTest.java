package com.tallefen.shoppingguide;

import android.view.View;

import com.tallefen.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class IndexActivityTest extends AppTest {

    @Test
    public void smoke() throws Exception {
        final IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        waitUntil(() -> activity.findViewById(com.dataoke.shoppingguide.app1219142.R.id.index_home_custom_tab) != null);
    }
}
