/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the settings of the order
 * the cashier now shows, taken from its request.
 */
package app.pay.sdk.data.config;

import android.net.Uri;
import android.os.Bundle;

public class CashierConfig {
    private static final CashierConfig INSTANCE = new CashierConfig();

    private String source;
    private String userId;
    private String chainRule;
    private String cashierType;
    private String queryString;

    public static CashierConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the order's settings from its request; the status query names the order by all of its
     * string fields, URL-encoded.
     */
    public void update(Bundle order) {
        source = order.getString("source");
        userId = order.getString("userId");
        chainRule = order.getString("chainRule");
        cashierType = order.getString("cashierType");
        Uri.Builder query = new Uri.Builder();
        for (String key : order.keySet()) {
            Object value = order.get(key);
            if (value instanceof String) {
                query.appendQueryParameter(key, (String) value);
            }
        }
        queryString = query.build().getEncodedQuery();
    }

    public String getSource() {
        return source;
    }

    public String getUserId() {
        return userId;
    }

    public String getChainRule() {
        return chainRule;
    }

    public String getCashierType() {
        return cashierType;
    }

    public String getQueryString() {
        return queryString;
    }
}
