/*
 * Hosts the auto-sign channel panel. showWithParam stores the PolyParam and requests the channel
 * list; ChannelListCallback then fills the texts, channels and heights, and a sign-button click
 * sends a sign request whose SignCallback may hand signInfo to signWithAliPay. The
 * aliPayErrorClose flag is shared with the callbacks: it is set before Alipay is launched, cleared
 * when a reply or a poll arrives, and read in onRestart. Every finished outcome goes through
 * reportSignResult, which reports stats, notifies PayManager and animates the panel out before
 * finishing the host Activity.
 */
package app.pay.sign;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.wallet.paychannel.IChannelAuth;
import com.baidu.poly.widget.PolyFrameLayout;
import com.baidu.poly.widget.ProgressButton;
import com.baidu.poly.widget.activity.PolyAutoSignActivity;
import com.baidu.poly.widget.autosign.ErrorObserver;
import com.baidu.poly.widget.autosign.SignLoadingView;
import com.baidu.poly.widget.duvip.RunTextView;
import com.baidu.poly.widget.toast.LoadingToast;

import app.pay.core.R;
import pay.dialog.PayActionListener;
import pay.dialog.PayAbandonDialog;
import app.pay.PayManager;
import app.cashier.pay.http2.sign.SignRequester;
import app.pay.poll.PayStatusPoller;
import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;
import app.pay.stat.StatsUtil;
import app.pay.ui.PopWindow;
import common.toast.LoadingHelper;
import common.toast.ToastUtils;
import app.pay.session.CashierLog;
import app.pay.session.InstalledAppChecker;
import app.pay.session.ScreenUtils;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 自动签约View
 */
public class AutoSignView extends FrameLayout implements View.OnClickListener {

    /**
     * Log tag shared by this view and its callback classes.
     */
    static final String TAG = "AutoSignTag";

    //显示文案
    public String titlePrompt = "开通试用";            //弹窗标题
    public String buttonPrompt = "立即开通";           //弹窗按钮文案
    public PolyParam polyParam;                       //弹窗的参数信息
    /**
     * Must be set through setChannelAuth before signWithAliPay runs, because that method calls it
     * without a null check.
     */
    public IChannelAuth channelAuth;                  //支付宝免密支付
    public ProgressButton signButton;                 //签约按钮
    public SignLoadingView loadingView;               //加载动效
    /**
     * Stays null until ChannelListCallback assigns it. The selected entry is the one whose
     * getSelected() is 1, and once this is non-null, later channel-list failures are ignored.
     */
    public ErrorObserver[] channels;                  //支付渠道
    public Animation slideInAnimation;
    public Animation slideOutAnimation;
    public RelativeLayout popView;                    //PopView
    public TextView titleText;                        //标题TextView
    public View bgView;                               //遮罩
    public LinearLayout channelListView;              //渠道列表
    public LinearLayout midContent;                   //中间内容模块
    public RunTextView priceText;                     //价格
    public RelativeLayout priceLayout;                //价格模块Layout
    public FrameLayout tipContent;                    //提示模块
    public TextView tipText;                          //提示文案
    /**
     * Created lazily by getStayDialogController, which should be used instead of reading this
     * field directly.
     */
    public PayAbandonDialog stayDialogController; //关闭弹窗控制器
    /**
     * Built on the first showErrorDialog call and reused after that, so its text and dismiss
     * listener stay those of that first call.
     */
    public PopWindow popWindow;                       //弹窗View
    public PolyFrameLayout channelBoard;              //支付渠道模块
    //跳转支付宝的确认界面后，支付宝主动退出。
    public volatile boolean aliPayErrorClose = false;
    /**
     * Current loading toast, or null when none is shown; dismissToast hides it and clears the
     * field.
     */
    public LoadingToast toast;

    public AutoSignView(@NonNull Context context) {
        super(context);
        // Called from the constructor so that every view field is bound before any other method
        // uses it.
        initViews();
    }

    /**
     * 展示加载提示
     *
     * @param message 加载提示
     */
    public void showLoading(String message) {
        // A null or empty message falls back to the default loading text.
        if (TextUtils.isEmpty(message)) {
            message = "加载中";
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The toast is attached inside channelBoard and centred there, so it covers only the
        // panel.
        toast = LoadingHelper.showLoading(channelBoard, params, message, -1L);
    }

    /**
     * 签约请求渠道列表，填充数据
     *
     * @param polyParam 签约参数
     */
    public void showWithParam(PolyParam polyParam) {
        // The parameter must be stored first, because requestChannelList reads it through
        // getPolyParam.
        setPolyParam(polyParam);
        requestChannelList();
    }

    /**
     * 关闭Loading状态
     */
    public void dismissToast() {
        LoadingHelper.hideLoading(toast);
        toast = null;
    }

    /**
     * 打开渠道列表
     */
    public void showChannelPanel() {
        showChannelPop();
    }

    /**
     * 查询签约状态
     */
    public void onRestart() {
        CashierLog.logWithTag(TAG, "onRestart");
        // The check runs 200 ms after onRestart; a poll starts only if the flag is still true,
        // that is, Alipay was launched and no reply came back.
        popView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //支付宝免密支付
                if (isAliPayErrorClose()) {
                    queryAliPay();
                }
            }
        }, 200);
    }

    /**
     * 恢复签约按钮状态
     */
    void resetSignButton() {
        // Undoes both loading states and the disabled button set by showChannelPop. It uses
        // buttonPrompt, which the channel-list response may have replaced, and shows midContent
        // again.
        loadingView.stopLoading();
        signButton.stopLoading();
        signButton.setText(buttonPrompt);
        signButton.setEnable(true);
        midContent.setVisibility(VISIBLE);
    }

    public PolyParam getPolyParam() {
        return polyParam;
    }

    /**
     * Returns the first channel with getSelected() == 1. It returns null when the list is null,
     * empty or has nothing selected, and startSign then sends an empty channel code.
     */
    public ErrorObserver getSelectEntity() {
        if (channels == null || channels.length == 0) {
            return null;
        }
        for (ErrorObserver channel : channels) {
            if (channel.getSelected() == 1) {
                return channel;
            }
        }
        return null;
    }

    public PayAbandonDialog getStayDialogController() {
        if (stayDialogController == null) {
            stayDialogController = new PayAbandonDialog();
        }
        return stayDialogController;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both clickable views set in initViews arrive here and are told apart only by id.
        if (R.id.poly_sign_button == id) {
            //免密签约
            StatReporter.report(new StatEvent("201").addParam("type", 2));
            StatsUtil.recordEnd("3");
            startSign();
        } else if (R.id.poly_sign_close_button == id) {
            //免密关闭
            if (getStayDialogController().isShowDialog()) {
                getStayDialogController().showAbandonDialog(getContext(), new PayActionListener() {
                    @Override
                    public void onAbandonPay() {
                        reportSignResult(2, 30001, "");
                    }

                    @Override
                    public void onContinuePay() {
                    }
                });
            } else {
                reportSignResult(2, 30002, "");
            }
        }
    }

    /**
     * 设置支付宝签约时，是否出现报错弹窗的情况
     *
     * @param errorClose 是否出现报错弹窗的情况
     */
    public void setAliPayErrorClose(boolean errorClose) {
        this.aliPayErrorClose = errorClose;
    }

    /**
     * 设置免密签约标识
     *
     * @param auth 免密签约标识
     */
    public void setChannelAuth(IChannelAuth auth) {
        channelAuth = auth;
    }

    /**
     * 设置签约内容
     *
     * @param polyParam 签约内容
     */
    public void setPolyParam(PolyParam polyParam) {
        this.polyParam = polyParam;
    }

    /**
     * 获取签约通道列表
     */
    private void requestChannelList() {
        // The response is handled by ChannelListCallback, which fills this view.
        SignRequester.getInstance().requestChannelList(
                getPolyParam(), new ChannelListCallback(this));
    }

    /**
     * 刷新页面高度
     */
    void animatePopHeight() {
        // Sizes are in dp, converted to px. Example with price and tip visible and 2 channels: end
        // = 44+50+97+46+2×52 = 341, the cap is 44+97+46+50+4×52 = 445, the floor is 44+50+52 =
        // 146, and the start is 94+157 = 251, so the panel grows from 251 to 341 dp. With 6
        // channels the end of 549 is capped at 445; with nothing visible the end of 94 is raised
        // to 146.
        int navHeight = ScreenUtils.dipToPx(getContext(), 44f);
        int priceHeight = ScreenUtils.dipToPx(getContext(), 97f);
        int tipContentHeight = ScreenUtils.dipToPx(getContext(), 46f);
        int channelListPadding = ScreenUtils.dipToPx(getContext(), 50f);
        int channelItemHeight = ScreenUtils.dipToPx(getContext(), 52f);
        int minHeight = ScreenUtils.dipToPx(getContext(), 157f);
        int startHeight = navHeight + channelListPadding;
        int endHeight = navHeight + channelListPadding;
        if (priceLayout != null && priceLayout.getVisibility() == VISIBLE) {
            endHeight += priceHeight;
        }
        if (tipContent != null && tipContent.getVisibility() == VISIBLE) {
            endHeight += tipContentHeight;
        }
        if (channels != null && channels.length > 0) {
            // Adds one item height per channel, the same as channels.length × channelItemHeight.
            for (ErrorObserver ignored : channels) {
                endHeight += channelItemHeight;
            }
        }
        //至少展示1个渠道的高度
        int dynamicHeight = startHeight + channelItemHeight;
        //动画起始高度
        startHeight += minHeight;
        //渠道内容最多展示4个
        int maxEndHeight = navHeight + priceHeight + tipContentHeight + channelListPadding + channelItemHeight * 4;
        endHeight = Math.min(endHeight, maxEndHeight);
        endHeight = Math.max(endHeight, dynamicHeight);
        // Each animated value is written to channelBoard's height by HeightUpdateListener over 100
        // ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.addUpdateListener(new HeightUpdateListener(this));
        valueAnimator.setDuration(100);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.start();
    }

    /**
     * 发起签约请求
     */
    private void startSign() {
        // The loading toast and the button spinner start before the request. Both are undone only
        // by dismissToast in SignCallback and by the later reset or close paths.
        showLoading("签约中");
        startButtonLoading();
        ErrorObserver channel = getSelectEntity();
        String channelCode = "";
        if (channel != null) {
            channelCode = channel.getChannelCode();
        }
        // The same code goes into the request bundle and into SignCallback, which compares it to
        // decide whether to launch Alipay. getPolyParam() must be non-null here.
        getPolyParam().getBundle().putString("payChannel", channelCode);
        SignRequester.getInstance().sign(getPolyParam(), new SignCallback(this, channelCode));
    }

    /**
     * 开始签约按钮等待状态
     */
    private void startButtonLoading() {
        signButton.startLoading();
    }

    /**
     * 查询支付宝签约状态
     */
    private void queryAliPay() {
        // The flag is cleared before polling so that another onRestart during the poll does not
        // start a second one.
        setAliPayErrorClose(false);
        showLoading("查询中");
        PayStatusPoller.startTimedSignQuery(getPolyParam(), new AliPayCallback(this));
    }

    /**
     * 签约结束后，页面动画和状态处理
     */
    private void closeAfterSign() {
        // The background fades for 240 ms and the view is then removed. The Activity is finished
        // after 480 ms, which requires the context to be an Activity.
        hidePopAnimation();
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Activity) getContext()).finish();
            }
        }, 80 * 6);
        StatReporter.mark("TYPE_AUTO_SIGN");
    }

    /**
     * 渠道列表刷新
     */
    void refreshChannelList() {
        // Rebuilds every item view from channels on each call. A null or empty list leaves the
        // current views untouched.
        if (channels != null && channels.length > 0) {
            channelListView.removeAllViews();
            for (ErrorObserver channel : channels) {
                // 填充渠道布局数据
                ChannelItemView channelItemView = new ChannelItemView(getContext());
                channelItemView.bind(channel,
                        new ChannelItemView.OnChannelSelectListener() {
                            @Override
                            public void onSelect(ChannelItemView itemView) {
                                //选中渠道，刷新页面
                                if (channel.getSelected() == 1) {
                                    return;
                                }
                                for (ErrorObserver item : channels) {
                                    item.setSelected(channel == item ? 1 : 0);
                                }
                                refreshChannelList();
                            }
                        });
                channelListView.addView(channelItemView);
            }
        }
    }

    /**
     * 初始化页面UI
     */
    private void initViews() {
        Context context = getContext();
        // Both animations are loaded once here; slideInAnimation is reused by showChannelPop and
        // slideOutAnimation by HideViewRunnable.
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom);
        LayoutInflater.from(context).inflate(R.layout.poly_view_auto_sign_channel_list, this);
        popView = findViewById(R.id.poly_channel_pop_view);
        titleText = findViewById(R.id.poly_sign_title_text);
        channelBoard = findViewById(R.id.poly_channel_board);
        loadingView = findViewById(R.id.poly_sign_loading);
        bgView = findViewById(R.id.poly_sign_bg_view);
        channelListView = findViewById(R.id.channel_list_view);
        signButton = findViewById(R.id.poly_sign_button);
        midContent = findViewById(R.id.poly_sign_mid_content);
        priceLayout = findViewById(R.id.poly_sign_price_layout);
        priceText = findViewById(R.id.poly_sign_price_text);
        tipContent = findViewById(R.id.poly_sign_tip_content);
        tipText = findViewById(R.id.poly_sing_tip_text);
        // Both the sign and the close button are routed to onClick.
        signButton.setOnClickListener(this);
        findViewById(R.id.poly_sign_close_button).setOnClickListener(this);
    }

    /**
     * 恢复页面状态为初始化状态
     */
    void restoreIdleState() {
        // Returns the panel to idle; at present that means only resetting the sign button.
        resetSignButton();
    }

    /**
     * 展示渠道列表视图
     */
    private void showChannelPop() {
        // Puts the panel into its waiting state, with the content hidden, loaders running and the
        // button disabled, until ChannelListCallback calls resetSignButton. The backdrop fades
        // from 0 to 0.65 over 240 ms.
        midContent.setVisibility(GONE);
        loadingView.startLoading();
        signButton.setEnable(false);
        popView.setVisibility(VISIBLE);
        popView.startAnimation(slideInAnimation);
        bgView.setVisibility(VISIBLE);
        bgView.setAlpha(0f);
        bgView.animate().alpha(0.65f).setDuration(240);
        bgView.animate().start();
        // When the slide-in finishes, PopAnimationListener reports stat event "200".
        slideInAnimation.setAnimationListener(new PopAnimationListener(this));
        startButtonLoading();
    }

    /**
     * 关闭页面动画
     */
    public void hidePopAnimation() {
        // The removal is posted with the same 240 ms delay, so the view is removed as the fade
        // ends.
        bgView.animate().alpha(0f).setDuration(240);
        bgView.animate().start();
        postDelayed(new HideViewRunnable(this), 240);
    }

    /**
     * 是否是跳转支付宝签约错误，或确认界面被关闭的情况
     *
     * @return true跳转支付宝签约错误
     */
    public boolean isAliPayErrorClose() {
        return aliPayErrorClose;
    }

    /**
     * 提示签约结果信息
     *
     * @param signResult 0：成功 1：失败 2：关闭
     * @param code       结果码
     * @param msg        简要信息
     */
    void reportSignResult(int signResult, int code, String msg) {
        // Result 0 reports "202" and result 2 reports "203"; result 1 reports neither. Every call
        // then notifies PayManager and closes the page, so this is the end point of each flow.
        if (0 == signResult) {
            StatReporter.report(new StatEvent("202").addParam("type", 2));
        } else if (2 == signResult) {
            StatReporter.report(new StatEvent("203").addParam("type", 2));
        }
        PayManager.getInstance().onAutoSignResult(signResult, code, msg, null);
        closeAfterSign();
    }

    /**
     * 调起支付宝签约
     *
     * @param signInfo 签约信息
     */
    void signWithAliPay(String signInfo) {
        // When Alipay is missing, a toast is shown and the button is restored without setting the
        // flag, so onRestart will not poll.
        if (!InstalledAppChecker.isAliPayInstalled(getContext())) {
            ToastUtils.showSimpleToast(getContext(), "未安装支付宝");
            restoreIdleState();
            return;
        }
        // The flag is set before authorize, so if the user comes back without a reply, onRestart
        // falls back to queryAliPay.
        setAliPayErrorClose(true);
        channelAuth.authorize(((Activity) getContext()), signInfo, new AliSignCallback(this));
    }

    /**
     * 以结果类型0上报签约结果
     *
     * @param code    结果码
     * @param message 结果信息
     */
    void reportError(int code, String message) {
        // Despite its name, this reports result type 0. handleSignResult passes 10001 and
        // AliPayCallback passes 100002.
        reportSignResult(0, code, message);

    }

    /**
     * 签约失败
     *
     * @param signCode 报错吗
     * @param msg      错误信息
     * @param content  错误文案
     */
    void reportSignError(int signCode, String msg, String content) {
        // With content, the failure is reported only when the error popup is dismissed, through
        // SignErrorDismissListener. With empty content it is reported at once; both paths use
        // result 1.
        if (!TextUtils.isEmpty(content)) {
            showErrorDialog(content, new SignErrorDismissListener(this, signCode, msg));
        } else {
            reportSignResult(1, signCode, msg);
        }
    }

    void handleSignResult(JSONObject result) {
        // optString returns "" for a missing code. Only "10000" reports a result and closes the
        // page; a null response or any other code restores the button so the user can try again.
        if (result != null && TextUtils.equals(result.optString("code"), "10000")) {
            //签约成功
            reportError(10001, "");
        } else if (result != null && TextUtils.equals(result.optString("code"), "60001")) {
            restoreIdleState();
        } else {
            restoreIdleState();
        }
    }

    /**
     * 提示签约失败信息
     *
     * @param errorMsg 错误信息
     */
    private void showErrorDialog(String errorMsg, PopWindow.OnDismissListener dismissListener) {
        // An empty message falls back to the poly_error_tips string resource.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = getResources().getString(R.string.poly_error_tips);
        }
        // Everything inside this block runs only on the first call, including the text and the
        // dismiss listener.
        if (popWindow == null) {
            View contentView = View.inflate(getContext(), R.layout.default_pop_window, null);
            TextView title = contentView.findViewById(R.id.pop_title);
            title.setText("签约失败");
            TextView button = contentView.findViewById(R.id.pop_button);
            TextView errorTextView = contentView.findViewById(R.id.pop_tips);
            //去除首尾空格
            String errMsg = errorMsg.trim();
            errorTextView.setText(errMsg);
            // Full-screen with a transparent background, not focusable and not closed by outside
            // touches, so only the popup button closes it.
            popWindow = new PopWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWindow.setOutsideTouchable(false);
            popWindow.setFocusable(false);
            popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            button.setOnClickListener(new PopButtonClickListener(this));
            // 关闭popWindow做一些其他UI操作
            popWindow.setOnDismissListener(dismissListener);
        }
        // The context must be a PolyAutoSignActivity. If it is finishing, the popup is skipped and
        // the dismiss listener is called directly, so the failure is still reported.
        PolyAutoSignActivity activity = (PolyAutoSignActivity) getContext();
        if (!activity.isFinishing()) {
            View rootView = activity.getWindow().getDecorView();
            popWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
        } else {
            dismissListener.onDismiss();
        }
    }
}
