/*
 * Turns a price calculation response into a CalculateResult and passes it to the callback field,
 * which must be set before the request completes. The response arrives as JSON text and is parsed
 * here. Transport failures and parse errors both produce status 2 with a localized default error
 * message. The overrides below ask the base request for caching and a JSON request body.
 */
package app.pay.price;

import app.resource.ids.AppResources;
import app.core.AppContextProvider;
import app.http2.ResultCallback;

import org.json.JSONObject;

public class PriceCallback extends ResultCallback {

    /**
     * Must be non-null before onFailure or onSuccess runs, since both call it without checking.
     */
    public PayResultCallback callback;

    @Override
    public void onFailure(Throwable cause, int statusCode, String content) {
        PayResultCallback.CalculateResult result = new PayResultCallback.CalculateResult();
        result.status = 2;
        result.message = AppContextProvider.getContext().getResources()
                .getString(AppResources.StringRes2.calculate_price_default_error);
        callback.onResult(result);
    }

    @Override
    public void onSuccess(Object response) {
        // The response is expected to be a String. The cast sits outside parseResponse's try, so
        // any other type throws here instead of becoming status 2.
        parseResponse((String) response);
    }

    public void parseResponse(String response) {
        PayResultCallback.CalculateResult result = new PayResultCallback.CalculateResult();
        try {
            JSONObject object = new JSONObject(response);
            int errno = object.optInt("errno");
            // An absent errno also reads as 0 and takes the success path.
            if (errno == 0) {
                result.status = 0;
                result.message = object.optString("msg");

                // If data is missing, dataObject is null and the next line throws. The catch below
                // turns that into status 2 with the default message.
                JSONObject dataObject = object.optJSONObject("data");
                result.totalAmount = dataObject.optLong("totalAmount");
                result.userPayAmount = dataObject.optLong("userPayAmount");
                result.usedHostMarketingDetail = dataObject.optString("usedhostMarketingDetail");
                result.promotionStatus =
                        PayResultCallback.CalculateResult.PromotionParser.parse(dataObject
                                .optJSONArray("promotionStatus"));
                result.huabeiDetail =
                        PayResultCallback.CalculateResult.HuabeiParser.parse(dataObject
                                .optJSONArray("huabeiDetail"));

            } else {
                // The server's errorLevel becomes the status, defaulting to 2 when absent, and the
                // server message is passed through.
                result.status = object.optInt("errorLevel", 2);
                result.message = object.optString("msg");
            }
        } catch (Exception e) {
            result.status = 2;
            result.message = AppContextProvider.getContext().getResources()
                    .getString(AppResources.StringRes2.calculate_price_default_error);
        }
        // Runs once per response, whichever branch filled the result.
        callback.onResult(result);
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public boolean isJsonRequest() {
        return true;
    }

}
