/*
 * Serializable jump target made of an int kind and a URL, set and read through plain accessors
 * that store values unchecked.
 */
package com.tallefen.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 推送/跳转数据：type 6 为链接
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
