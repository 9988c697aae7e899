/*
 * Holds a row whose only bound view is a FrameLayout base. The constructor binds that frame and
 * keeps the activity and its application context. No method here fills or changes the row
 * afterwards.
 */
package com.tallefen.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1219142.R;

/**
 * 彻底隐藏
 */
public class GoodsDetailModuleEmptyVH extends RecyclerView.ViewHolder {
    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    private Activity activity;
    private Context appContext;

    public GoodsDetailModuleEmptyVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
    }
}
