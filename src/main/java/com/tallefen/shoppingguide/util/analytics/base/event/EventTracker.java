/*
 * Logs a tracked event as one info line: "track|" followed by the event name, the params text and
 * the action type, joined with pipes.
 */
package com.tallefen.shoppingguide.util.analytics.base.event;

import android.content.Context;

import com.tallefen.shoppingguide.util.common.LogUtil;

/**
 * Stand-in for the outside analytics service: an event is only logged.
 */
public class EventTracker {

    public static void track(Context context, String event, EventParams params, String actionType) {
        LogUtil.i("track|" + event + "|" + params + "|" + actionType);
    }
}
