/*
 * Runs HTTP calls on a shared thread pool and hands the result back on the main thread. get and
 * post both go through request, which builds the URL, adds the login token and any form body, and
 * parses a 200 response with Gson into the caller's Type. Every request ends in exactly one
 * callback: onSuccess with the parsed data, or onFailure with whatever was thrown. Callers may
 * therefore update views directly inside the callbacks.
 */
package com.tallefen.shoppingguide.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app1219142.R;
import com.google.gson.Gson;
import com.tallefen.shoppingguide.util.common.LoginUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台接口：请求在后台线程执行，结果（JSON按字段名读入Bean）或失败在主线程回调。
 * 接口地址取设置 "settings" 中的 "base_url"，默认为资源 base_url。
 */
public class ApiClient {

    public static final String PREFS_SETTINGS = "settings";
    public static final String KEY_BASE_URL = "base_url";

    /**
     * A cached pool starts a new thread whenever none is idle, so concurrent requests are never
     * queued behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(Exception e);
    }

    /**
     * Uses the saved preference when present, else the resource default; request joins it to the
     * path without a separator, so the base itself must supply any trailing slash.
     */
    private static String getBaseUrl(Context context) {
        return context.getSharedPreferences(PREFS_SETTINGS, Context.MODE_PRIVATE)
                .getString(KEY_BASE_URL, context.getString(R.string.base_url));
    }

    public static <T> void get(Context context, String path, Type type, Callback<T> callback) {
        request(context, "GET", path, null, type, callback);
    }

    public static <T> void post(Context context, String path, String form, Type type, Callback<T> callback) {
        request(context, "POST", path, form, type, callback);
    }

    private static <T> void request(Context context, final String method, String path, final String form,
                                    final Type type, final Callback<T> callback) {
        // URL and token are read on the calling thread before the hand-off, so the Context is not
        // touched from the worker thread.
        final String url = getBaseUrl(context) + path;
        final String token = LoginUtil.getToken(context);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T data = null;
                Exception error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestMethod(method);
                    // The token header is sent only when logged in; with a null token the request
                    // still goes out without it.
                    if (token != null) {
                        connection.setRequestProperty("token", token);
                    }
                    // Only post passes a form; get passes null, so it never opens an output stream
                    // or sets a content type.
                    if (form != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = connection.getOutputStream();
                        out.write(form.getBytes("UTF-8"));
                        out.close();
                    }
                    // Any status other than 200, including other 2xx codes, is turned into an
                    // IOException so it reaches onFailure.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException(method + " " + url + ": HTTP " + connection.getResponseCode());
                    }
                    InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                    data = GSON.fromJson(reader, type);
                    reader.close();
                } catch (Exception e) {
                    error = e;
                }
                deliver(callback, data, error);
            }
        });
    }

    /**
     * Posts to the main looper so callbacks run on the UI thread; a non-null error always wins
     * over data.
     */
    private static <T> void deliver(final Callback<T> callback, final T data, final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onFailure(error);
                } else {
                    callback.onSuccess(data);
                }
            }
        });
    }
}
