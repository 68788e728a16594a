package swan.pms.model;

/**
 * PMS 请求或下载的结果：错误码与说明
 */
public class ActionResult {
    public final int code;
    public final String message;

    public ActionResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ActionResult{code=" + code + ", message=" + message + "}";
    }
}
