/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The SDK's login and register page: a user name and a button that signs in as that user. Back
 * closes it without signing in.
 */
package com.baidu.sapi2.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.sapi2.CoreViewRouter;

public class LoginActivity extends Activity {
    public static final String EXTRA_REGISTER = "register";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getBooleanExtra(EXTRA_REGISTER, false) ? "注册" : "登录";
        setTitle(action);
        EditText name = new EditText(this);
        name.setId(android.R.id.edit);
        name.setHint("用户名");
        name.setSingleLine(true);
        Button submit = new Button(this);
        submit.setId(android.R.id.button1);
        submit.setText(action);
        submit.setOnClickListener(v -> {
            String user = name.getText().toString().trim();
            if (user.isEmpty()) {
                name.setError("请输入用户名");
                return;
            }
            CoreViewRouter.getInstance().signIn(user);
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.addView(name);
        root.addView(submit);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        CoreViewRouter.getInstance().cancel();
        super.onBackPressed();
    }
}
