/*
 * Drives the entry screen of an authentication flow: each submit tap reloads the user's
 * CelebrityInfoV2 through AuthRequestManager. Depending on the audit status and stored flags, it
 * then posts an RxBus key, shows an audit result dialog, shows a protocol dialog, or opens
 * AuthAreaFragment in a ContainerActivity. Network results come back through small static callback
 * classes that hold the fragment as owner and call its private methods. The stored
 * HAS_SHOW_AUTH_DIALOG flag is shared between the RxBus event path and the tap path and decides
 * whether a tap shows the audit status or moves on to the protocol step. Both dialogs are created
 * lazily, reused, and reconfigured on every show.
 */
package app.account2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.analytics.AnalyticsLogger;
import app.auth.util.AuthUtils;
import app.databinding.AuthHomeFragmentBinding;
import app.rxbus.RxBus;
import app.rxbus.Subscribe;
import app.sp.SpHelper;
import app.toast2.ToastUtil;
import app.tools.dialog.CommonDialog;
import app.ui.reminder.ReminderDialog;
import app.url.UrlRouter;
import com.baidu.baike.R;
import com.baidu.baike.activity.web.WebActivity;
import com.baidu.eureka.page.authentication.AuthHomeViewModel;
import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.kc.network.Audit;
import com.baidu.kc.network.AuthUserProtocolV1;
import com.baidu.kc.network.CelebrityInfoV2;
import com.baidu.kc.network.Reason;
import com.baidu.kc.tools.utils.NetworkUtils;

import java.util.List;

public class AuthHomeFragment extends BaseFragment<AuthHomeFragmentBinding, AuthHomeViewModel> {
    public static final String TAG = "AuthHomeFragment";

    /**
     * Created on the first showAuditDialog call and reused afterwards; each show replaces its
     * title, content, buttons and listener.
     */
    public CommonDialog auditDialog;
    /**
     * Created on the first showProtocolDialog call and kept; ProtocolDialogListener reaches it
     * through its owner to dismiss it.
     */
    public ReminderDialog protocolDialog;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_auth_home;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Registration lets RxBus deliver key 5000 to authSuccess; it is paired with the
        // unregister in onDestroyView.
        RxBus.getInstance().register(this);
    }

    /**
     * A false value schedules the submit-success notice 200 ms later and resets
     * HAS_SHOW_AUTH_DIALOG, so the next tap takes the first-time audit status branch again. A true
     * value force-reloads the info; AuditResultCallback then posts key 5003 for status 90 or calls
     * back here with false, so the notice appears for every other status.
     */
    @Subscribe(eventKey = 5000)
    public void authSuccess(boolean isSuccess) {
        if (!isSuccess) {
            // 进行弹窗提示
            new Handler().postDelayed(new SubmitSuccessTask(this), 200);
            SpHelper.getInstance().putBooleanForKey(AppPreference.HAS_SHOW_AUTH_DIALOG, false);
            return;
        }

        AuthRequestManager.getInstance().loadCelebrityInfo(new AuditResultCallback(this), true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logged each time the view is created, before the base class builds it.
        AnalyticsLogger.EventTracker.logPageView("auth_home");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // Unforced preload with showFlow false: AuthCheckCallback returns without acting, so
        // nothing is shown on entry.
        requestAuthInfo(false, false);

        binding.submitButton.setOnClickListener(this::onAuthClick);
    }

    public void onAuthClick(View view) {
        // Offline taps stop here with a toast and never reach AuthRequestManager.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.showShortRes(getActivity(), R.string.sapi_common_network_unavailable);
            return;
        }
        // Unlike the initData preload, force is true and the callback runs the full decision flow.
        requestAuthInfo(true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().unregister(this);
    }

    /**
     * showDialog becomes AuthCheckCallback's showFlow; force is passed to AuthRequestManager
     * unchanged.
     */
    private void requestAuthInfo(final boolean showDialog, boolean force) {
        AuthRequestManager.getInstance().loadCelebrityInfo(new AuthCheckCallback(this, showDialog), force);
    }

    /**
     * Posted by authSuccess after a delay. It shows the fixed submission notice with status 0 and
     * no reasons, which showAuditDialog renders with a single button.
     */
    private static class SubmitSuccessTask implements Runnable {
        private final AuthHomeFragment owner;

        SubmitSuccessTask(AuthHomeFragment owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.showAuditDialog("提交成功", "审核结果会在12小时内发送系统消息中，请耐心等待", null, 0);
        }
    }

    private static class AuthCheckCallback implements AuthRequestManager.ResultCallback {
        private final AuthHomeFragment owner;
        private final boolean showFlow;

        AuthCheckCallback(AuthHomeFragment owner, boolean showFlow) {
            this.owner = owner;
            this.showFlow = showFlow;
        }

        @Override
        public void onResult(Object result) {
            CelebrityInfoV2 info = (CelebrityInfoV2) result;
            // A null result ends the flow silently, before the stored flag is read or written.
            if (info == null) {
                return;
            }
            // 是否弹出
            boolean hasShowAuthDialog = SpHelper.getInstance().getBooleanForKey(AppPreference.HAS_SHOW_AUTH_DIALOG);
            // 获取认证状态
            int authStatus = info.audit == null ? 0 : info.audit.authStatus;
            // Branch order matters: status 90 wins, and status 1 always shows its dialog. Any
            // other status shows the audit status once until authSuccess(false) clears the flag,
            // then goes to the protocol step. Example: status 13 with the flag unset stores true
            // and shows the failure dialog, and the next tap goes to handleAuthInfo. Status 0,
            // also used when audit is null, stores the flag on the first tap but has no dialog
            // case, so only the second tap reaches handleAuthInfo.
            if (showFlow) {
                if (authStatus == 90) {
                    RxBus.getInstance().postKey(5003);
                } else if (authStatus == 1) {
                    owner.showAuditStatus(info);
                } else if (!hasShowAuthDialog) {
                    SpHelper.getInstance().putBooleanForKey(AppPreference.HAS_SHOW_AUTH_DIALOG, true);
                    owner.showAuditStatus(info);
                } else {
                    // 获取协议状态
                    owner.handleAuthInfo(info);
                }
            }
        }
    }

    /**
     * Used only by authSuccess(true); it sends every status except 90 down the same path as a
     * false event.
     */
    private static class AuditResultCallback implements AuthRequestManager.ResultCallback {
        private final AuthHomeFragment owner;

        AuditResultCallback(AuthHomeFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onResult(Object result) {
            CelebrityInfoV2 info = (CelebrityInfoV2) result;
            // 获取认证状态
            if (info == null) {
                return;
            }
            int authStatus = info.audit == null ? 0 : info.audit.authStatus;
            if (authStatus == 90) {
                RxBus.getInstance().postKey(5003);
                return;
            }
            owner.authSuccess(false);
        }
    }

    private void handleAuthInfo(CelebrityInfoV2 info) {
        if (info != null) {
            // With userProtocol equal to 1 the certification screen opens directly; any other
            // value shows the protocol dialog first.
            if (1 == info.userProtocol) {
                // 认证页
                openCertFragment();
            } else {
                showProtocolDialog();
            }
        }
    }

    /**
     * Reached either from handleAuthInfo or after a successful protocol signing in
     * ProtocolSignCallback.
     */
    private void openCertFragment() {
        Intent intent = new Intent(getActivity(), ContainerActivity.class);
        // Renaming or moving AuthAreaFragment changes the value passed here.
        intent.putExtra("fragment", AuthAreaFragment.class.getCanonicalName());
        startActivity(intent);
    }

    private void showProtocolDialog() {
        if (protocolDialog == null) {
            protocolDialog = new ReminderDialog.Builder().create(getActivity());
        }
        protocolDialog.setTitleRes(R.string.auth_user_protocol_dialog_title);
        // buildAgreementText makes the bracketed name inside the resource text tappable, so the
        // resource must contain that exact substring.
        protocolDialog.setMessage(buildAgreementText(this.getString(R.string.auth_user_protocol_dialog_content), "《百科协议》"));
        protocolDialog.setButtonsRes(R.string.auth_user_protocol_dialog_left, R.string.auth_user_protocol_dialog_right);
        protocolDialog.setUseNormalStyle(false);
        // A new listener is attached on every show.
        protocolDialog.setListener(new ProtocolDialogListener(this));
        // Neither back press nor an outside tap closes it, so one of the two buttons must be used.
        protocolDialog.setCancelable(false);
        protocolDialog.setCanceledOnTouchOutside(false);
        protocolDialog.show();
    }

    private static class ProtocolDialogListener implements ReminderDialog.ClickListener {
        private final AuthHomeFragment owner;

        ProtocolDialogListener(AuthHomeFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onLeftClick() {
            // Declining only closes the dialog; a later tap starts the flow again.
            owner.protocolDialog.dismiss();
        }

        @Override
        public void onRightClick() {
            owner.protocolDialog.dismiss();
            // The dialog is dismissed before the request so it is gone while loadUserProtocol
            // runs; the outcome arrives in ProtocolSignCallback.
            owner.runAuthRequest(new ProtocolSignCallback(this));
        }

        private static class ProtocolSignCallback implements AuthRequestManager.ResultCallback {
            private final ProtocolDialogListener listener;

            ProtocolSignCallback(ProtocolDialogListener listener) {
                this.listener = listener;
            }

            @Override
            public void onResult(Object result) {
                // Code 1 continues to the certification screen. Any other code toasts the message
                // AuthUtils maps it to, or the fixed failure text when that message is empty,
                // which is also what a null result shows.
                if (result != null) {
                    int code = ((AuthUserProtocolV1) result).result;
                    if (1 == code) {
                        listener.owner.openCertFragment();
                    } else {
                        String msg = AuthUtils.Companion.getErrorMessage(code);
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showShort(listener.owner.getActivity(), msg);
                        } else {
                            ToastUtil.showShort(listener.owner.getActivity(), "用户协议签署失败");
                        }
                    }
                } else {
                    ToastUtil.showShort(listener.owner.getActivity(), "用户协议签署失败");
                }
            }
        }
    }

    private void showAuditStatus(CelebrityInfoV2 info) {
        // Stops a second audit dialog from being stacked while one is already on screen.
        if (auditDialog != null && auditDialog.isShowing()) {
            return;
        }
        Audit audit = info.audit;
        if (audit != null) {
            // Only statuses 1, 13 and 99 produce a dialog; any other status, or a null audit,
            // shows nothing.
            switch (audit.authStatus) {
                case 1: {
                    String desc = audit.desc;
                    // Status 1 prefers the server-provided desc and falls back to the waiting text
                    // when desc is null or empty.
                    String content = TextUtils.isEmpty(desc) ? this.getString(R.string.auth_entry_cert_wait) : desc;
                    showAuditDialog(info.audit.title, content, null, 1);
                    break;
                }
                case 13: {
                    showAuditDialog(audit.title, this.getString(R.string.auth_entry_cert_fail), null, 13);
                    break;
                }
                case 99: {
                    showAuditDialog(audit.title, this.getString(R.string.auth_entry_cert_fail), null, 99);
                    break;
                }
            }
        }
    }

    /**
     * Each reject entry is appended on its own line under desc in a highlight color; status
     * decides the buttons and what the right button does.
     */
    public void showAuditDialog(String title, String desc, List<Reason> reject, int status) {
        SpannableStringBuilder sb = new SpannableStringBuilder(desc);
        if (reject != null) {
            for (Reason re : reject) {
                sb.append("\n");
                SpannableString ss = new SpannableString(re.desc);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF5C2E"));
                ss.setSpan(span, 0, re.desc.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sb.append(ss);
            }
        }
        if (auditDialog == null)
            auditDialog = new CommonDialog.Builder().create(getContext());
        auditDialog.setTitleText(title);
        auditDialog.setContent(sb);
        String url = SpHelper.getInstance().getStringForKey(AppPreference.MESSAGE_CENTER_URL);
        // Two buttons appear only when a message center URL is stored and status is 13 or 99.
        // Example: status 13 with a stored URL gets 关闭/查看原因; status 1, or status 13 without a URL,
        // gets the single 确定 button.
        if (TextUtils.isEmpty(url) || !(status == 99 || status == 13)) {
            auditDialog.setSingleButton("确定");
        } else {
            auditDialog.setButtons("关闭", "查看原因");
        }
        // The listener gets the same url and status, so its right button repeats the 13/99 test.
        auditDialog.setListener(new AuditDialogListener(this, url, status));
        auditDialog.show();
    }

    private static class AuditDialogListener implements CommonDialog.OnDialogButtonListener {
        private final AuthHomeFragment owner;
        private final String url;
        private final int status;

        AuditDialogListener(AuthHomeFragment owner, String url, int status) {
            this.owner = owner;
            this.url = url;
            this.status = status;
        }

        @Override
        public void onLeftClick() {
            owner.auditDialog.cancel();
        }

        @Override
        public void onRightClick() {
            // Opens the stored URL only for a dialog built for status 13 or 99; the dialog is
            // cancelled in every case.
            if (!TextUtils.isEmpty(url)) {
                if (status == 99 ||
                        status == 13) {
                    UrlRouter.INSTANCE.openUrl(url);
                }
            }
            owner.auditDialog.cancel();
        }
    }

    /**
     * value is expected to contain link. The span covers the first occurrence of that substring,
     * and the rest of the text stays plain.
     */
    private SpannableString buildAgreementText(String value, String link) {
        PrivacyLinkClickListener clickListener = new PrivacyLinkClickListener(this);
        SpannableString span = new SpannableString(value);
        int start = value.indexOf(link);
        int end = start + link.length();
        span.setSpan(new AgreementSpan(clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private static class PrivacyLinkClickListener implements View.OnClickListener {
        private final AuthHomeFragment owner;

        PrivacyLinkClickListener(AuthHomeFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            // Opens a fixed policy page through WebActivity.createFullIntent, titled as the user
            // agreement.
            String url = "https://static.example/app/privacy_policy/self_edit_policy.html";
            owner.startActivity(WebActivity.createFullIntent(owner.getActivity(), url, "用户协议", false, false, ""));
        }
    }

    public class AgreementSpan extends ClickableSpan {
        public View.OnClickListener listener;

        public AgreementSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // A null listener makes taps on the span do nothing.
            if (listener != null) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set and super is not called, so the link text does not get the
            // underline that ClickableSpan would otherwise draw.
            ds.setColor(Color.parseColor("#4489ED"));
        }
    }

    private void runAuthRequest(AuthRequestManager.ResultCallback callback) {
        // Used only by the protocol dialog's agree button; the result arrives as an
        // AuthUserProtocolV1 in the given callback.
        AuthRequestManager.getInstance().loadUserProtocol(callback);
    }

}
