/*
 * Sends app messages to the Android log under one shared tag at debug, info or error level; the
 * tests read the info lines back through Robolectric's ShadowLog.
 */
package com.tallefen.shoppingguide.util.common;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
