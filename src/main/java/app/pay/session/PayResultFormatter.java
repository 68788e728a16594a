package app.pay.session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result text handed to the pay caller: a JSON object of the status code, the order number and
 * the message.
 */
public class PayResultFormatter {
    public static String format(int statusCode, String payOrderNo, String msg) {
        JSONObject result = new JSONObject();
        try {
            result.put("statusCode", statusCode);
            result.put("payOrderNo", payOrderNo);
            result.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }
}
