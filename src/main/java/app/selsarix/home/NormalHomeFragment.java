/*
 * Shows an ordinary creator's personal centre as a data-bound fragment: a tip bar (webContainer)
 * sits above an embedded WebView, and the view model drives it through LiveData event streams.
 * initData configures the WebView and shows the loading view, and initViewObservable attaches one
 * observer object to each event stream. updateTipStatus turns a NormalHomeViewModel.TipStatus into
 * tip texts, colours and visibility, then switches to the content view. The contentAdd event goes
 * through onIdentifyRequested and onIdentifyClick, which runs an optional face check before
 * opening AuthPromiseFragment. The upgradeDialog field is shared by showUpgradeDialog,
 * UpgradeDialogListener and onDestroyView.
 */
package app.selsarix.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.baidu.baike.R;
import com.baidu.baike.activity.web.SystemWebView;
import com.baidu.eureka.page.authentication.identify.AuthIdentityChangeFragment;
import com.baidu.eureka.page.selsarix.NormalHomeViewModel;
import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.framework.base.BaseFragment;

import app.account2.AuthPassportUtils;
import app.account2.AuthPromiseFragment;
import app.analytics.AnalyticsLogger;
import g.c.p.a.d.dialog.EditDialog;
import app.databinding.NormalHomeFragmentBinding;
import app.sp.SpHelper;
import app.tools.dialog.CommonDialog;
import app.ui.reminder.ReminderDialog;
import app.pager.playlist.api.VideoPlayHelper;

// 普通创作者的个人中心（“我的词条”）
public class NormalHomeFragment extends BaseFragment<NormalHomeFragmentBinding, NormalHomeViewModel> {

    /**
     * Null until showUpgradeDialog first runs; after that the same instance is reused, and
     * UpgradeDialogListener cancels it through this field.
     */
    public ReminderDialog upgradeDialog;
    /**
     * The argument is ignored; every call opens the identity-change page with this fragment as the
     * starting point.
     */
    public void onAuthChanged(Object empty) {
        AuthIdentityChangeFragment.Companion.startFromFragment(this);
    }

    /**
     * 加载指定url
     *
     * @param url 页面url
     */
    public void loadUrl(String url) {
        // A null or empty URL is dropped, so the WebView keeps whatever page it already shows.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    /**
     * 安卓端升级
     */
    public void showUpgradeNoticeDialog(Void empty) {
        // A new dialog is built on each call; the callback gets both this fragment and this dialog
        // instance.
        final CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setTitleText("安卓端特型设置功能升级中，如有需求请联系官方客服");
        commonDialog.setButtons("我要反馈", "取消");
        commonDialog.setListener(new DismissDialogCallback(this, commonDialog));
        commonDialog.show();
    }

    /**
     * Passes true to loadData, while the error retry in onErrorClick passes false and shows the
     * loading view first.
     */
    public void refreshData() {
        viewModel.loadData(true);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_normal_home;
    }

    @Override
    public int initVariableId() {
        // 数据绑定变量 id
        return 2;
    }

    @Override
    public void initData() {
        initWebView();

        // The loading view stays up until updateTipStatus calls showContentView.
        showLoadingView();
    }

    @Override
    public void initViewObservable() {
        // Each observer holds this fragment and is tied to the fragment's lifecycle rather than to
        // its view's.
        viewModel.events.tipStatus.observe(this, new TipStatusObserver(this));
        viewModel.events.upgradeTip.observe(this, new UpgradeDialogObserver(this));
        viewModel.events.lemmaUrl.observe(this, new LoadUrlObserver(this));
        // Any contentAdd value ends in onIdentifyClick via onIdentifyRequested.
        viewModel.events.contentAdd.observe(this, new IdentifyRequestObserver(this));
        viewModel.events.upgradeFailed.observe(this, new AuthChangeObserver(this));
        viewModel.events.upgradeNotice.observe(this, new UpgradeNoticeObserver(this));
    }

    @Override
    public boolean isBackPressed() {
        // binding can be null once the view is gone; in that case control goes straight to the
        // superclass.
        WebView webView = binding == null ? null : binding.webView;
        // Back first steps through the WebView history, and the fragment handles back only when
        // there is no page left to return to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.isBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logged each time the view is created, so a recreated view logs a second page view.
        AnalyticsLogger.EventTracker.logPageView("my_selsarix");

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed, and any upgrade dialog is dismissed, before the superclass
        // tears the view down.
        releaseWebView();
        if (upgradeDialog != null) {
            upgradeDialog.dismiss();
        }

        super.onDestroyView();
    }

    @Override
    public void onErrorClick(View v) {
        showLoadingView();
        viewModel.loadData(false);
    }

    /**
     * The payload is ignored; only the arrival of the event matters.
     */
    public void onIdentifyRequested(Object empty) {
        onIdentifyClick();
    }

    void updateTipStatus(NormalHomeViewModel.TipStatus status) {
        // The default branch uses the UPGRADE texts but does not show the one-time upgrade dialog.
        switch (status) {
            case HIDE_TIP:
                binding.webContainer.setVisibility(View.GONE);
                showContentView();
                // Returning here skips the step below that makes the tip bar visible again, so
                // HIDE_TIP leaves it hidden.
                return;
            case UPGRADE:
                // Each UPGRADE status calls this, but the stored flag lets the dialog appear only
                // once.
                showUpgradeDialogOnce();
                updateTipBar(R.string.citao_normal_head_tip_status_upgrade, false, R.string.citao_normal_head_tip_status_upgrade_btn, true);
                break;
            case UPGRADE_WAITING:
                updateTipBar(R.string.citao_normal_head_tip_status_upgrade_waiting, true, R.string.citao_normal_head_tip_status_upgrade_btn, false);
                break;
            case UPGRADE_FAILED:
                updateTipBar(R.string.citao_normal_head_tip_status_upgrade_failed, false, R.string.citao_normal_head_tip_status_upgrade_failed_btn, true);
                break;
            case CONTENT_ADD:
                updateTipBar(R.string.citao_normal_head_tip_status_content_add, false, R.string.citao_normal_head_tip_status_content_add_btn, true);
                break;
            case CONTENT_WAITING:
                updateTipBar(R.string.citao_normal_head_tip_status_content_waiting, true, R.string.citao_normal_head_tip_status_content_add_btn, false);
                break;
            case CONTENT_FAILED:
                updateTipBar(R.string.citao_normal_head_tip_status_content_failed, false, R.string.citao_normal_head_tip_status_content_failed_btn, true);
                break;
            default:
                updateTipBar(R.string.citao_normal_head_tip_status_upgrade, false, R.string.citao_normal_head_tip_status_upgrade_btn, true);
                break;
        }

        // Brings the tip bar back after an earlier HIDE_TIP has set it to GONE.
        if (!binding.webContainer.isShown()) {
            binding.webContainer.setVisibility(View.VISIBLE);
        }

        showContentView();
    }

    /**
     * Only the two waiting states pass true, giving a grey background (#F5F5F5) and grey text
     * (#999999). Every other state gets #FFF8E1 with #F0B24A. For example, UPGRADE_WAITING passes
     * true and false, so its tip turns grey and titleView, which holds the button text, is hidden.
     */
    private void updateTipBar(int tipTextId, boolean tipButtonEnable, int tipBtnTextId, boolean hasWebContainer) {
        binding.webContainer.setBackgroundColor(tipButtonEnable ? Color.parseColor("#F5F5F5") : Color.parseColor("#FFF8E1"));
        binding.subtitleView.setText(tipTextId);
        binding.subtitleView.setTextColor(Color.parseColor(tipButtonEnable ? "#999999" : "#F0B24A"));
        binding.titleView.setText(tipBtnTextId);
        binding.titleView.setVisibility(hasWebContainer ? View.VISIBLE : View.GONE);
    }

    private void releaseWebView() {
        // Destroying the WebView makes it unusable, so this must run only while the view is being
        // torn down.
        SystemWebView webView = binding.webView;
        if (webView != null) {
            webView.destroy();
        }
    }

    private void initWebView() {
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // A null WebView leaves it unconfigured with no client, and URL interception then does not
        // happen.
        WebView webView = binding.webView;
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            // JavaScript and DOM storage are both enabled.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            // Built-in zoom stays on but its on-screen buttons are hidden, which leaves pinch zoom
            // only.
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setDomStorageEnabled(true);
            webSettings.setUserAgentString(VideoPlayHelper.getUserAgent());
            webView.setWebViewClient(new HomeWebViewClient(this));
        }
    }

    private void onIdentifyClick() {
        // Every level is null-checked, and any missing part falls to the else branch. A face check
        // runs first only when userArea is 11.
        if (viewModel.celebrityInfo != null && viewModel.celebrityInfo.audit != null
                && viewModel.celebrityInfo.audit.userArea == 11) {
            AuthPassportUtils.checkFaceId(this.getActivity(), new AreaVerifyCallback(this));
        } else {
            // With no face check there is no token, so an empty string is passed instead.
            AuthPromiseFragment.Companion.launch(this, "");
        }
    }

    private void showAlertDialog() {
        EditDialog.getInstance(getContext()).show();
    }

    private void showUpgradeDialogOnce() {
        // The flag is written only after the dialog is shown, and once it is true the dialog never
        // appears again.
        if (!SpHelper.getInstance().getBooleanForKey(AppPreference.SELSARIX_UPGRADE_DIALOG_SHOWN)) {
            new UpgradeDialog(getContext()).show();
            SpHelper.getInstance().putBooleanForKey(AppPreference.SELSARIX_UPGRADE_DIALOG_SHOWN, true);
        }
    }

    void showUpgradeDialog(String content) {
        // The dialog and its button texts are built on first use only; later calls reuse it.
        if (upgradeDialog == null) {
            upgradeDialog = new ReminderDialog.Builder().create(getContext())
                    .setButtonTexts("取消", "更新身份");
        }

        upgradeDialog.setTitleRes(R.string.citao_normal_head_tip_upgrade_dialog_title);
        upgradeDialog.setContent(content);
        upgradeDialog.setListener(new UpgradeDialogListener(this));
        // Title, content and listener are reset on every call. Back press and outside taps cannot
        // close the dialog, so only its buttons dismiss it.
        upgradeDialog.setUseNormalStyle(false);
        upgradeDialog.setCancelable(false);
        upgradeDialog.setCanceledOnTouchOutside(false);
        upgradeDialog.show();
    }

    /**
     * Intercepts the app's editalert link in both the request-based and the string-based override;
     * all other URLs keep the default handling.
     */
    public static class HomeWebViewClient extends WebViewClient {

        private final NormalHomeFragment fragment;

        public HomeWebViewClient(NormalHomeFragment fragment) {
            this.fragment = fragment;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, @SuppressLint("NewApi") WebResourceRequest request) {
            // The request-based check runs only on Lollipop and newer; on older releases the
            // string overload below does the same job.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri uri = request.getUrl();
                if (TextUtils.equals(uri.getScheme(), "eurekanapp") && TextUtils.equals(uri.getAuthority(), "editalert")) {
                    fragment.showAlertDialog();
                    return true;
                }
            }

            // Any other link falls through to the default WebViewClient behaviour.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The same scheme and authority test as above, applied to the parsed string URL.
            Uri uri = Uri.parse(url);
            if (TextUtils.equals(uri.getScheme(), "eurekanapp") && TextUtils.equals(uri.getAuthority(), "editalert")) {
                fragment.showAlertDialog();
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Receives the result of the face check started by onIdentifyClick.
     */
    public static final class AreaVerifyCallback implements AuthPassportUtils.VerifyCallback {

        private final NormalHomeFragment fragment;

        public AreaVerifyCallback(NormalHomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(String token) {
            // The token from a successful face check is handed to the promise page.
            AuthPromiseFragment.Companion.launch(fragment, token);
        }

        /**
         * A failed check does nothing, so the user stays on this page.
         */
        @Override
        public void onFail() {
        }
    }

    /**
     * Relies on upgradeDialog being set; showUpgradeDialog creates the dialog before it attaches
     * this listener.
     */
    public static final class UpgradeDialogListener implements ReminderDialog.ClickListener {

        private final NormalHomeFragment fragment;

        public UpgradeDialogListener(NormalHomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLeftClick() {
            // Cancel only closes the dialog, which stays cached for reuse.
            fragment.upgradeDialog.cancel();
        }

        @Override
        public void onRightClick() {
            // The identity-change page opens first, and the dialog is cancelled afterwards.
            AuthIdentityChangeFragment.Companion.startFromFragment(fragment);
            fragment.upgradeDialog.cancel();
        }
    }
}
