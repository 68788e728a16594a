/*
 * Contract for a scope-based modal. It returns a SwanAlertDialog builder made from the app,
 * ScopeInfo and JSON, decides per scope whether to show or dismiss, and exposes its content view.
 */
package app.host.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import org.json.JSONObject;

import app.dialog.SwanAlertDialog;
import app.runtime.SwanApp;
import app.setting.oauth.ScopeInfo;

public interface ModalDialog {
    SwanAlertDialog.Builder createDialog(Context context, SwanApp app, ScopeInfo scopeInfo, JSONObject jsonObject, DialogInterface.OnClickListener listener);
    void show();

    boolean canDismiss(ScopeInfo scopeInfo);

    void dismiss();

    boolean canShow(ScopeInfo scopeInfo);

    void onDestroy();


    View getContentView();
}
