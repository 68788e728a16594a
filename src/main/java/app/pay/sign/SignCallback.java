/*
 * Handles the reply to the sign request sent by startSign, together with the channel code chosen
 * there. On success it ends timing "4", starts timing "205", hides the loading toast and launches
 * Alipay only for the matching logic type and channel. On failure it records stats, hides the
 * toast and passes code 20002 to reportSignError.
 */
package app.pay.sign;

import app.http2.ResultCallback;
import app.pay.session.CashierLog;

import com.baidu.poly.core.error.CashierError;

import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;
import app.pay.stat.StatsUtil;

import org.json.JSONObject;

/**
 * 发起签约请求后获取的结果
 */
public class SignCallback extends ResultCallback {

    private final AutoSignView autoSignView;

    /**
     * Empty when no channel was selected, so in that case the Alipay branch is never taken.
     */
    private final String payChannel;

    public SignCallback(AutoSignView autoSignView, String payChannel) {
        this.autoSignView = autoSignView;
        this.payChannel = payChannel;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the result is a JSONObject.
        onSignResult((JSONObject) result);
    }

    @Override
    public void onFailure(Throwable e, int errNo, String msg) {
        StatsUtil.recordEnd("4");
        //更新统计埋点，上报错误信息
        StatReporter.report(new StatEvent("1").addParam("errMsg",
                new CashierError("autoSign error --> " + msg, e).getErrorMessage()));
        CashierLog.logWithTag(AutoSignView.TAG, "callToSign#e:" + e.getMessage() + ",errNo:" + errNo + ",msg:" + msg);
        autoSignView.dismissToast();
        // msg serves as both the logged message and the popup text; an empty msg reports result 1
        // at once.
        autoSignView.reportSignError(20002, "errNo:" + errNo + ",msg:" + msg, msg);
    }

    public void onSignResult(final JSONObject response) {
        StatsUtil.recordEnd("4");
        StatsUtil.recordStart("205");
        CashierLog.logWithTag(AutoSignView.TAG, "callToSign#json:" + response.toString());
        autoSignView.dismissToast();
        String signLogicType = response.optString("signLogicType", "");
        String signInfo = response.optString("signInfo", "");
        // Both strings must match exactly. For any other combination this method does nothing
        // after dismissing the toast.
        if ("SING_TO_CHANNLE".equals(signLogicType) && "BAIDU-ALIPAY-WISE".equals(payChannel)) {
            autoSignView.signWithAliPay(signInfo);
        }
    }
}
