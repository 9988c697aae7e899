/*
 * Shows a single button. A click saves a new random UUID string through LoginUtil.saveToken and
 * finishes, so the calling screen resumes with a token stored.
 */
package com.tallefen.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tallefen.shoppingguide.util.common.LoginUtil;

import java.util.UUID;

/**
 * Stand-in for the outside sign-in service: one button stores a new user token (the one
 * LoginUtil.isLogin reads and the API client sends) and finishes. No account is checked.
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A different value is generated on every click.
                LoginUtil.saveToken(UserLoginActivity.this, UUID.randomUUID().toString());
                finish();
            }
        });
        setContentView(login);
    }
}
