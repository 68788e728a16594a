package app.account2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.baidu.sapi2.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.account3.AccountManager;

/** Signs in as the app does: its SMS login opens the sign-in stand-in's page, where a name is sent. */
public final class StandInLogin {
    private StandInLogin() {
    }

    public static void signIn(String name) {
        AccountManager.getInstance().loginWithSms(null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, page).setup().get();
        ((EditText) login.findViewById(android.R.id.edit)).setText(name);
        login.findViewById(android.R.id.button1).performClick();
    }
}
