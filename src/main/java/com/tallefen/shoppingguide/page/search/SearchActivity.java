/*
 * Shows the keyword from EXTRA_KEYWORD after a fixed prefix; without the extra, getStringExtra
 * returns null and string concatenation shows "null".
 */
package com.tallefen.shoppingguide.page.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 搜索（简单页面）：显示带入的关键词
 */
public class SearchActivity extends Activity {

    public static final String EXTRA_KEYWORD = "keyword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView keyword = new TextView(this);
        keyword.setText("搜索：" + getIntent().getStringExtra(EXTRA_KEYWORD));
        setContentView(keyword);
    }
}
