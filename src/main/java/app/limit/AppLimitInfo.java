package app.limit;

/**
 * 一次失败的说明：类型、错误码、信息与详情，可链式设置
 */
public class AppLimitInfo {
    public long type;
    public long code;
    public String message;
    public String detail;

    public AppLimitInfo setType(long type) {
        this.type = type;
        return this;
    }

    public AppLimitInfo setCode(long code) {
        this.code = code;
        return this;
    }

    public AppLimitInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public long getLimitType() {
        return type;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AppLimitInfo setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    @Override
    public String toString() {
        return "AppLimitInfo{type=" + type + ", code=" + code + ", message=" + message + ", detail=" + detail + "}";
    }
}
