/*
 * Runs a payment-agreement signing flow. On creation it reads a PolyParam and an IChannelAuth from
 * the intent and fetches sign prompt data from the server behind a loading toast. It then shows an
 * ApplySignView whose button follows one of two paths, chosen by signLogicType. One path launches
 * AgreeNoPwdPayAuthActivity for result and marks an Alipay result as pending; the other sends an
 * apply-sign request guarded by a 5-second timeout message. Each path that ends the activity
 * reports through PayManager.onSignResult and finishes, and the resultHandled and aliPayPending
 * flags decide which of the competing callbacks acts.
 */
package com.baidu.poly.widget.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cashier.sdk.core.R;
import common.toast.LoadingHelper;
import common.toast.ToastUtils;
import app.http2.ResultCallback;
import app.cashier.pay.http2.sign.SignRequester;
import app.pay.PayManager;
import app.pay.session.CashierLog;
import app.pay.session.InstalledAppChecker;

import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.wallet.paychannel.IChannelAuth;
import com.baidu.poly.widget.AgreeNoPwdPayAuthActivity;
import com.baidu.poly.widget.sign.ApplySignSuccessView;
import com.baidu.poly.widget.sign.ApplySignView;
import com.baidu.poly.widget.toast.LoadingToast;

import org.json.JSONObject;

public class PolyApplySignActivity extends Activity {

    /**
     * 签约页面内容View
     **/
    public RelativeLayout contentView;
    /**
     * 签约提示View
     **/
    public ApplySignView applySignView;
    /**
     * 签约成功页面
     **/
    public ApplySignSuccessView successView;

    /**
     * Set by whichever of the apply-sign callback or the timeout message handles the request
     * first, so the other does nothing; requestSign resets it to false for each new attempt.
     */
    public volatile boolean resultHandled = false;

    /**
     * True from launching the auth activity until onActivityResult gets RESULT_OK for request code
     * 2; AliPayTimeoutTask treats a value still true as "no result" and ends the flow with code
     * 1002.
     */
    public volatile boolean aliPayPending = false;
    /**
     * Built lazily by getTimeoutHandler on the main looper and set to null in onDestroy, so any
     * later call builds a fresh handler.
     */
    public Handler timeoutHandler;

    /**
     * 签约信息
     **/
    public String signInfo;
    /**
     * 签约逻辑类型
     **/
    public String signLogicType;
    public PolyParam polyParam;

    public IChannelAuth channelAuth;

    public String payChannel;

    /**
     * Filled from signPromptData.signSuccessTxt in bindSignPrompt; getSuccessView copies it into
     * the success view only the first time it runs.
     */
    public String successTip;

    public LoadingToast loadingToast;

    public View.OnClickListener sureClickListener = new SureClickListener(this);

    public View.OnClickListener closeClickListener = new CancelClickListener(this);

    /**
     * bindSignPrompt attaches either this listener or signClickListener to the progress button,
     * never both.
     */
    public View.OnClickListener channelAuthClickListener = new ChannelAuthClickListener(this);

    public View.OnClickListener signClickListener = new SignClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poly_activity_apply_sign_ability);
        // parseIntent has already reported the failure and called finish, so returning here keeps
        // view setup and the network request from running on a finishing activity.
        parseIntent();
        if (channelAuth == null) {
            return;
        }
        initContentView();
        requestSignPrompt();
    }

    /**
     * 拦截返回键，不做处理
     **/
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the auth activity started with request code 2 is handled; any other result code
        // leaves aliPayPending true, so the delayed check after onRestart ends the flow.
        if (2 == requestCode && Activity.RESULT_OK == resultCode) {
            CashierLog.info("PolySign:" + PolyApplySignActivity.class.getSimpleName() + ":onActivityResult");
            setAliPayPending(false);
            handleAuthResult(data);
        }
    }

    private void handleAuthResult(Intent data) {

        if (data == null || !isActivityAlive()) {
            return;
        }

        // A result of 0 shows the success view and 2 resets the button with a network toast; every
        // other value, including the -1 default for a missing extra, resets with a failure toast.
        int result = data.getIntExtra("result_key_ali_sign_result", -1);
        if (0 == result) {
            runOnUiThread(new SignSuccessTask(this));
        } else if (2 == result) {
            runOnUiThread(new SignNetworkErrorTask(this));
            ToastUtils.showSimpleToast(PolyApplySignActivity.this, "网络异常，请重试");
        } else {
            runOnUiThread(new SignFailTask(this));
            ToastUtils.showSimpleToast(PolyApplySignActivity.this, "开通失败，请重试");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CashierLog.info("PolySign:" + PolyApplySignActivity.class.getSimpleName() + ":onResume");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        String prefix = PolyApplySignActivity.class.getSimpleName() + ":onRestart";
        // onActivityResult is delivered after onRestart, so the pending check waits 200 ms to let
        // it clear aliPayPending first. Calling getSuccessView here also binds the success view if
        // it is not bound yet.
        getSuccessView().postDelayed(new AliPayTimeoutTask(this), 200);
    }

    @Override
    public void onPause() {
        super.onPause();
        CashierLog.info("PolySign:" + PolyApplySignActivity.class.getSimpleName() + ":onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        CashierLog.info("PolySign:" + PolyApplySignActivity.class.getSimpleName() + ":onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CashierLog.info("PolySign:" + PolyApplySignActivity.class.getSimpleName() + ":onDestroy");
        // Drops any queued timeout so it cannot call finishWithError after destruction;
        // getTimeoutHandler may create a handler only for this call.
        getTimeoutHandler().removeMessages(1);
        timeoutHandler = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        CashierLog.info("PolySign:" + PolyApplySignActivity.class.getSimpleName() + ":onStart");
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // polyParam is not checked and is passed as is to fetchSignInfo.
        polyParam = intent.getParcelableExtra("key_bundle");
        channelAuth = (IChannelAuth) intent.getSerializableExtra("key_auth_channel");
        if (channelAuth == null) {
            // Reports request code 1 with error 1000 before finishing; onCreate sees the null and
            // returns early.
            PayManager.getInstance().onSignResult(1, 1000, "channel auth == null", null);
            finish();
        }
    }

    private void initContentView() {
        contentView = findViewById(R.id.poly_content_view);
        showLoading();
    }

    private void showLoading() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        // The handle is kept so dismissLoading can hide it; both the success and error paths of
        // SignInfoCallback call dismissLoading.
        loadingToast = LoadingHelper.showLoading(contentView, lp, "正在加载...", -1L);
    }

    private void dismissLoading() {
        LoadingHelper.hideLoading(loadingToast);
    }


    /**
     * Used for every outcome: (0, 0) on success, and request code 1 with 1000 for cancel or bad
     * data, 1001 for the apply-sign timeout, 1002 for a missing auth result. The fourth argument
     * is always null.
     */
    private void finishWithError(int requestCode, int responseCode, String message) {
        PayManager.getInstance().onSignResult(requestCode, responseCode, message, null);
        this.finish();
    }


    private void startAgreementAuth() {

        // When Alipay is not installed, the activity stays open and the button's progress is reset
        // so the user can try again.
        if (!InstalledAppChecker.isAliPayInstalled(PolyApplySignActivity.this)) {
            ToastUtils.showSimpleToast(PolyApplySignActivity.this, "未安装支付宝");
            getApplySignView().resetProgress();
            return;
        }
        Intent intent = AgreeNoPwdPayAuthActivity.createIntent(PolyApplySignActivity.this, payChannel, signInfo, channelAuth, getTaskId(), successTip, "SOURCE_SIGN_ABILITY");
        startActivityForResult(intent, 2);
        setAliPayPending(true);
    }

    private void requestSign() {
        // Clearing the flag lets this attempt's callback or timeout act. The old timeout is
        // removed before a new one is queued for 5000 ms, so each tap restarts the 5-second
        // window.
        setResultHandled(false);
        Bundle data = new Bundle();
        data.putString("signInfo", signInfo);
        getTimeoutHandler().removeMessages(1);
        getTimeoutHandler().sendEmptyMessageDelayed(1, 5000L);
        SignRequester.getInstance().applySign(data, new SignApplyCallback(this));
    }

    private void requestSignPrompt() {
        SignRequester.getInstance().fetchSignInfo(polyParam, new SignInfoCallback(this));
    }

    private void bindSignPrompt(JSONObject result) {

        showMask();
        applySignView = findViewById(R.id.poly_apply_sign_view);
        // Without signPromptData the title, guide text and successTip are left unset, but the view
        // is still shown with both listeners attached.
        if (result != null && result.optJSONObject("signPromptData") != null) {
            JSONObject signPromptData = result.optJSONObject("signPromptData");
            String guideColor = signPromptData.optString("guideSignColor", "");
            String guideTitle = signPromptData.optString("guideSignTitleTxt", "");
            String guideText = signPromptData.optString("guideSignTxt", "");
            successTip = signPromptData.optString("signSuccessTxt", "");
            applySignView.setTitle(guideTitle);
            applySignView.setGuideText(guideText, guideColor);
        }
        applySignView.setVisibility(View.VISIBLE);

        applySignView.getCloseView().setOnClickListener(closeClickListener);
        // A case-insensitive match on the server's signLogicType picks the Alipay authorization
        // path; any other non-empty value uses the server apply-sign request.
        applySignView.getProgressBtn().setOnClickListener("SING_TO_CHANNLE".equalsIgnoreCase(signLogicType) ? channelAuthClickListener : signClickListener);
    }

    private void showMask() {
        View maskView = findViewById(R.id.poly_bg);
        maskView.setAlpha(0.65f);
        maskView.setVisibility(View.VISIBLE);
    }


    /**
     * Reports false once finish has been called.
     */
    private boolean isActivityAlive() {
        return !isFinishing();
    }

    public boolean isAliPayPending() {
        return aliPayPending;
    }

    public void setAliPayPending(boolean aliPayPending) {
        this.aliPayPending = aliPayPending;
    }

    public Handler getTimeoutHandler() {
        if (timeoutHandler == null) {
            timeoutHandler = new TimeoutHandler(this, Looper.getMainLooper());
        }
        return timeoutHandler;
    }

    public ApplySignView getApplySignView() {

        if (applySignView == null) {
            applySignView = findViewById(R.id.poly_apply_sign_view);
        }
        return applySignView;
    }

    /**
     * Binds the view on first use, setting its tip from successTip and its confirm button to
     * sureClickListener; later calls return the same view without refreshing the tip.
     */
    public ApplySignSuccessView getSuccessView() {

        if (successView == null) {
            successView = findViewById(R.id.poly_apply_sign_success_view);
            successView.setTipText(successTip);
            successView.getSureBtn().setOnClickListener(sureClickListener);
        }
        return successView;
    }

    public boolean isResultHandled() {
        return resultHandled;
    }

    public void setResultHandled(boolean resultHandled) {
        this.resultHandled = resultHandled;
    }

    /**
     * 签约信息请求回调
     **/
    public class SignInfoCallback extends ResultCallback {

        private final PolyApplySignActivity owner;

        public SignInfoCallback(PolyApplySignActivity ctx) {
            owner = ctx;
        }

        @Override
        public void onSuccess(Object result) {
            onSignInfo((JSONObject) result);
        }

        @Override
        public void onError(Throwable throwable, String errorMsg) {
            owner.dismissLoading();
            owner.finishWithError(1, 1000, "server apply sign error,msg:" + errorMsg);
        }

        public void onSignInfo(JSONObject result) {
            owner.dismissLoading();
            // All three keys must hold non-empty strings, since optString yields an empty string
            // for a missing key; otherwise the flow ends with (1, 1000).
            if (result != null && !TextUtils.isEmpty(result.optString("signInfo")) &&
                    !TextUtils.isEmpty(result.optString("signLogicType")) && !TextUtils.isEmpty(result.optString("payChannel"))) {
                owner.payChannel = result.optString("payChannel");
                owner.signInfo = result.optString("signInfo");
                owner.signLogicType = result.optString("signLogicType");
                owner.bindSignPrompt(result);
            } else {
                owner.finishWithError(1, 1000, "server param less ");
            }

        }

    }

    /**
     * Handles message 1 queued by requestSign on the main looper; if no callback has set
     * resultHandled yet, it claims the result, shows a toast and ends the flow with 1001.
     */
    public class TimeoutHandler extends Handler {

        private final PolyApplySignActivity owner;

        public TimeoutHandler(PolyApplySignActivity ctx, Looper parserLooper) {
            super(parserLooper);
            owner = ctx;
        }

        @Override
        public void handleMessage(Message msg) {

            if (msg != null && !owner.isResultHandled() && 1 == msg.what) {
                owner.setResultHandled(true);
                ToastUtils.showSimpleToast(owner, "网络不给力，请稍后查看结果");
                owner.finishWithError(1, 1001, " sign fail over time");
            }

        }
    }


    /**
     * Only resets the button; handleAuthResult shows the network toast itself.
     */
    public class SignNetworkErrorTask implements Runnable {

        private final PolyApplySignActivity owner;

        public SignNetworkErrorTask(PolyApplySignActivity ctx) {
            this.owner = ctx;
        }

        @Override
        public void run() {
            owner.getApplySignView().resetProgress();

        }
    }

    /**
     * Only resets the button; handleAuthResult shows the failure toast itself.
     */
    public class SignFailTask implements Runnable {

        private final PolyApplySignActivity owner;

        public SignFailTask(PolyApplySignActivity ctx) {
            this.owner = ctx;
        }

        @Override
        public void run() {
            owner.getApplySignView().resetProgress();

        }
    }

    /**
     * Swaps the prompt for the success view; the activity finishes only when the user taps its
     * confirm button, which reports (0, 0) through SureClickListener.
     */
    public class SignSuccessTask implements Runnable {

        private final PolyApplySignActivity owner;

        public SignSuccessTask(PolyApplySignActivity ctx) {
            this.owner = ctx;
        }

        @Override
        public void run() {
            owner.getApplySignView().setVisibility(View.GONE);
            owner.getSuccessView().setVisibility(View.VISIBLE);
        }
    }


    /**
     * Posted from onRestart.
     */
    public class AliPayTimeoutTask implements Runnable {

        private final PolyApplySignActivity owner;

        public AliPayTimeoutTask(PolyApplySignActivity ctx) {
            this.owner = ctx;
        }

        @Override
        public void run() {

            if (owner.isAliPayPending()) {
                owner.finishWithError(1, 1002, "ali pay not result");
            }
        }
    }

    public class SignApplyCallback extends ResultCallback {

        private final PolyApplySignActivity owner;

        public SignApplyCallback(PolyApplySignActivity ctx) {
            owner = ctx;
        }

        @Override
        public void onSuccess(Object data) {
            // The data is cast to Integer, but onSignSuccess does not look at its value.
            onSignSuccess((Integer) data);
        }

        @Override
        public void onFailure(Throwable throwable, int errorCode, String errorMsg) {
            // Only the first of failure, success or timeout acts. On failure the activity stays
            // open and the button is reset, so a new tap runs requestSign again.
            if (!owner.isResultHandled()) {
                owner.setResultHandled(true);
                owner.getTimeoutHandler().removeCallbacksAndMessages(1);
                ToastUtils.showSimpleToast(owner, "开通失败,请重试");
                owner.getApplySignView().resetProgress();
            }

        }

        public void onSignSuccess(Integer result) {
            if (!owner.isResultHandled()) {
                owner.getTimeoutHandler().removeCallbacksAndMessages(1);
                owner.setResultHandled(true);
                ToastUtils.showSimpleToast(owner, "开通成功");
                owner.getApplySignView().setVisibility(View.GONE);
                // Server success reports (0, 0) and finishes at once, without showing the success
                // view.
                owner.finishWithError(0, 0, "  sign success server");

            }

        }
    }

    public class SureClickListener implements View.OnClickListener {

        private final PolyApplySignActivity owner;

        public SureClickListener(PolyApplySignActivity ctx) {
            owner = ctx;
        }

        @Override
        public void onClick(View view) {
            owner.finishWithError(0, 0, "  sign success ali");
        }
    }

    public class CancelClickListener implements View.OnClickListener {

        private final PolyApplySignActivity owner;

        public CancelClickListener(PolyApplySignActivity ctx) {
            owner = ctx;
        }

        @Override
        public void onClick(View view) {
            owner.finishWithError(1, 1000, "user cancel");
        }
    }


    public class ChannelAuthClickListener implements View.OnClickListener {

        private final PolyApplySignActivity owner;

        public ChannelAuthClickListener(PolyApplySignActivity ctx) {
            owner = ctx;
        }

        @Override
        public void onClick(View view) {

            // If Alipay is missing, startAgreementAuth undoes this progress state through
            // resetProgress.
            owner.getApplySignView().showProgress(true);
            owner.startAgreementAuth();
        }
    }

    public class SignClickListener implements View.OnClickListener {

        private final PolyApplySignActivity owner;

        public SignClickListener(PolyApplySignActivity ctx) {
            owner = ctx;
        }

        @Override
        public void onClick(View view) {
            // Progress stays on until the apply-sign callback or the timeout resolves the request.
            owner.getApplySignView().showProgress(false);
            owner.requestSign();
        }
    }
}
