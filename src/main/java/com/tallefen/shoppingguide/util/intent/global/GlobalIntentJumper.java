/*
 * Opens the URL carried by jump data with an ACTION_VIEW intent, so the system chooses which app
 * handles it.
 */
package com.tallefen.shoppingguide.util.intent.global;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tallefen.shoppingguide.aapush.bean.IntentDataBean;
import com.tallefen.shoppingguide.util.analytics.base.event.EventBuilder;

/**
 * 通用跳转：打开跳转数据所带的链接
 */
public class GlobalIntentJumper {

    public static void jump(IntentDataBean jump, EventBuilder statSource, Activity activity) {
        // A null jump or an empty URL simply returns; apart from the URL, no field of the jump
        // affects what is opened here.
        if (jump == null || TextUtils.isEmpty(jump.getUrl())) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jump.getUrl())));
    }
}
