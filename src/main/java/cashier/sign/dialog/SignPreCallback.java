/*
 * Receives the channel's reply after startSign passes signInfo to channelAuth.
 */
package cashier.sign.dialog;

import app.http2.ResultCallback;

import org.json.JSONObject;

public class SignPreCallback extends ResultCallback {

    private final ApplySignDialog owner;

    public SignPreCallback(ApplySignDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess(final Object json) {

        handlePreSuccess((JSONObject) json);
    }

    public void handlePreSuccess(JSONObject jsonUserResult) {

        String log = SignPreCallback.class.getSimpleName() + ":onPreSuccess";
        // If the dialog has already been dismissed, the reply is dropped; otherwise the launching
        // task is brought back to the front before onApplyResult handles the code.
        if (ApplySignDialog.isShowingDialog(owner)) {

            ApplySignDialog.bringTaskToFront(owner);
            ApplySignDialog.handleApplyResult(owner,jsonUserResult);
            log = SignPreCallback.class.getSimpleName() + ":onSuccess";
        }
    }

}
