package pay.model;

import org.json.JSONObject;

/**
 * A sign or unsign answer: the channel's signing state.
 */
public class SignInfoParser {
    public PaySignInfo signInfo;

    public static SignInfoParser parse(JSONObject json) {
        SignInfoParser parser = new SignInfoParser();
        parser.signInfo = PaySignInfo.fromJson(json);
        return parser;
    }
}
