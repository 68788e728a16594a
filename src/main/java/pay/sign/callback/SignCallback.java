/*
 * Receives the outcome of a sign request: an error message or parsed sign info.
 */
package pay.sign.callback;

import pay.model.SignInfoParser;

public interface SignCallback {
    void onFailure(String str);

    void onSuccess(SignInfoParser signInfoParser);
}
