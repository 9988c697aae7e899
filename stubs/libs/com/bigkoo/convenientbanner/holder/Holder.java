/*
 * Stand-in for the ConvenientBanner library, which no registry serves: a page of the banner.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void update(Context context, int position, T data);
}
