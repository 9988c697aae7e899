/*
 * Read-only round entry; the rush-buy list presenter URL-encodes its round_show string into the
 * goods query.
 */
package com.tallefen.shoppingguide.model;

import java.io.Serializable;

/**
 * 咚咚抢场次
 */
public class RushBuyRoundBean implements Serializable {

    private String round_show;

    public String getRound_show() {
        return round_show;
    }
}
