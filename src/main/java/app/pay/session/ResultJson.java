/*
 * Builds JSON result strings that hold the stored returnData and a message. The pay variants also
 * add orderId and either payInfo or payUrl. Call setResultFromBundle first: until then resultData
 * is null, and JSONObject.put with null drops the key.
 */
package app.pay.session;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultJson {
    public static String resultData;

    public static String buildResultString(String msg) {
        return buildResultObject(msg).toString();
    }

    public static String buildPayResultString(String orderId, String payInfo, String msg) {
        JSONObject object = buildResultObject(msg);
        try {
            // A null orderId, payInfo or payUrl leaves that key out instead of writing JSON null.
            object.put("orderId", orderId);
            object.put("payInfo", payInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public static String buildPayUrlResultString(String orderId, String payUrl, String msg){
        JSONObject object = buildResultObject(msg);
        try {
            object.put("orderId", orderId);
            object.put("payUrl", payUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * No bundle stores "", while a bundle without returnData stores null; the value then stays for
     * all later results.
     */
    public static void setResultFromBundle(Bundle bundle) {
        if (bundle != null) {
            resultData = bundle.getString("returnData");
        } else {
            resultData = "";
        }
    }

    public static JSONObject buildResultObject(String msg) {
        JSONObject object = new JSONObject();
        try {
            object.put("returnData", resultData);
            object.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
