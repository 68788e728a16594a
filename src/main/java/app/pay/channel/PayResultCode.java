/*
 * Declares numeric payment outcome codes, shared message keys and one callback method that
 * receives a code with tip text.
 */
package app.pay.channel;

/**
 * 支付结果code
 */
public interface PayResultCode {


    int RESULT_SUCCESS = 0;

    int RESULT_FAIL = 1;

    int RESULT_CANCEL = 2;

    int RESULT_PROCESSING = 3;

    int RESULT_ERROR = 6;

    String QUERY_FAILURE_MESSAGE = "支付结果查询失败，请重试";
    String WX_NOT_INSTALLED = "wx_not_installed";
    String WX_VERSION_NOT_SUPPORTED = "wx_version_not_supported";

    void onResult(int resultCode, String tips);

}
