/*
 * Read-only title and subtitle text, held by BrandItemData.
 */
package com.tallefen.shoppingguide.page.brand.data;

/**
 * 信息栏目文字
 */
public class BrandTwoInfoData {

    private String title;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
