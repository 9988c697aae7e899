/*
 * Shows the goods passed in by intent as plain text in a single TextView built in code, with no
 * layout resource.
 */
package com.tallefen.shoppingguide.page.detail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tallefen.shoppingguide.model.IntentGoodsDetailBean;
import com.tallefen.shoppingguide.util.intent.IntentHelper;

/**
 * 商品详情（简单页面）：显示带入的商品
 */
public class GoodsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting intent must carry the bean under EXTRA_GOODS; otherwise goods is null and
        // the next line throws.
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) getIntent().getSerializableExtra(IntentHelper.EXTRA_GOODS);
        TextView info = new TextView(this);
        // A null field prints as the text "null" through string concatenation.
        info.setText(goods.getGoodsName() + "\nID：" + goods.getId() + "\n" + goods.getImage());
        setContentView(info);
    }
}
