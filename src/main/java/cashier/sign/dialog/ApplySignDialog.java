/*
 * Runs a bottom-anchored signing dialog. launch packs the parameters into an Intent, parseIntent
 * reads them back, and requestApplySign shows a loading view and asks SignRequester for the
 * signing details. SignApplyCallback stores signInfo, channelType and payChannel through the
 * static setters and then calls bindPromptData, which picks the button listener by channelType.
 * The channel path hands signInfo to channelAuth and routes its reply to onApplyResult; the server
 * path calls querySign under a 5-second timeout, and the volatile finished flag lets only the
 * first of reply, failure or timeout act. The endings shown here go through reportResult, which
 * reports stats, notifies PayManager and dismisses the dialog.
 */
package cashier.sign.dialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.resource.ids.AppResources;
import app.cashier.pay.http2.sign.SignRequester;
import app.pay.PayManager;
import app.pay.session.InstalledAppChecker;
import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;
import common.toast.LoadingHelper;
import common.toast.ToastUtils;

import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.wallet.paychannel.IChannelAuth;
import com.baidu.poly.widget.sign.ApplySignSuccessView;
import com.baidu.poly.widget.sign.ApplySignView;
import com.baidu.poly.widget.toast.LoadingToast;

import org.json.JSONObject;

/**
 *
 * 协议签署的主要页面
 *
 */
public class ApplySignDialog extends Dialog {

    /**
     * Root layout found in setupView; showLoading adds the loading view inside it.
     */
    public RelativeLayout contentView;

    public PolyParam polyParam;

    public IChannelAuth channelAuth;

    public ApplySignView signView;

    public ApplySignSuccessView successView;

    /**
     * Handle returned by LoadingHelper.showLoading and handed back to
     * LoadingHelper.dismissLoading; it stays null until showLoading runs.
     */
    public c_2 loadingDialog;

    /**
     * Created lazily by getTimeoutHandler on the main looper, so timeout messages are handled on
     * the UI thread.
     */
    public Handler timeoutHandler;

    /**
     * Set from the apply response; startSign passes it to channelAuth and requestOpenService sends
     * it to the server query.
     */
    public String signInfo;

    /**
     * Holds signLogicType from the apply response; bindPromptData compares it case-insensitively
     * to choose the button listener.
     */
    public String channelType;

    public String payChannel;

    /**
     * Read from signPromptData, null if that block is absent; getSuccessView applies it only on
     * its first lookup, so it must be set before then.
     */
    public String successTip;

    /**
     * Task of the launching activity, or -1 when the extra is absent; moveTaskToFront2 brings this
     * task back after the channel replies.
     */
    public int taskId;

    public Activity activity;

    public Intent intent;

    /**
     * Volatile because the query callback and the main-thread timeout handler both read and write
     * it; once true, later replies and timeouts return without acting, and requestOpenService
     * resets it for each attempt.
     */
    public volatile boolean finished = false;

    /**
     * The layout is inflated here, so its views can be found before launch calls requestApplySign.
     */
    public ApplySignDialog(Context context) {
        super(context, AppResources.StyleRes2.CashierSDK_CommonDialog);
        setupView();
    }

    /**
     * Values travel through an Intent so parseIntent can read them back. requestApplySign runs
     * before show, and if parsing fails channelAuth stays null, so the dialog is never shown even
     * though PayManager has already been told of the failure.
     */
    public static void launch(Activity activity, PolyParam polyParam,final IChannelAuth channelAuth) {
        ApplySignDialog signDialog = new ApplySignDialog(activity);
        Intent intent = new Intent();
        intent.putExtra("key_bundle", polyParam);
        intent.putExtra("key_auth_channel", channelAuth);
        intent.putExtra("key_task_id", activity.getTaskId());
        signDialog.setIntent(intent);
        signDialog.setActivity(activity);
        signDialog.requestApplySign();
        if (signDialog.channelAuth != null) {
            signDialog.show();
        }
    }

    /***
     * 更新页面背景的透明度
     */
    private void showBackground() {

        // Makes the backdrop view visible at 0.65 alpha when the prompt data is bound.
        View poly_bg = findViewById(AppResources.IdRes2.poly_bg);
        poly_bg.setAlpha(0.65f);
        poly_bg.setVisibility(View.VISIBLE);
    }

    /***
     * 获取签约页面
     */
    public ApplySignView getSignView() {
        // Looks the view up once and caches it; bindPromptData also assigns signView directly.
        if (signView == null) {
            signView = (ApplySignView) findViewById(AppResources.IdRes2.poly_apply_sign_view);
        }
        return signView;
    }

    /***
     * 获取完成页面
     */
    public ApplySignSuccessView getSuccessView() {
        // The tip text and confirm listener are set only on this first lookup, so a later change
        // to successTip is not applied.
        if (successView == null) {
            successView = (ApplySignSuccessView) findViewById(AppResources.IdRes2.poly_apply_sign_success_view);
            successView.setTipText(successTip);
            successView.getSureBtn().setOnClickListener(sureListener);
        }
        return successView;
    }

    /***
     * 显示加载框
     */
    private void showLoading() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The returned handle is kept so dismissLoading can remove this loading view.
        loadingDialog = LoadingHelper.showLoading(contentView,params,"正在加载...",-1L);
    }

    /***
     * 供外部调用的显示dialog的逻辑，负责处理一些异常逻辑
     */
    @Override
    public void show() {
        // Sets full width, content height and bottom gravity before super.show, and reports stat
        // event 200; any exception is caught and printed so launch does not throw.
        try {
            Window window = getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            StatReporter.report(new StatEvent("200").put("type", 1));
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 保存启动参数
     */
    private void setIntent(Intent intent) {
        this.intent = intent;
    }

    /***
     * 关闭dialog的逻辑
     */
    private void dismissDialog() {
        dismiss();
    }

    /***
     * 获取启动参数
     */
    private Intent getIntent() {
        return intent;
    }

    /***
     * 判断dialog是否正在显示
     */
    private boolean isDialogShowing(){

        return isShowing();
    }

    /***
     *
     * 读取跳转到签约页面的参数信息
     *
     */
    private boolean parseIntent() {

        // Fills polyParam, channelAuth and taskId from the extras written by launch. When
        // channelAuth is missing, PayManager gets reason 1 and code 1000, the dialog is dismissed,
        // and false stops requestApplySign.
        Intent currentIntent = getIntent();
        polyParam = (PolyParam) currentIntent.getParcelableExtra("key_bundle");
        channelAuth = (IChannelAuth) currentIntent.getSerializableExtra("key_auth_channel");
        taskId = currentIntent.getIntExtra("key_task_id", -1);
        if (channelAuth != null && currentIntent != null) {
            return true;
        }
        PayManager.getInstance().onSignResult(1, 1000, "channel auth == null", null);
        dismissDialog();
        return false;
    }

    /***
     *
     * 处理渠道签约的返回结果
     */
    private void onApplyResult(JSONObject jsonUserResult) {

        // Code 10000 shows the success view; 60001 runs CancelRunnable, which reports reason 1 and
        // code 1000 as a user cancel, and shows a failure toast; anything else, including a null
        // result, runs ShowErrorRunnable with a network toast. The view changes are posted to the
        // sign view rather than run directly.
        if (jsonUserResult != null && TextUtils.equals(jsonUserResult.optString("code"), "10000")) {
            getSignView().post(new ShowSuccessRunnable(this));
        } else if (jsonUserResult != null && TextUtils.equals(jsonUserResult.optString("code"), "60001")) {
            getSignView().post(new CancelRunnable(this));
            ToastUtils.showSimpleToast(getContext(), "开通失败");
        } else {

            getSignView().post(new ShowErrorRunnable(this));
            ToastUtils.showSimpleToast(getContext(), "网络异常，请重试");
        }
    }

    /***
     *
     * 展示提示信息，包括提示标语 文案高亮信息、标题信息、签约按钮信息
     */
    private void bindPromptData(JSONObject jsonResponse) {

        showBackground();
        signView = (ApplySignView) findViewById(AppResources.IdRes2.poly_apply_sign_view);
        // 从服务器获取提示信息
        if (jsonResponse != null && jsonResponse.optJSONObject("signPromptData") != null) {

            JSONObject toShow = jsonResponse.optJSONObject("signPromptData");
            String color = toShow.optString("guideSignColor", "");
            String title = toShow.optString("guideSignTitleTxt", "");
            String prompt = toShow.optString("guideSignTxt", "");
            successTip = toShow.optString("signSuccessTxt","");
            signView.setTitle(title);
            signView.a(prompt, color);
        }
        signView.setVisibility(View.VISIBLE);
        signView.getCloseView().setOnClickListener(closeListener);
        // If signLogicType equals SING_TO_CHANNLE, ignoring case, the button starts the channel
        // flow through startSign; any other value uses the server flow through requestOpenService.
        signView.getProgressBtn().setOnClickListener("SING_TO_CHANNLE".equalsIgnoreCase(channelType) ? channelListener : signListener);
    }


    /***
     * 绑定contentView（主布局）
     *
     */
    private void bindContentView() {

        contentView = (RelativeLayout) findViewById(AppResources.IdRes2.poly_content_view);
    }

    /**
     *
     * 利用签约页面的参数信息，获取相关数据
     *
     */
    private void requestApplySign() {

        // showLoading runs only after the Intent parses, so a failed parse leaves no loading view
        // behind.
        if (!parseIntent()) {

            return;
        }
        showLoading();
        // SignApplyCallback dismisses the loading view on both success and error.
        SignRequester.getInstance().applySign(polyParam, new SignApplyCallback(this));
    }

    /***
     * 关闭加载框
     */
    private void dismissLoading() {

        LoadingHelper.dismissLoading(loadingDialog);
    }

    /***
     * 设置主要界面
     */
    private void setupView() {

        setContentView(AppResources.LayoutRes2.poly_activity_apply_sign_ability);
        bindContentView();
        setCanceledOnTouchOutside(false);
    }

    private void setActivity(Activity activity) {

        this.activity = activity;
    }

    /***
     *
     * 通过服务端开通签约
     *
     */
    private void requestOpenService() {
        // Clearing finished and any pending timeout message first lets a repeated click start a
        // fresh attempt.
        setFinished(false);
        Bundle param = new Bundle();
        param.putString("signInfo", signInfo);
        getTimeoutHandler().removeMessages(1);
        // 5秒内没有返回结果则按超时处理
        getTimeoutHandler().sendEmptyMessageDelayed(1, 5000);
        // A reply arriving after 5000 ms finds finished already set by TimeoutHandler and is
        // ignored.
        SignRequester.getInstance().querySign(param, new SignQueryCallback(this));
    }

    /***
     * 启动渠道的签约
     */
    private void startSign() {
        // When the installed-app check fails, a toast is shown, the sign view's a() is called, and
        // the channel is never invoked.
        if (!InstalledAppChecker.isAliPayInstalled(getContext())) {
            ToastUtils.showSimpleToast(getContext(), "未安装支付宝");
            getSignView().a();
            return;
        }
        // SignPreCallback receives the channel reply and acts only if the dialog is still showing.
        channelAuth.a(activity, signInfo, new SignPreCallback(this));
    }

    /***
     * 上报签约结果并关闭dialog
     */
    private void reportResult(int reason, int resultCode, String message) {
        // Reason 0 reports event 202 and any other reason reports 203; the stats are flushed
        // before PayManager is notified, and then the dialog is dismissed.
        if (reason == 0) {
            StatReporter.report(new StatEvent("202").put("type", 1));
        } else {
            StatReporter.report(new StatEvent("203").put("type", 1));
        }
        StatReporter.flush("TYPE_PAY");
        PayManager.getInstance().onSignResult(reason, resultCode, message, null);
        dismissDialog();
    }

    public boolean isFinished(){
        return finished;
    }

    /**
     * Both requestOpenService and the callbacks go through this getter, so they share one handler.
     */
    public Handler getTimeoutHandler() {
        if (timeoutHandler == null) {
            timeoutHandler = new TimeoutHandler(this,Looper.getMainLooper());
        }
        return timeoutHandler;
    }

    public void setFinished(boolean finished){
        this.finished = finished;
    }

    private void moveTaskToFront2() {

        // Any exception is printed and ignored, so the channel result is still handled even if the
        // task cannot be moved.
        try {
            ActivityManager activityManager = (ActivityManager) getContext().getSystemService(getContext().ACTIVITY_SERVICE);
            activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each listener is created once per dialog; bindPromptData attaches close and either channel
     * or sign, and getSuccessView attaches sure.
     */
    public View.OnClickListener closeListener = new CloseClickListener(this);

    public View.OnClickListener channelListener = new ChannelClickListener(this);

    public View.OnClickListener signListener = new SignClickListener(this);

    public View.OnClickListener sureListener = new SuccessClickListener(this);

    /**
     * These static bridges let the helper classes in this package reach the private methods.
     */
    public static void bringTaskToFront(ApplySignDialog signDialog) {

        signDialog.moveTaskToFront2();
    }

    public static void handleApplyResult(ApplySignDialog signDialog,JSONObject jsonObject) {

        signDialog.onApplyResult(jsonObject);
    }

    public static boolean isShowingDialog(ApplySignDialog signDialog) {

        return signDialog.isDialogShowing();
    }

    public static void startSign(ApplySignDialog signDialog) {

        signDialog.startSign();
    }

    public static void requestOpen(ApplySignDialog signDialog) {

        signDialog.requestOpenService();
    }

    public static void showSignPrompt(ApplySignDialog signDialog,JSONObject jsonObject) {

        signDialog.bindPromptData(jsonObject);
    }

    public static void dismissLoading(ApplySignDialog sign) {

        sign.dismissLoading();
    }

    public static void finishWithResult(ApplySignDialog signDialog,int code, int subCode, String message) {

        signDialog.reportResult(code,subCode,message);
    }

    /**
     * Each setter stores the value on the dialog and returns it.
     */
    public static String setSignInfo(ApplySignDialog sign,String signInfo) {

        sign.signInfo = signInfo;
        return sign.signInfo;
    }

    public static String setChannelType(ApplySignDialog sign,String channelType) {

        sign.channelType = channelType;
        return sign.channelType;
    }

    public static String setPayChannel(ApplySignDialog sign,String payChannel) {

        sign.payChannel = payChannel;
        return sign.payChannel;
    }

}
