/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt:
 * its web view of the login, social login and forgotten-password pages. The stand-in's pages are
 * a back button, a user-name field and a button, one page at a time (so there is never a page to
 * go back to; the back button tells the back callback):
 * the login and social login buttons sign in as the named user (a social account as "QQ:name" and
 * so on) and tell the login listener; the forgotten-password button asks for nothing it could
 * check and tells the finish callback.
 */
package com.baidu.sapi2;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SapiWebView extends LinearLayout {
    /** Told when the page's back control is used. */
    public interface OnBackCallback {
        void onBack();
    }

    /** Told when the page is done and the screen may close. */
    public interface OnFinishCallback {
        void onFinish();
    }

    private OnBackCallback backCallback;
    private OnFinishCallback finishCallback;
    private com.baidu.sapi2.d.a.a loginListener;
    private final EditText name;
    private final Button submit;

    public SapiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        name = new EditText(context);
        name.setId(android.R.id.edit);
        name.setHint("用户名");
        name.setSingleLine(true);
        submit = new Button(context);
        submit.setId(android.R.id.button1);
        Button back = new Button(context);
        back.setId(android.R.id.button2);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (backCallback != null) {
                backCallback.onBack();
            }
        });
        addView(back);
        addView(name);
        addView(submit);
    }

    public void a(OnBackCallback callback) {
        backCallback = callback;
    }

    public void a(OnFinishCallback callback) {
        finishCallback = callback;
    }

    public void a(com.baidu.sapi2.d.a.a listener) {
        loginListener = listener;
    }

    /** Shows the login page. */
    public void a() {
        showSignIn("登录", "");
    }

    /** Shows the social login page of the given account kind. */
    public void a(com.baidu.sapi2.e.a.f socialType) {
        if (socialType == null) {
            return;
        }
        showSignIn(socialType.name() + " 登录", socialType.name() + ":");
    }

    /** Shows the forgotten-password page. */
    public void b() {
        submit.setText("找回密码");
        submit.setOnClickListener(v -> {
            if (!name.getText().toString().trim().isEmpty() && finishCallback != null) {
                finishCallback.onFinish();
            }
        });
    }

    /** The results of the SDK's own screens; the stand-in opens none. */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    public boolean canGoBack() {
        return false;
    }

    public void goBack() {
    }

    private void showSignIn(String action, final String prefix) {
        submit.setText(action);
        submit.setOnClickListener(v -> {
            String user = name.getText().toString().trim();
            if (user.isEmpty()) {
                if (loginListener != null) {
                    loginListener.a(-1, "请输入用户名");
                }
                return;
            }
            SapiAccountManager.getInstance().signIn(prefix + user);
            if (loginListener != null) {
                loginListener.a();
            }
        });
    }
}
