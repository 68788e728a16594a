/*
 * Takes a risk-control logicType plus a map of server risk fields and routes it to one of several
 * verification flows: login, phone binding, normalization, identity check, real-name check or
 * picture validation. start must be called first; it stores the callback, clears auth keys left in
 * params.extras by an earlier run, then dispatches. Most flows either launch a verification
 * activity with startActivityForResult or show a non-cancelable dialog whose buttons call back in
 * through the static forwarders. The hosting activity must pass its results to onActivityResult,
 * which parses them, may write keys into params.extras, and ends by reporting to the listener or
 * showing a retry dialog.
 */
package app.ui.dialog.verify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.poly.widget.PolyActivity;

import app.pay.cashier.RiskParams;
import app.pay.session.AuthIntents;
import app.pay.session.Base64Utils;
import app.pay.session.CashierLog;
import app.pay.session.IntParser;
import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;
import app.pay.ui.PayCallback;
import app.pay.ui.CommonDialog.ButtonEntity;
import app.pay.ui.CommonDialog.CommonDialogBuilder;
import app.tokencache.TradeToken;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 风控 logicType 的分发处理。
 */
public class RiskController {

    public String sessionId;

    /**
     * Base64 text of a JSON object, read from riskInfo only for PASS_CHECK_PIC; openPicCheck
     * decodes it for the ak, scene and type extras.
     */
    public String verifyParams;
    /**
     * Forwarded as the tplExtraCode extra by both launch methods when non-empty; set only for
     * PASS_CHECK_PIC and PASS_CHECK_VERIFY.
     */
    public String verifyExtraData;

    /**
     * Picks which success flag a realName result must carry: 0 requires seniorRealNameSuc, any
     * other value juniorRealNameSuc. It starts at 0 and is sent with every startRiskActivity
     * launch.
     */
    public int realNameLevel;

    /**
     * Must be non-null for any logicType that dispatches, since every dispatch branch reads from
     * it.
     */
    public Map<String, String> riskInfo;

    /**
     * riskTextual is the text of the dialog shown when login cannot start, with built-in text when
     * empty; a non-empty answerUrl adds that dialog's second button.
     */
    public String riskTextual;
    public String answerUrl;
    /**
     * Its extras bundle is written by the flows and handed to the listener with every result;
     * notifyListenerAfterPhone and startAuthActivity read the extras with no null check, so they
     * require params and its extras to be non-null.
     */
    public RiskParams params;
    public PayCallback listener;

    public RiskController(String sessionId, RiskParams params, Map<String, String> riskInfo) {
        realNameLevel = 0;
        this.sessionId = sessionId;
        this.params = params;
        this.riskInfo = riskInfo;
    }

    /**
     * 开始处理风控。
     *
     * @param activity The activity.
     * @param logicType The logicType.
     * @param listener The listener.
     */
    public void start(Activity activity, String logicType, PayCallback listener) {
        // Stored before dispatch because every flow reports through it; the PASS_CHECK handlers
        // return without action when it is null.
        this.listener = listener;

        // Done first so a result reported now carries only authId, noRequirePhone and passVerify
        // values written during this run.
        clearAuthExtras();
        dispatchLogicType(logicType, activity);
    }

    private void clearAuthExtras() {
        if (params == null || params.extras == null) {
            return;
        }
        params.extras.remove("authId");
        params.extras.remove("noRequirePhone");
        params.extras.remove("passVerify");
    }

    private void dispatchLogicType(String logicType, Activity activity) {
        // Matching here is exact and case-sensitive, so the case-insensitive checks in
        // dispatchLoginType only ever see these three exact names. Any other logicType does
        // nothing and the listener is never called.
        CashierLog.info("RiskController#doLogicType:" + logicType);
        if (TextUtils.equals(logicType, "LOGIN_REQUIRED")
            || TextUtils.equals(logicType, "PHONE_REQUIRED")
            || TextUtils.equals(logicType, "LOGIN_NORMALIZATION")) {

            // Read before dispatch because showRiskTextDialog, reached when login cannot start,
            // builds its text and buttons from them.
            riskTextual = riskInfo.get("riskTextual");
            answerUrl = riskInfo.get("answerUrl");
            dispatchLoginType(logicType, activity);

        } else if (TextUtils.equals(logicType, "PASS_CHECK")
            || TextUtils.equals(logicType, "PASS_CHECK_FACE")) {

            handlePassCheck(activity, logicType);
        } else if (TextUtils.equals(logicType, "PASS_CHECK_PIC")) {
            verifyExtraData = riskInfo.get("verifyExtraData");
            verifyParams = riskInfo.get("verifyParams");
            handlePassCheckPic(activity, logicType);
        } else if (TextUtils.equals(logicType, "PASS_CHECK_VERIFY")) {
            // "0" is the default handed to IntParser; with level 0 the realName result must carry
            // seniorRealNameSuc.
            realNameLevel =
                IntParser.parseWithDefault(riskInfo.get("realNameLevel"), "0");
            verifyExtraData = riskInfo.get("verifyExtraData");
            handlePassCheckVerify(activity, logicType);
        }
    }

    private void dispatchLoginType(String logicType, Activity activity) {
        if ("LOGIN_REQUIRED".equalsIgnoreCase(logicType)) {
            // 调起登录
            startLogin(activity);
        } else if ("LOGIN_NORMALIZATION".equalsIgnoreCase(logicType)) {
            // 调起归一化
            startNormalize(activity);
        } else if ("PHONE_REQUIRED".equalsIgnoreCase(logicType)) {
            // 调起绑定手机号
            startBindPhone(activity);
        }
    }

    /**
     * With no verify intent, login shows the risk text dialog instead of reporting a result.
     */
    void startLogin(Activity activity) {
        Intent intent = AuthIntents.getVerifyIntent(activity);
        if (intent == null) {
            showRiskTextDialog(activity);
            return;
        }
        startRiskActivity(activity, intent, "login",
            101);
    }

    /**
     * Unlike startLogin, a missing verify intent reports auth false at once, with noRequirePhone
     * set to "true" in the extras.
     */
    void startNormalize(Activity activity) {

        Intent intent = AuthIntents.getVerifyIntent(activity);
        if (intent == null) {
            notifyListenerAfterPhone(true, activity);
            return;
        }
        startRiskActivity(activity, intent, "normalize",
            101);
    }

    /**
     * Same fallback as startNormalize; request code 101 sends the result to the first branch of
     * onActivityResult.
     */
    void startBindPhone(Activity activity) {
        Intent intent = AuthIntents.getVerifyIntent(activity);
        if (intent == null) {
            notifyListenerAfterPhone(true, activity);
            return;
        }
        startRiskActivity(activity, intent, "bindphone",
            101);
    }

    private void handlePassCheck(Activity activity, String logicType) {
        // authId is read before the guards; each guard returns without calling the listener, so a
        // null listener, params or extras ends the flow silently.
        String authId = riskInfo.get("authId");

        if (listener == null) {
            return;
        }
        if (params == null) {
            return;
        }
        if (params.extras == null) {
            return;
        }

        params.extras.putString("logicType", logicType);
        params.extras.putString("authId", authId);

        // Reads back the value just stored: a null or empty authId skips the dialog and reports
        // auth true at once.
        if (TextUtils.isEmpty(params.extras.getString("authId"))) {
            notifyListener(true);
            return;
        }
        // The auth intent is only probed here; startAuthActivity, which opens one with request
        // code 100, fetches its own.
        if (AuthIntents.getAuthIntent(activity) == null) {
            notifyListener(true);
            return;
        }
        // Stat event "230" is reported each time any of the three PASS_CHECK confirmation dialogs
        // is shown.
        StatReporter.report(new StatEvent("230"));
        Dialog dialog = new CommonDialogBuilder()
            .setTitle("\u5e10\u53f7\u98ce\u9669\u63d0\u793a")
            .setContent("\u5f53\u524d\u5e10\u53f7\u5b58\u5728\u98ce\u9669\uff0c\u8bf7\u5b8c\u6210\u672c\u4eba\u8eab\u4efd\u9a8c\u8bc1\u540e\u518d\u7ee7\u7eed\u652f\u4ed8")
            .setDoubleButtonEntities(new DismissAction(this), new ConfirmAction(this, activity))
            .build(activity);
        // Non-cancelable, so back press or an outside tap cannot dismiss it and only its buttons
        // act.
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Same guards as handlePassCheck without the authId step, and it probes the verify intent
     * rather than the auth intent.
     */
    private void handlePassCheckVerify(Activity activity, String logicType) {

        if (listener == null) {
            return;
        }
        if (params == null) {
            return;
        }
        if (params.extras == null) {
            return;
        }
        params.extras.putString("logicType", logicType);
        if (AuthIntents.getVerifyIntent(activity) == null) {
            notifyListener(true);
            return;
        }
        StatReporter.report(new StatEvent("230"));
        Dialog dialog = new CommonDialogBuilder()
            .setTitle("\u5e10\u53f7\u98ce\u9669\u63d0\u793a")
            .setContent("\u5f53\u524d\u5e10\u53f7\u5b58\u5728\u98ce\u9669\uff0c\u8bf7\u5b8c\u6210\u672c\u4eba\u8eab\u4efd\u9a8c\u8bc1\u540e\u518d\u7ee7\u7eed\u652f\u4ed8")
            .setDoubleButtonEntities(new CancelAction(this), new VerifyAction(this, activity))
            .build(activity);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * PASS_CHECK_PIC variant; verifyParams and verifyExtraData were taken from riskInfo just
     * before, for openPicCheck to use.
     */
    private void handlePassCheckPic(Activity activity, String logicType) {
        if (listener == null) {
            return;
        }
        if (params == null) {
            return;
        }
        if (params.extras == null) {
            return;
        }

        params.extras.putString("logicType", logicType);

        if (AuthIntents.getVerifyIntent(activity) == null) {
            notifyListener(true);
            return;
        }
        StatReporter.report(new StatEvent("230"));
        Dialog dialog = new CommonDialogBuilder()
            .setTitle("\u5e10\u53f7\u98ce\u9669\u63d0\u793a")
            .setContent("\u5f53\u524d\u5e10\u53f7\u5b58\u5728\u98ce\u9669\uff0c\u8bf7\u5b8c\u6210\u672c\u4eba\u8eab\u4efd\u9a8c\u8bc1\u540e\u518d\u7ee7\u7eed\u652f\u4ed8")
            .setDoubleButtonEntities(new CancelButton(this), new VerifyLoginAction(this, activity))
            .build(activity);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Opens the picture check under the "validation" command; its result lands in the validation
     * branch of onActivityResult.
     */
    void startValidation(Activity activity) {
        Intent intent = AuthIntents.getVerifyIntent(activity);
        if (intent == null) {
            notifyListener(true);
            return;
        }
        openPicCheck(activity, intent, "validation",
            101);
    }

    /**
     * realNameLevel travels with this launch and also decides which success flag the returned
     * result must carry.
     */
    void startRealName(Activity activity) {
        Intent intent = AuthIntents.getVerifyIntent(activity);
        if (intent == null) {
            notifyListener(true);
            return;
        }
        startRiskActivity(activity, intent, "realName",
            101);
    }

    /**
     * Uses its params argument, not the field, and reads authId from its extras. Request code 100
     * sends the result to the RESULT_KEY_CODE branch of onActivityResult; with no auth intent the
     * listener gets auth true.
     */
    void startAuthActivity(Activity activity, RiskParams params) {

        Intent intent = AuthIntents.getAuthIntent(activity);
        if (intent != null) {
            intent.putExtra("EXTRA_PARAM_AUTH_ID",
                params.extras.getString("authId"));
            activity.startActivityForResult(intent, 100);
        } else {
            notifyListener(true);
        }
    }

    public void startRiskActivity(Activity activity, Intent intent,
            String cmd, int requestCode) {
        // onActivityResult picks its branch from the "cmd" string in the returned data, compared
        // against these same names.
        intent.putExtra("cmd", cmd);
        intent.putExtra("taskId", activity.getTaskId());
        // Sent on every launch, including 0 for flows that never set it.
        intent.putExtra("realNameLevel", realNameLevel);
        if (!TextUtils.isEmpty(verifyExtraData)) {
            intent.putExtra("tplExtraCode", verifyExtraData);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void openPicCheck(Activity activity, Intent intent,
            String cmd, int requestCode) {
        intent.putExtra("cmd", cmd);
        intent.putExtra("taskId", activity.getTaskId());
        try {
            // A Base64 or JSON error is caught and printed, and the activity still launches
            // without ak, scene or type; each of the three is added only when present and
            // non-empty. Unlike startRiskActivity, no realNameLevel is sent.
            if (!TextUtils.isEmpty(verifyParams)) {
                String verifyStr = Base64Utils.decodeBase64(verifyParams);
                JSONObject verifyObject = new JSONObject(verifyStr);
                CashierLog.info("RiskController#openPicCheckActivity#mVerifyParams:" + verifyObject.toString());
                String ak = verifyObject.optString("ak", "");
                String scene = verifyObject.optString("scene", "");
                String type = verifyObject.optString("type", "");
                if (!TextUtils.isEmpty(ak)) {
                    intent.putExtra("ak", ak);
                }
                if (!TextUtils.isEmpty(scene)) {
                    intent.putExtra("scene", scene);
                }
                if (!TextUtils.isEmpty(type)) {
                    intent.putExtra("type", type);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(verifyExtraData)) {
            intent.putExtra("tplExtraCode", verifyExtraData);
        }
        activity.startActivityForResult(intent, requestCode);
    }


    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        // Request 101 counts only with RESULT_OK and data; a cancelled or empty result does
        // nothing here, with no listener call and no dialog.
        if (101 == requestCode
            && resultCode == Activity.RESULT_OK && data != null) {
            String action = data.getStringExtra("cmd");
            // A missing resultCode reads as -1, which matches no code below and leads to that
            // command's retry dialog.
            int result = data.getIntExtra("resultCode", -1);
            CashierLog.info(
                "RiskController#onActivityResult#action:" + action + ",result:" + result);
            // login, bindphone and normalize compare case-insensitively; realName and validation
            // below compare exactly.
            if ("login".equalsIgnoreCase(action)) {
                if (200
                    == result) { // 登陆成功，继续引导
                    // The token fetch runs before the listener is told, and reDispatch false
                    // leaves noRequirePhone unset.
                    TradeToken.fetchToken(true);
                    notifyListenerAfterPhone(false, activity);
                } else {
                    // 未登录，提示重新登录
                    showReloginDialog(activity);
                }
            } else if ("bindphone".equalsIgnoreCase(action)) {
                if (300
                    == result) { // 绑定手机号成功，继续引导
                    TradeToken.fetchToken(true);
                    notifyListenerAfterPhone(false, activity);
                } else {
                    // 未绑定手机号，提示重新绑定手机号
                    showBindPhoneRetry(activity);
                }
            } else if ("normalize".equalsIgnoreCase(action)) {
                if (400
                    == result) { // 归一化成功，继续引导
                    TradeToken.fetchToken(true);
                    notifyListenerAfterPhone(false, activity);
                } else {
                    // 未归一化成功，提示重新归一化
                    showNormalizeRetry(activity);
                }
            } else if ("realName".equals(action)) {
                // 102 reports auth true; 500 counts as success only if the flag matching
                // realNameLevel is true; any other code shows the retry dialog.
                if (102
                    == result) {
                    notifyListener(true);
                } else if (500
                    == result) {
                    boolean juniorRealNameSuc =
                        data.getBooleanExtra("juniorRealNameSuc", false);
                    boolean seniorRealNameSuc =
                        data.getBooleanExtra("seniorRealNameSuc", false);
                    CashierLog.info(
                        "RiskController#onActivityResult#realName:" + action + "juniorRealNameSuc:"
                            + juniorRealNameSuc + ",seniorRealNameSuc:" + seniorRealNameSuc);
                    // Example: level 2 with juniorRealNameSuc true and seniorRealNameSuc false
                    // reports auth false; with level 0 the same flags show showIdentityRetry.
                    if (realNameLevel == 0) {
                        if (seniorRealNameSuc) {
                            notifyListener(false);
                        } else {
                            showIdentityRetry(activity);
                        }
                    } else {
                        if (juniorRealNameSuc) {
                            notifyListener(false);
                        } else {
                            showIdentityRetry(activity);
                        }
                    }
                } else {
                    showIdentityRetry(activity);
                }
            } else if ("validation".equals(action)) {
                if (102
                    == result) {
                    notifyListener(true);
                } else if (600
                    == result) {
                    try {
                        // ds and tk are packed into one JSON object, UTF-8 encoded and
                        // Base64-encoded with NO_WRAP so the value has no line breaks, then stored
                        // as passVerify.
                        String ds = data.getStringExtra("ds");
                        String tk = data.getStringExtra("tk");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ds", ds);
                        jsonObject.put("tk", tk);
                        CashierLog.info(
                            "RiskController#onActivityResult#ACTION_VALIDATION");
                        String dsTkBase64 = Base64
                            .encodeToString(jsonObject.toString().getBytes(StandardCharsets.UTF_8),
                                Base64.NO_WRAP);
                        params.extras
                            .putString("passVerify", dsTkBase64);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try, so the listener is told even when packing threw,
                    // including when params or its extras are null.
                    notifyListener(false);
                } else {
                    showAccountVerifyFailed(activity);
                }
            }
        } else if (requestCode == 100
            && data != null) {

            // resultCode is not checked for request 100: RESULT_KEY_CODE 0 reports auth false, and
            // any other value, including a missing one read as -1, shows showVerifyFailed.
            int result = data.getIntExtra("RESULT_KEY_CODE", -1);
            String msg = data.getStringExtra("RESULT_KEY_MSG");

            if (result != 0) {
                showVerifyFailed(activity);
            } else {
                notifyListener(false);
            }
        }
    }


    /**
     * 通知风控调用结果。
     *
     * @param auth New result.
     */
    private void notifyListener(boolean auth) {
        // A null listener drops the result. true is sent for 102 results and when a PASS_CHECK
        // flow lacks its intent or authId; every other path sends false.
        if (listener != null) {
            listener.onRiskResult(auth, params);
        }
    }

    /**
     * Both branches report auth false; reDispatch true first writes noRequirePhone "true".
     */
    private void notifyListenerAfterPhone(boolean reDispatch, Activity activity) {
        if (reDispatch) {
            params.extras.putString("noRequirePhone", "true");
        }
        notifyListener(false);
    }

    public void showIdentityRetry(Activity activity) {
        // A null params shows no dialog and calls no listener; showVerifyFailed and
        // showAccountVerifyFailed behave the same.
        if (params == null) {
            return;
        }
        Dialog dialog = new CommonDialogBuilder()
            .setTitle("\u9a8c\u8bc1\u5931\u8d25\u63d0\u793a")
            .setContent("\u8eab\u4efd\u9a8c\u8bc1\u672a\u901a\u8fc7\uff0c\u8bf7\u901a\u8fc7\u9a8c\u8bc1\u540e\u518d\u7ee7\u7eed\u652f\u4ed8")
            .setDoubleButtonEntities(new CloseAction(this), new SubmitAction(this, activity))
            .build(activity);
        dialog.setCancelable(false);
        dialog.show();

    }

    public void showVerifyFailed(Activity activity) {
        if (params == null) {
            return;
        }
        Dialog dialog = new CommonDialogBuilder()
            .setTitle("\u9a8c\u8bc1\u5931\u8d25\u63d0\u793a")
            .setContent("\u8eab\u4efd\u9a8c\u8bc1\u672a\u901a\u8fc7\uff0c\u8bf7\u901a\u8fc7\u9a8c\u8bc1\u540e\u518d\u7ee7\u7eed\u652f\u4ed8")
            .setDoubleButtonEntities(new SkipAction(this), new VerifyButton(this, activity))
            .build(activity);
        dialog.setCancelable(false);
        dialog.show();

    }

    public void showAccountVerifyFailed(Activity activity) {
        if (params == null) {
            return;
        }
        Dialog dialog = new CommonDialogBuilder()
            .setTitle("\u5e10\u53f7\u9a8c\u8bc1\u5931\u8d25")
            .setContent("\u8eab\u4efd\u9a8c\u8bc1\u672a\u901a\u8fc7\uff0c\u8bf7\u901a\u8fc7\u9a8c\u8bc1\u540e\u518d\u7ee7\u7eed\u652f\u4ed8")
            .setDoubleButtonEntities(new DismissCancelButton(this), new VerifyAgainButton(this, activity))
            .build(activity);
        dialog.setCancelable(false);
        dialog.show();

    }

    private void showRiskTextDialog(Activity activity) {
        String content = riskTextual;
        // Empty riskTextual falls back to built-in text; an empty answerUrl gives a one-button
        // dialog holding only upgradeButton.
        if (TextUtils.isEmpty(riskTextual)) {
            content = "\u5f53\u524d\u7248\u672c\u8fc7\u4f4e\uff0c\u8bf7\u5c1d\u8bd5\u5347\u7ea7\u5230\u6700\u65b0\u7248\u672c\u540e\u7ee7\u7eed\u652f\u4ed8";
        }
        ButtonEntity upgradeButton = new UpgradeButton(this, activity);
        ButtonEntity cancelUpgradeButton = new CancelUpgradeButton(this, activity);

        CommonDialogBuilder dialogBuilder = new CommonDialogBuilder()
            .setTitle("\u652f\u4ed8\u5931\u8d25")
            .setContent(content);

        if (TextUtils.isEmpty(answerUrl)) {
            dialogBuilder.setButtonEntities(upgradeButton);
        } else {
            dialogBuilder.setButtonEntities(upgradeButton, cancelUpgradeButton);
        }

        Dialog dialog = dialogBuilder.build(activity);

        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shown when login returns any code other than 200.
     */
    private void showReloginDialog(Activity activity) {
        ReloginButton reloginButton = new ReloginButton(this, activity);
        AcknowledgeButton gotItButton = new AcknowledgeButton(this, activity);

        Dialog dialog = new CommonDialogBuilder()
            .setTitle("\u652f\u4ed8\u5931\u8d25")
            .setContent("\u4e3a\u4fdd\u969c\u60a8\u7684\u652f\u4ed8\u5b89\u5168\uff0c\u8bf7\u518d\u6b21\u5c1d\u8bd5\u91cd\u65b0\u767b\u5f55\u540e\u7ee7\u7eed\u652f\u4ed8")
            .setDoubleButtonEntities(gotItButton, reloginButton)
            .build(activity);

        dialog.setCancelable(false);
        dialog.show();

    }

    private void showBindPhoneRetry(Activity activity) {
        BindPhoneRetryButton bindPhoneRetryButton = new BindPhoneRetryButton(this, activity);
        GotItButton gotItButton = new GotItButton(this, activity);

        Dialog dialog = new CommonDialogBuilder()
            .setTitle("\u652f\u4ed8\u5931\u8d25")
            .setContent("\u4e3a\u4fdd\u969c\u60a8\u7684\u652f\u4ed8\u5b89\u5168\uff0c\u8bf7\u518d\u6b21\u5c1d\u8bd5\u7ed1\u5b9a\u624b\u673a\u53f7\u540e\u7ee7\u7eed\u652f\u4ed8")
            .setDoubleButtonEntities(gotItButton, bindPhoneRetryButton)
            .build(activity);

        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shown for a normalize result other than 400; it reuses the bindphone retry dialog's content
     * string.
     */
    private void showNormalizeRetry(Activity activity) {
        ErrorRetryButton errorRetryButton = new ErrorRetryButton(this, activity);
        GotItButton gotItButton = new GotItButton(this, activity);

        Dialog dialog = new CommonDialogBuilder()
            .setTitle("\u652f\u4ed8\u5931\u8d25")
            .setContent("\u4e3a\u4fdd\u969c\u60a8\u7684\u652f\u4ed8\u5b89\u5168\uff0c\u8bf7\u518d\u6b21\u5c1d\u8bd5\u7ed1\u5b9a\u624b\u673a\u53f7\u540e\u7ee7\u7eed\u652f\u4ed8")
            .setDoubleButtonEntities(gotItButton, errorRetryButton)
            .build(activity);

        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Calls PolyActivity.a with fixed arguments, then finishes the activity unless it is null or
     * already finishing.
     */
    void showPayAuthFail(Activity activity) {
        PolyActivity.a(3,
            119102,
            "pay auth fail");
        if (activity != null) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }


    /**
     * Static forwarders that the dialog buttons of this package call.
     */
    static PayCallback getListener(RiskController controller) {
        return controller.listener;
    }

    static RiskParams getParams(RiskController controller) {
        return controller.params;
    }

    /**
     * Each forwarder only delegates to the instance method of the same name, adding no checks of
     * its own.
     */
    static void doShowPayAuthFail(RiskController controller, Activity activity) {
        controller.showPayAuthFail(activity);
    }

    static void doStartAuthActivity(RiskController controller, Activity activity, RiskParams params) {
        controller.startAuthActivity(activity, params);
    }

    static void doStartLogin(RiskController controller, Activity activity) {
        controller.startLogin(activity);
    }

    static void doStartNormalize(RiskController controller, Activity activity) {
        controller.startNormalize(activity);
    }

    static void doStartRealName(RiskController controller, Activity activity) {
        controller.startRealName(activity);
    }

    static void doStartValidation(RiskController controller, Activity activity) {
        controller.startValidation(activity);
    }
}
