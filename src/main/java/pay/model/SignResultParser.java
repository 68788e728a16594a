package pay.model;

import org.json.JSONObject;

/**
 * A sign-result answer: code 0 when the agreement was signed, with the server's message.
 */
public class SignResultParser {
    public int code;
    public String msg;

    public static SignResultParser parse(JSONObject json) {
        SignResultParser parser = new SignResultParser();
        parser.code = json.optInt("code", -1);
        parser.msg = json.optString("msg");
        return parser;
    }
}
