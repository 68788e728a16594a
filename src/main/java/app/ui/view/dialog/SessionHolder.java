package app.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import app.api.account.LoginApi;

/**
 * The host's action dialog for a mini-app's log-in: it belongs to the page that
 * asked for the log-in.
 */
public class SessionHolder extends Dialog {

    public SessionHolder(Activity activity, LoginApi.SessionRequest request, Bundle params) {
        super(activity);
        setOwnerActivity(activity);
    }
}
