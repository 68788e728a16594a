package app.event;

import org.json.JSONObject;

import app.mini.swan.core.message.QueryFormatter;
import app.mini.swan.core.message.model.BaseMessage;

/**
 * A message to the mini-app's pages: its data, a JSON object, handed to the page scripts as the
 * "message" event.
 */
public class MessageEvent extends BaseMessage {
    public static final String TYPE = "message";

    public JSONObject data;

    public MessageEvent() {
        type = TYPE;
    }

    @Override
    public String toQueryString(String objectName) {
        return QueryFormatter.format(objectName, "data", data == null ? null : data.toString());
    }
}
