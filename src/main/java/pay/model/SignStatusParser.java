package pay.model;

import org.json.JSONObject;

/**
 * A sign-info answer: the agreement's status (200 signed, 300 signing, 400 not signed).
 */
public class SignStatusParser {
    public int signStatus;
    public String payChannel;

    public static SignStatusParser parse(JSONObject json) {
        SignStatusParser parser = new SignStatusParser();
        parser.signStatus = json.optInt("signStatus");
        parser.payChannel = json.optString("pay_channel");
        return parser;
    }
}
