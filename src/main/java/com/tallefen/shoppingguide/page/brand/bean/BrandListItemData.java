/*
 * Read-only brand entry: name, images, label and several figures kept as strings. It also holds a
 * jump target and a list of hot goods of the kind the banner holder shows, at most three per page.
 * Any field may be null if it was never filled.
 */
package com.tallefen.shoppingguide.page.brand.bean;

import com.tallefen.shoppingguide.aapush.bean.IntentDataBean;

import java.util.List;

/**
 * 品牌信息
 */
public class BrandListItemData {

    private String brandName;
    private String backgroundImg;
    private String brandLogo;
    private String label;
    private String maxQuanJia;
    private String discount;
    private String recentSale;
    private IntentDataBean jump;
    private List<BrandHotPushBean> hotPush;

    public String getBrandName() {
        return brandName;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getLabel() {
        return label;
    }

    public String getMaxQuanJia() {
        return maxQuanJia;
    }

    public String getDiscount() {
        return discount;
    }

    public String getRecentSale() {
        return recentSale;
    }

    public IntentDataBean getJump() {
        return jump;
    }

    public List<BrandHotPushBean> getHotPush() {
        return hotPush;
    }
}
