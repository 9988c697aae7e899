/*
 * A FrameLayout base for tab views; subclasses must supply the Checkable methods isChecked,
 * setChecked and toggle.
 */
package com.tallefen.shoppingguide.page.index.category2.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 需要实现Checkable的TabLayout实现的ParentClass
 */
public abstract class CheckableTabLayout extends FrameLayout implements Checkable {

    public CheckableTabLayout(Context context ) {
        super(context );
    }

}
