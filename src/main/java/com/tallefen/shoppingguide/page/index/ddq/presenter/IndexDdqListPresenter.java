package com.tallefen.shoppingguide.page.index.ddq.presenter;

/**
 * Contract for one round's goods list: initData wires the views, loadGoodsList fetches with a load
 * code, and setCurrentPosition updates the floating counter.
 */
public interface IndexDdqListPresenter {

    void initData();

    void loadGoodsList(int loadType);

    void setCurrentPosition(int position);
}
