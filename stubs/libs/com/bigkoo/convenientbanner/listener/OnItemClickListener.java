/*
 * Stand-in for the ConvenientBanner library, which no registry serves: a page click callback.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
