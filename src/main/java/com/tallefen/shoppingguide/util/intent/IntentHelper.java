/*
 * Opens the goods detail screen. Both overloads end in the first one, which puts an
 * IntentGoodsDetailBean under EXTRA_GOODS and starts GoodsDetailActivity from the given activity.
 * The StoreGoodsBean overload first builds that bean from the store goods.
 */
package com.tallefen.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.tallefen.shoppingguide.model.IntentGoodsDetailBean;
import com.tallefen.shoppingguide.page.detail.GoodsDetailActivity;
import com.tallefen.shoppingguide.page.detail.bean.StoreGoodsBean;

/**
 * 页面跳转
 */
public class IntentHelper {

    /**
     * The detail screen, and the tests, read the bean back under this key with
     * getSerializableExtra.
     */
    public static final String EXTRA_GOODS = "intent_goods";

    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean goods) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS, goods);
        activity.startActivity(intent);
    }

    public static void toGoodsDetail(Activity activity, StoreGoodsBean goods) {
        // Only id, image and title are copied, the title becoming the goods name; nothing else
        // from the store bean reaches the detail screen.
        IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
        detailBean.setId(goods.getId());
        detailBean.setImage(goods.getImage());
        detailBean.setGoodsName(goods.getTitle());
        toGoodsDetail(activity, detailBean);
    }
}
