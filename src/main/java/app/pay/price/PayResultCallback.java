package app.pay.price;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the price the server calculated for a choice (a coupon, a market).
 */
public interface PayResultCallback {
    void onResult(CalculateResult result);

    /**
     * status: 0 priced, else the server's error level (2 when it could not be read); code 0 lets
     * the choice stand.
     */
    class CalculateResult {
        public int status;
        public int code;
        public String message;
        public long totalAmount;
        public long userPayAmount;
        public String usedHostMarketingDetail;
        /** The server's state of each promotion of the order, as it sent them. */
        public List<JSONObject> promotionStatus;
        /** The Huabei instalment plans the server offers for the price. */
        public List<JSONObject> huabeiDetail;

        /** Reads the promotion states of the price answer. */
        public static class PromotionParser {
            public static List<JSONObject> parse(JSONArray array) {
                return objects(array);
            }
        }

        /** Reads the instalment plans of the price answer. */
        public static class HuabeiParser {
            public static List<JSONObject> parse(JSONArray array) {
                return objects(array);
            }
        }

        /** The objects of the array in order; none for a missing array. */
        static List<JSONObject> objects(JSONArray array) {
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(item);
                }
            }
            return list;
        }
    }
}
