package app.mini.swan.core.message.model;

/**
 * A message from the host to the mini-app's scripts: a type, and the fields each kind writes.
 */
public abstract class BaseMessage {
    public static final String TYPE_KEY = "type";

    public String type;

    /**
     * @param objectName name of the script object the fields are written to
     * @return the script statements that set this message's fields
     */
    public abstract String toQueryString(String objectName);
}
