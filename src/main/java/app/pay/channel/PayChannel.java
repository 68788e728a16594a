/*
 * Defines channel identifier strings and a plain holder for a channel's JSON payload, result code
 * and message.
 */
package app.pay.channel;

import org.json.JSONObject;

/**
 * 支付渠道
 */

public class PayChannel {

    public static final String ALIPAY_CHANNEL = "BAIDU-ALIPAY-WISE";
    public static final String BAIFUBAO_CHANNEL = "BAIDU-BAIFUBAO-WISE";
    public static final String SUPER_WECHAT_CHANNEL = "BAIDU-SUPER-WECHAT-WISE";
    public static final String CHINAPAY_WECHAT_CHANNEL = "BAIDU-CHINAPAY-WECHAT";
    public static final String QUICKPAY_CHANNEL = "BAIDU-QUICKPAY";
    public static final String ALIPAY_HUABEI_PAY_CHANNEL = "BAIDU-ALIPAY-WISE-HUABEI-PAY";
    public static final String ALIPAY_HUABEI_INSTALLMENT_CHANNEL =
            "BAIDU-ALIPAY-WISE-HUABEI-INSTALLMENT";

    public static final String CHINAPAY_B2C_CHANNEL = "BAIDU-CHINAPAY-B2C";
    public static final String DRMB_CHANNEL = "BAIDU-DRMB-WISE";
    public static final String BOC_DRMB_CHANNEL = "BAIDU-BOC-DRMB-WISE";
    /**
     * QueryCallback compares the current channel with this value to treat status 1 with payStatus
     * 5 as success.
     */
    public static final String ALIPAY_ZHIMA_CHANNEL = "BAIDU-ALIPAY-ZHIMA-WISE";

    /**
     * These public fields have no defaults, so each stays null until a caller assigns it.
     */
    public JSONObject payload;
    public String code;
    public String message;
}
