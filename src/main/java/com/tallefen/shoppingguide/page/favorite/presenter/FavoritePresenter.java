/*
 * Contract for the favorites screen: init wires the views once, then requestData loads the list
 * with a load-type code.
 */
package com.tallefen.shoppingguide.page.favorite.presenter;

public interface FavoritePresenter {

    void init();

    void requestData(int loadType);
}
