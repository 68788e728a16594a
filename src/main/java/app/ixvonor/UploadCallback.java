/*
 * Handles the reply to BosUploader's upload-info request: parseResponse reads the body, records
 * the server clock offset under the key it was given and parses JSON, after which onSuccess passes
 * that JSON with the object name to the caller's callback, while onFailure passes (null, null).
 */
package app.ixvonor;

import app.fileupload.FileUploadBridge;

import net.sydalor.ResponseCallback;

import okhttp3.Response;

import org.json.JSONObject;

public class UploadCallback extends ResponseCallback {

    public final FileUploadBridge.UploadResultCallback callback;
    public final BosUploader bosUploader;
    public final String objectName;
    public final String deltaKey;

    public UploadCallback(BosUploader bosUploader, String deltaKey, FileUploadBridge.UploadResultCallback callback, String objectName) {
        super();
        this.bosUploader = bosUploader;
        this.deltaKey = deltaKey;
        this.callback = callback;
        this.objectName = objectName;
    }

    @Override
    public JSONObject parseResponse(Response response, int statusCode) throws Exception {
        JSONObject jsonObject = null;
        // With no response or body this returns null; if onSuccess then receives it, the caller
        // gets null JSON but still the object name.
        if (response != null && response.body() != null) {
            String responseString = response.body().string();
            // The offset is saved before JSON parsing, so a body that fails to parse still updates
            // it; local time is taken after the body has been read.
            BosUploader.saveServerTimeDelta(response, System.currentTimeMillis(), deltaKey);
            jsonObject = new JSONObject(responseString);
        }
        return jsonObject;
    }

    @Override
    public void onSuccess(Object response, int statusCode) {
        notifyResult((JSONObject) response, statusCode);
    }


    public void notifyResult(JSONObject response, int statusCode) {
        if (callback != null) {
            callback.onResult(response, objectName);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (callback != null) {
            callback.onResult(null, null);
        }
    }
}
