/*
 * Holds an analytics event's page code, action type and properties. Each setter returns the same
 * instance, so calls chain. build() joins page code and action type into one event name. take()
 * returns the held Properties object itself, so a caller's changes to it show up here too.
 */
package com.tallefen.shoppingguide.util.analytics.base.event;

import java.io.Serializable;
import java.util.Properties;

/**
 * 统计事件（也作为跳转的统计来源传递）
 */
public class EventBuilder implements Serializable {

    private String actionType = "";
    private String pageCode = "";
    private Properties properties = new Properties();

    public EventBuilder actionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    public EventBuilder pageCode(String pageCode) {
        this.pageCode = pageCode;
        return this;
    }

    /**
     * Stores the given object as it is; passing null replaces the initial empty map, and take()
     * then returns null.
     */
    public EventBuilder properties(Properties properties) {
        this.properties = properties;
        return this;
    }

    public String getActionType() {
        return actionType;
    }

    /**
     * Joins with a dot in page-then-action order; for example, pageCode "home" and actionType
     * "click" give "home.click".
     */
    public String build() {
        return pageCode + "." + actionType;
    }

    public Properties take() {
        return properties;
    }
}
