/*
 * Keeps the sign-in token in the private "user" preferences file. Signed in means only that a
 * non-empty token is stored, so a null or empty token both count as signed out.
 */
package com.tallefen.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 登录状态：登录后保存的用户token
 */
public class LoginUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", null);
    }

    public static void saveToken(Context context, String token) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a getToken or isLogin call right after already sees the new token.
        prefs(context).edit().putString("token", token).apply();
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }
}
