/*
 * Serializable payload for opening a goods detail page: id, image, name, a source type and a stats
 * builder, all held through plain accessors. GoodsDetailActivity reads it back from its intent
 * extra and shows the name, id and image.
 */
package com.tallefen.shoppingguide.model;

import com.tallefen.shoppingguide.util.analytics.base.event.EventBuilder;

import java.io.Serializable;

/**
 * 跳转商品详情所带的数据
 */
public class IntentGoodsDetailBean implements Serializable {

    private String id;
    private String image;
    private String goodsName;
    private int fromType;
    /**
     * Serialized together with the other fields, so when this field is set, EventBuilder must
     * itself be serializable or writing the intent extra fails.
     */
    private EventBuilder intentFromStat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public EventBuilder getIntentFromStat() {
        return intentFromStat;
    }

    public void setIntentFromStat(EventBuilder intentFromStat) {
        this.intentFromStat = intentFromStat;
    }
}
