// Stand-in for the UGC capture SDK's start parameters (com.baidu.ugc), not served: the JSON the host
// starts a capture with (UgcSdk.StartData reads it back), and where the capture was entered from.
package com.baidu.ugc;

import org.json.JSONException;
import org.json.JSONObject;

public class UgcParams {
    public static final int ENTER_FROM_DEFAULT = 1;

    public static String buildParams(boolean preLogin, String topic, String preTab, String preLoc, int enterFrom, String source) {
        JSONObject params = new JSONObject();
        try {
            params.put("preLogin", preLogin);
            params.put("topic", topic);
            params.put("preTab", preTab);
            params.put("preLoc", preLoc);
            params.put("enterFrom", enterFrom);
            params.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    /** the start data's entry, ENTER_FROM_DEFAULT before a capture started */
    public static int getEnterFrom() {
        UgcSdk.StartData data = UgcSdk.getInstance().getStartData();
        return data != null ? data.enterFrom : ENTER_FROM_DEFAULT;
    }
}
