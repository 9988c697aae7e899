/*
 * Writes each page view or event as one pipe-separated info line through LogUtil; for example,
 * trackPage(ctx, "08:00") logs "page|08:00".
 */
package com.tallefen.shoppingguide.util.analytics;

import android.content.Context;

import com.tallefen.shoppingguide.util.common.LogUtil;

/**
 * Stand-in for the outside analytics service: page views and events are only logged.
 */
public class PageTracker {

    public static void trackPage(Context context, String page) {
        LogUtil.i("page|" + page);
    }

    public static void trackEvent(Context context, String eventId, String label, String name, String value) {
        // String concatenation turns any null part into the text null instead of throwing.
        LogUtil.i("event|" + eventId + "|" + label + "|" + name + "|" + value);
    }
}
