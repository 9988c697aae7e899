/*
 * Single entry point that starts loading the rounds, each shown as its own page.
 */
package com.tallefen.shoppingguide.page.index.ddq.presenter;

public interface IndexDdqPresenter {

    void loadData();
}
