package app.component.base;

/**
 * The outcome of inserting, updating or removing a native component of a page: code 0, or a
 * failure code and its reason.
 */
public class ComponentResult {
    public final int code;
    public final String message;

    public ComponentResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ComponentResult success() {
        return new ComponentResult(0, "success");
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
