/*
 * Hot goods item shown in the brand banner: id, picture, title, sell-point text and a flag that
 * shows or hides that text. Only the flag has a setter here.
 */
package com.tallefen.shoppingguide.page.brand.bean;

/**
 * 品牌爆款商品
 */
public class BrandHotPushBean {

    private String id;
    private String pic;
    private String dtitle;
    private String sellDear;
    private boolean showSellPoint;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getDtitle() {
        return dtitle;
    }

    public String getSellDear() {
        return sellDear;
    }

    public boolean isShowSellPoint() {
        return showSellPoint;
    }

    public void setShowSellPoint(boolean showSellPoint) {
        this.showSellPoint = showSellPoint;
    }
}
