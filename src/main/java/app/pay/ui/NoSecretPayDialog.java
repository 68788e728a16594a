/*
 * Bottom dialog that offers to turn on password-free payment and starts the sign flow. Callers
 * fill it through the chainable setters, then call show, which applies the tip text and color,
 * displays the dialog and reports a stat event. Tapping the pay button puts the button into a
 * loading, disabled state and sends a sign request. SignRequestCallback then restores the button
 * and, when it gets a usable sign URL, calls back through launchAuth to open the authorization
 * activity. The close view only cancels.
 */
package app.pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.baidu.poly.wallet.paychannel.IChannelAuth;
import com.baidu.poly.widget.AgreeNoPwdPayAuthActivity;
import com.baidu.poly.widget.ProgressButton;

import app.resource.ids.AppResources;
import app.cashier.pay.http2.sign.SignRequester;
import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;
import common.toast.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoSecretPayDialog extends Dialog implements View.OnClickListener {

    /**
     * tipImageView is also a text view, and its text size is scaled like the detail text.
     */
    public View closeView;
    public ProgressButton payButton;
    public TextView tipImageView;
    public TextView tipDetailView;

    /**
     * The setters below store these values, which are read only in show and in the pay click, so
     * they must be set before then.
     */
    public String orderNo;
    public String payChannel;
    public String tipText;
    public String tipColor;
    public String token;
    public String extraInfo;
    public IChannelAuth channelAuth;
    public int authType;

    public NoSecretPayDialog(Context context) {
        super(context, AppResources.StyleRes2.CashierSDK_CommonDialog);
        initDialog();
    }

    public static ProgressButton getPayButton(NoSecretPayDialog dialog) {
        return dialog.payButton;
    }

    public static IChannelAuth getChannelAuth(NoSecretPayDialog dialog) {
        return dialog.channelAuth;
    }

    public static void launchAuth(NoSecretPayDialog dialog, String signUrl) {
        dialog.startAuthActivity(signUrl);
    }

    private void initDialog() {
        setContentView(AppResources.LayoutRes2.poly_dialog_guide_no_secret_pay_dialog);
        initViews();

        // Outside touches do not close the dialog; only the close view or back cancels it.
        setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        closeView = findViewById(AppResources.IdRes2.poly_guide_agree_no_pwd_close);
        payButton = (ProgressButton) findViewById(AppResources.IdRes2.agree_no_pwd_pay_btn);
        tipImageView = (TextView) findViewById(AppResources.IdRes2.poly_sdk_no_pwd_img_tip);
        tipDetailView = (TextView) findViewById(AppResources.IdRes2.poly_sdk_no_pwd_tip_detail);

        // Sizes are scaled by the screen ratio. For example, a screen 720 pixels wide gives 0.72,
        // so 15 becomes 10.8 and 12 becomes 8.64.
        float ratio = getScaleFactor();
        tipImageView.setTextSize(15 * ratio);
        tipDetailView.setTextSize(12 * ratio);

        payButton.setText("立即开启小额免密支付");

        closeView.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    private void updateTips() {

        // An invalid color string makes parseColor throw. The catch keeps the default color, and
        // any text already set stays.
        try {
            if (!TextUtils.isEmpty(tipText) && tipDetailView != null) {
                tipDetailView.setText(tipText);
            }

            if (!TextUtils.isEmpty(tipColor) && tipDetailView != null) {
                int color = Color.parseColor(tipColor);
                tipDetailView.setTextColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Text is scaled down on screens narrower than 1080 pixels.
    public float getScaleFactor() {
        // Widths of 1080 or more return 1. Below that, the ratio is the width divided by 1000; for
        // example, 900 pixels gives 0.9. getWindow is dereferenced without a check.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        if (width >= 1080) {
            return 1.0f;
        } else {
            float ratio = ((float) width) / 1000;
            return ratio;
        }
    }

    /**
     * Returns an empty object instead of null, so callers can read fields with opt methods without
     * a null check.
     */
    public static JSONObject findChannelOrEmpty(JSONArray array, String channel) {
        JSONObject obj = findChannel(array, channel);
        return obj != null ? obj : new JSONObject();
    }

    public static JSONObject findChannel(JSONArray array, String channel) {
        JSONObject result = null;
        // Scans in order and returns the first element whose payChannel matches
        // case-insensitively. A null or empty array, a null channel or no match gives null. An
        // index whose read throws JSONException is skipped and the scan continues.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject obj = (JSONObject) array.get(i);
                    if (obj.optString("payChannel", "").equalsIgnoreCase(channel)) {
                        result = obj;
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private void startAuthActivity(String signUrl) {
        try {
            // Builds the intent from the stored order, auth object, auth type and extra info, plus
            // the given sign URL and a fixed source tag. A failure to build or start it is only
            // printed.
            Intent intent = AgreeNoPwdPayAuthActivity.createIntent(getContext(), orderNo, signUrl, channelAuth, authType, extraInfo, "SOURCE_PAY_END");
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NoSecretPayDialog setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public NoSecretPayDialog setPayChannel(String payChannel) {
        this.payChannel = payChannel;
        return this;
    }

    public NoSecretPayDialog setChannelAuth(IChannelAuth auth) {
        this.channelAuth = auth;
        return this;
    }

    public NoSecretPayDialog setAuthType(int type) {
        this.authType = type;
        return this;
    }

    public NoSecretPayDialog setToken(String token) {
        this.token = token;
        return this;
    }

    public NoSecretPayDialog setExtraInfo(String extra) {
        this.extraInfo = extra;
        return this;
    }

    public NoSecretPayDialog setTipText(String text) {
        this.tipText = text;
        return this;
    }

    public NoSecretPayDialog setTipColor(String color) {
        this.tipColor = color;
        return this;
    }

    @Override
    public void onClick(View v) {

        // Clicks are told apart by the same view ids used in initViews.
        if (v.getId() == AppResources.IdRes2.poly_guide_agree_no_pwd_close) {
            cancel();
        } else if (v.getId() == AppResources.IdRes2.agree_no_pwd_pay_btn) {
            // The loading, disabled state blocks repeat taps until SignRequestCallback resets the
            // button on success or on error.
            payButton.startLoading();
            payButton.setEnable(false);
            payButton.setPressed(true);
            StatReporter.report(new StatEvent("201"));
            requestSign(payChannel, orderNo, token);
        }
    }

    @Override
    public void show() {
        try {
            updateTips();
            // -1 and -2 are match-parent width and wrap-content height, and 80 is bottom gravity.
            // An exception thrown before super.show leaves the dialog unshown.
            getWindow().setLayout(-1, -2);
            getWindow().setGravity(80);
            super.show();

            StatReporter.report(new StatEvent("200"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestSign(String channel, String scene, String token) {
        // The loading toast appears before the request. The order number is passed as the
        // request's second argument.
        ToastUtils.showAnimatedIconToast(getContext(), AppResources.DrawableRes2.ic_loading_4_toast, "加载中");

        // Any other channel falls back to the Alipay wise channel.
        if (!"BAIDU-ALIPAY-WISE".equalsIgnoreCase(channel)) {
            channel = "BAIDU-ALIPAY-WISE";
        }

        // The callback holds this dialog, so the response can reset its button and launch the
        // authorization activity.
        SignRequester.getInstance().sign(channel, scene, token, new SignRequestCallback(this));
    }

}
