/*
 * Goods row as received: prices, counts and the coupon kept as strings, and flags kept as ints.
 * The favorites code treats is_invalid equal to 1 as an invalid item, dimming and counting it.
 */
package com.tallefen.shoppingguide.page.detail.bean;

/**
 * 商品
 */
public class StoreGoodsBean {

    private String id;
    private String image;
    private String title;
    private String price;
    private String original_price;
    private String coupon_value;
    private String sell_num;
    private String price_tag;
    private int is_tmall;
    private int is_video;
    private int is_invalid;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getPrice_tag() {
        return price_tag;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public int getIs_video() {
        return is_video;
    }

    public int getIs_invalid() {
        return is_invalid;
    }
}
