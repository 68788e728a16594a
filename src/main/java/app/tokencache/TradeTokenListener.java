/*
 * Receives the result of the token request, expects a Map from token type to token, and stores the
 * "tspd_trade" entry through TradeToken.setToken.
 */
package app.tokencache;

import java.util.Map;

import app.http2.ResultCallback;

public class TradeTokenListener extends ResultCallback {

    @Override
    public void onSuccess(final Object result) {
        handleTokens((Map<String, String>)result);
    }

    public void handleTokens(Map<String, String> result) {
        if (result != null) {
            if (result.containsKey("tspd_trade")) {
                TradeToken.setToken(result.get("tspd_trade"));
            }
        }
    }
}
