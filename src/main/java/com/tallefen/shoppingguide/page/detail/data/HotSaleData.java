/*
 * Holds the hot-sale goods list; the getter returns the stored list itself, or null if it was
 * never set.
 */
package com.tallefen.shoppingguide.page.detail.data;

import com.tallefen.shoppingguide.page.detail.bean.StoreGoodsBean;

import java.util.List;

/**
 * 热销模块数据
 */
public class HotSaleData {

    private List<StoreGoodsBean> hotSaleList;

    public List<StoreGoodsBean> getHotSaleList() {
        return hotSaleList;
    }
}
