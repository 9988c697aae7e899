/*
 * Opens the system wireless settings screen, either directly or from a click listener attached to
 * a link such as the error view's go-to-settings text.
 */
package com.tallefen.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 打开系统网络设置
 */
public class NetworkSettingsNavigator {

    public static void open(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * 错误页面的“去设置网络”：点击打开网络设置
     */
    public static void openOnClick(View link, final Activity activity) {
        // Setting the listener replaces any listener the view already had; the activity is
        // captured as final so the anonymous class can start the settings screen later.
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(activity);
            }
        });
    }
}
