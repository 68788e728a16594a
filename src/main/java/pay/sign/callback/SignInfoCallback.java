/*
 * Receives a sign status query outcome: an error message or a parsed status.
 */
package pay.sign.callback;

import pay.model.SignStatusParser;

public interface SignInfoCallback {
    void onFailure(String str);

    void onSuccess(SignStatusParser signStatusParser);
}
