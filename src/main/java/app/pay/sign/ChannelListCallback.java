/*
 * Applies the channel-list response to AutoSignView: it sets the title and button texts and the
 * price visibility, builds channels from "signChannels", shows the tip, configures the stay
 * dialog, restores the button and animates the panel height. A missing or empty channel array is
 * sent to onFailure, which reports error 20001 through reportSignError unless channels were
 * already loaded.
 */
package app.pay.sign;

import android.text.TextUtils;
import android.view.View;

import app.http2.ResultCallback;
import app.pay.session.CashierLog;

import com.baidu.poly.core.error.CashierError;
import com.baidu.poly.core.error.CashierException;
import com.baidu.poly.widget.autosign.ErrorObserver;

import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;
import app.pay.stat.StatsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 渠道列表回调
 */
public class ChannelListCallback extends ResultCallback {

    private final AutoSignView autoSignView;

    public ChannelListCallback(AutoSignView autoSignView) {
        this.autoSignView = autoSignView;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the result is a JSONObject.
        onChannelListLoaded((JSONObject) result);
    }

    public void onChannelListLoaded(JSONObject response) {
        CashierLog.logWithTag(AutoSignView.TAG, "requestChannelList onSuccess result=" + response.toString());
        //获得titlePrompt和buttonPrompt
        autoSignView.titlePrompt = response.optString("titlePrompt", "开通试用");
        autoSignView.titleText.setText(autoSignView.titlePrompt);
        autoSignView.buttonPrompt = response.optString("buttonPrompt", "立即开通");
        //默认不展示
        if (response.optBoolean("showAmountFlag", false)) {
            autoSignView.priceLayout.setVisibility(View.VISIBLE);
            autoSignView.priceText.setShowPrice(0L);
        } else {
            autoSignView.priceLayout.setVisibility(View.GONE);
        }
        //解析渠道列表
        JSONArray paychannelArray = response.optJSONArray("signChannels");
        if (paychannelArray != null && paychannelArray.length() > 0) {
            // Each JSON entry is wrapped in an ErrorObserver in array order; a non-object entry
            // gives null from optJSONObject and is passed to the constructor unchanged.
            ErrorObserver[] tempChannelList = new ErrorObserver[paychannelArray.length()];
            for (int i = 0; i < paychannelArray.length(); i++) {
                tempChannelList[i] = new ErrorObserver(paychannelArray.optJSONObject(i));
            }
            // The field is assigned before refreshChannelList, which reads it, and before
            // animatePopHeight, which counts it.
            autoSignView.channels = tempChannelList;
            autoSignView.refreshChannelList();
            //显示提示文案
            String signPromptData = response.optString("signPromptData", "");
            // The tip text is shown only when it is non-empty, and tipContent's visibility then
            // adds to the animated height.
            if (!TextUtils.isEmpty(signPromptData)) {
                autoSignView.tipContent.setVisibility(View.VISIBLE);
                autoSignView.tipText.setText(signPromptData);
            } else {
                autoSignView.tipText.setVisibility(View.GONE);
            }
            //关闭操作的二次弹窗
            JSONObject closeDialog = response.optJSONObject("closeDialog");
            // closeDialog is null when the key is missing and is passed on unchanged. The button
            // reset and the height animation that follow must run after channels and the price and
            // tip visibility are set, because animatePopHeight reads them.
            autoSignView.getStayDialogController().parseConfig(closeDialog);
            //初始化按钮状态
            autoSignView.resetSignButton();
            //刷新页面高度
            autoSignView.animatePopHeight();
            StatsUtil.recordStart("204");
            StatsUtil.flush();
        } else {
            // onFailure is called directly with errNo -1; on a first load channels is still null
            // here, so error 20001 is reported.
            onFailure(new CashierException("channelList is null"), -1, "request channelList payChannels is null");
            CashierLog.info("requestChannelList channelList is null");
        }
    }

    @Override
    public void onFailure(Throwable e, int errNo, String msg) {
        CashierLog.logWithTag(AutoSignView.TAG, "requestChannelList:e:" + e.getMessage() + ",errNo:" + errNo + ",msg:" + msg);
        // A failure after a successful load is only logged, so the panel keeps working with the
        // channels it has.
        if (autoSignView.channels != null) {
            // 已有渠道数据时不处理
            return;
        }
        StatReporter.report(new StatEvent("1").addParam("errMsg",
                new CashierError("gatewaylist error --> " + msg, e).getErrorMessage()));
        // msg is used both in the reported message and as the popup text; an empty msg skips the
        // popup and reports result 1 at once.
        autoSignView.reportSignError(20001, "errNo:" + errNo + ",msg:" + msg, msg);
    }
}
