/*
 * Maps numeric error numbers to named constants, each with a message that can be replaced at run
 * time; valueOf(int) turns a raw number back into its constant.
 */
package com.baidu.kc.network;

public enum ErrorCode {
    SUCCESS(0, "请求成功"),
    /** 内部错误 */
    INTERNAL_ERROR(1000, "内部错误"),
    /** 参数错误 */
    PARAM_ERR(1001, "参数错误"),
    /** 用户没有登录 */
    USER_NOT_LOGIN(1002, "用户没有登录"),
    /** 用户被封禁 */
    USER_FORBIDDEN(1003, "用户被封禁"),
    /** 用户无权限 */
    USER_NOT_ALLOW(1004, "用户无权限"),
    /** 拒绝请求 */
    REQUEST_REFUSED(1005, "拒绝请求"),
    /** 接口未找到 */
    API_NOT_FOUND(1006, "接口未找到"),
    /** 用户不存在 */
    USER_NOT_EXIST(1007, "用户不存在"),
    /** 非法客户端请求 */
    INVALID_REQUEST(1008, "非法客户端请求"),
    /** 重复客户端请求 */
    DUPLICATE_REQUEST(1009, "重复客户端请求"),
    /** 申请媒体资源失败 */
    VIDEO_APPLY_FAILED(300005, "申请媒体资源失败"),
    /** 上传图片失败 */
    UPLOAD_COVER_FAILED(300006, "上传图片失败"),
    // 词条
    LEMMA_NOT_EXIST(500001, "词条不存在"),

    SUBMIT_PARAM_ERR(100000, "提交参数错误"),
    INVALID_VIDEO(300008, "无效视频"),
    INVALID_OPERATION(100001, "非法操作"),
    USER_NOT_BIND(400002, "未邀请用户"),
    USER_NOT_VALIDATE(400003, "未认证用户"),
    VIDEO_AUDITING(300007, "视频审核中"),
    VIDEO_PUBLISH_ERROR(300001, "视频发布失败"),
    VIDEO_REPEAT(300009, "视频重复提交"),
    SYSTEM_ALERT(10000, "错误弹窗提示"),
    ANTISPAM_ERROR(10001, "antispam验证错误"),

    COMMON_ERR(500, "网络异常"),
    UPIMG_UPLOAD(501, "服务错误"),
    ERROR_WITH_MESSAGE(800, ""),
    NETWORK_ERROR(-2, "网络错误"),

    FAIL(-100680004,"操作失败"),
    UNKNOWN(-1, "网络异常");

    public final int errNo;
    /**
     * Not final, and each constant is a single shared instance, so setInfo changes the message
     * every later user of that constant sees.
     */
    public String info;

    ErrorCode(int errNo, String info) {
        this.errNo = errNo;
        this.info = info;
    }

    public String getErrorInfo() {
        return info;
    }

    public int getErrorNo() {
        return errNo;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // Joins number and message with a colon, e.g. PARAM_ERR gives "1001:参数错误".
        return errNo + ":" + info;
    }

    /**
     * Scans constants in declaration order and returns the first errNo match; an unlisted number
     * such as 42 yields UNKNOWN (-1).
     */
    public static ErrorCode valueOf(int errNo) {
        for (ErrorCode code : ErrorCode.values()) {
            if (code.errNo == errNo) {
                return code;
            }
        }

        return ErrorCode.UNKNOWN;
    }
}
