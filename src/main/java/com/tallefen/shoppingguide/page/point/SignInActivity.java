/*
 * Posts an empty body to the "sign" endpoint as soon as the screen is created. It shows progress
 * text, which the callback replaces with a success or failure message without reading the response
 * content. Each new creation of the activity posts again.
 */
package com.tallefen.shoppingguide.page.point;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallefen.shoppingguide.network.ApiClient;

/**
 * 签到：打开即向后台签到，并显示结果
 */
public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView result = new TextView(this);
        result.setText("签到中...");
        setContentView(result);
        ApiClient.post(this, "sign", "", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                result.setText("签到成功");
            }

            @Override
            public void onFailure(Exception e) {
                result.setText("签到失败");
            }
        });
    }
}
