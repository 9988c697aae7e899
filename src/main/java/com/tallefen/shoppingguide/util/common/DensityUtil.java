/*
 * Converts dp to pixels and reads screen width and status bar height from the system Resources
 * rather than from an app Context, so values follow the device's default display metrics.
 */
package com.tallefen.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * 尺寸换算工具（基于系统显示参数）
 */
public class DensityUtil {

    public static int dp2px(double dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, so the height falls back to 0
        // instead of failing.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
