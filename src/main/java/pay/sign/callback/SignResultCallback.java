/*
 * Receives a sign result query outcome: an error message or a parsed result.
 */
package pay.sign.callback;

import pay.model.SignResultParser;

public interface SignResultCallback {
    void onFailure(String str);

    void onSuccess(SignResultParser signResultParser);
}
