/*
 * Extends ResultCallback so that onError, after the superclass handling, stores a tag from the
 * error: an empty string for an Integer, the text for a String, the message for a Throwable.
 */
package app.async;

/**
 * 统一消息处理.
 *
 */
public class MessageCallback<T> extends ResultCallback<T> {

    public MessageCallback() {
        super();
    }

    public MessageCallback(boolean isMain) {
        super(isMain);
    }

    /**
     * 统一异常处理.
     */
    @Override
    public void onError(Object ex) {
        super.onError(ex);
        if (ex != null) {
            if (ex instanceof Integer) {
                setTag("");
            } else if (ex instanceof String) {
                setTag(ex.toString());
            } else if(ex instanceof Throwable) {
                setTag(((Throwable)ex).getMessage());
            }
        }
    }
}
