/*
 * Read-only pair of one brand's info and its title text; either part may be null, since no setters
 * are shown.
 */
package com.tallefen.shoppingguide.page.brand.data;

import com.tallefen.shoppingguide.page.brand.bean.BrandListItemData;

/**
 * 品牌页条目数据
 */
public class BrandItemData {

    private BrandListItemData brandInfo;
    private BrandTwoInfoData twoInfoData;

    public BrandListItemData getBrandInfo() {
        return brandInfo;
    }

    public BrandTwoInfoData getTwoInfoData() {
        return twoInfoData;
    }
}
