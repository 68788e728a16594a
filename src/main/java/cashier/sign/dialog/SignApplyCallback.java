/*
 * Receives the apply-sign response. Both paths first dismiss the loading view, then either end
 * with reason 1 and code 1000 or store the fields and show the prompt.
 */
package cashier.sign.dialog;

import android.text.TextUtils;

import app.http2.ResultCallback;

import org.json.JSONObject;

public class SignApplyCallback extends ResultCallback {

    private final ApplySignDialog owner;

    public SignApplyCallback(ApplySignDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess(final Object json) {

        handleSignInfo((JSONObject) json);
    }

    @Override
    public void onError(Throwable e, String msg) {
        ApplySignDialog.dismissLoading(owner);
        ApplySignDialog.finishWithResult(owner, 1, 1000, "server apply sign error,msg:" + msg);
    }

    public void handleSignInfo(JSONObject jsonResponse) {

        ApplySignDialog.dismissLoading(owner);
        // All three fields must be non-empty; if any is missing, or the response is null, the flow
        // ends with "server param less" and the prompt never shows.
        if (jsonResponse == null
                || TextUtils.isEmpty(jsonResponse.optString("signInfo"))
                || TextUtils.isEmpty(jsonResponse.optString("signLogicType"))
                || TextUtils.isEmpty(jsonResponse.optString("payChannel"))) {
            ApplySignDialog.finishWithResult(owner, 1, 1000, "server param less ");
            return;
        }
        ApplySignDialog.setPayChannel(owner,jsonResponse.optString("payChannel"));
        ApplySignDialog.setSignInfo(owner,jsonResponse.optString("signInfo"));
        ApplySignDialog.setChannelType(owner,jsonResponse.optString("signLogicType"));
        // The setters run first because bindPromptData reads channelType to pick the button
        // listener.
        ApplySignDialog.showSignPrompt(owner,jsonResponse);
    }


}
