/*
 * Wraps a Properties map behind a factory so it can be handed to EventTracker, whose log line
 * prints it through toString(); String.valueOf prints a null map as null.
 */
package com.tallefen.shoppingguide.util.analytics.base.event;

import java.util.Properties;

/**
 * 统计事件参数
 */
public class EventParams {

    private final Properties properties;

    private EventParams(Properties properties) {
        this.properties = properties;
    }

    public static EventParams from(Properties properties) {
        return new EventParams(properties);
    }

    @Override
    public String toString() {
        return String.valueOf(properties);
    }
}
