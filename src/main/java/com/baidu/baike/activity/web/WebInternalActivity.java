/*
 * Shows internal pages with a bottom bar that offers back, guide, favorite and share, and talks to
 * page scripts through the AndroidJSInterface bridge. Scripts pass messages to JsBridge.loadUrl.
 * These are moved to the UI thread, parsed by SchemeManager and dispatched by type into guide
 * data, a share event or a history record. Favorite requests go through FavoritePresenter, and its
 * callbacks update isFavorite, the bar and a cache keyed by url.hashCode(). A pending flag replays
 * a favorite request once the user has logged in. Back navigation runs resetPageState, which drops
 * the cached entries for the current url.
 */
package com.baidu.baike.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.history.HistoryManager;
import com.baidu.baike.app.UrlTypeHelper;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.baike.common.message.JsMessageModel;
import com.baidu.baike.common.share.ShareEvent;
import com.baidu.baike.common.util.DeviceCompat;
import com.baidu.baike.common.web.WebBottomBar;
import com.baidu.baike.common.web.WebGuideModel;
import com.baidu.baike.common.widget.dialog.TipDialog;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.account3.AccountManager;
import app.home.launch.ThreadUtils2;
import app.log.AppLogger;
import app.scheme.SchemeManager;
import app.storage.StringUtils;
import com.baidu.kc.network.ErrorCode;
import common.toast.ToastUtils;

/**
 * activity名称 WebInternalActivity
 * 说明  内部网页容器
 * 备注 显示导览、收藏、分享按钮
 */
public class WebInternalActivity extends JsBaseWebActivity implements FavoriteCallback {

    /**
     * Optional extra carrying a title used as the share description on the first page.
     */
    private static final String LEMMA_TITLE_KEY = "lemma_title";
    /**
     * Built with this activity as its callback, and also the presenter returned by
     * createPresenter.
     */
    private FavoritePresenter favoritePresenter = new FavoritePresenter(this);
    WebBottomBar bottomBar;
    boolean resetPending = false;
    private String lemmaTitle;
    /**
     * Set when a favorite is requested while logged out. onFavoriteQueried consumes it, and a
     * login result that is not a success clears it.
     */
    private boolean pendingFavoriteAction = false;
    private boolean isFavorite = false;
    /**
     * Favorite state per page, keyed by the hash of its address.
     */
    private SparseBooleanArray favoriteStates = new SparseBooleanArray();
    /**
     * Selected guide entry per page hash; a missing entry reads as -1.
     */
    SparseIntArray guideSelectPositions = new SparseIntArray();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class has already run its own check; here a successful login reloads with fresh
        // cookies, while any other outcome drops the pending favorite request.
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == 1001 && AccountManager.getInstance().isLoggedIn()) {
                webView.setupCookie(webView.getUrl());
                webView.reload();
            } else {
                pendingFavoriteAction = false;
            }
        }
    }

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebInternalActivity.class);
        intent.putExtra(URL_KEY, url);

        return intent;
    }

    public static Intent createIntent(Context context, String url, String lemmaTitle) {
        Intent intent = new Intent(context, WebInternalActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(LEMMA_TITLE_KEY, lemmaTitle);

        return intent;
    }

    @Override
    protected void initViews() {
        // The base initViews has already created bottomBar through the createBottomView override
        // below.
        super.initViews();

        // Page scripts reach JsBridge as window.AndroidJSInterface.
        webView.addJavascriptInterface(new JsBridge(), "AndroidJSInterface");
        webView.setWebChromeClient(new BaseWebChromeClient());
        webView.setWebViewClient(new InternalWebViewClient(this));
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra(URL_KEY);
            lemmaTitle = intent.getStringExtra(LEMMA_TITLE_KEY);
            // The load starts only after both clients are set, so the first page's callbacks pass
            // through them.
            loadUrl2(url);
        }
    }

    @Override
    protected View createBottomView() {
        bottomBar = new WebBottomBar(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomBar.setLayoutParams(lp);
        bottomBar.setParentLayout(contentLayout);
        return bottomBar;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        webView.setOnScrollChangedCallback(new ScrollChangedCallback(this));
        bottomBar.setActionCallback(new InternalActionCallback(this));
    }

    @Override
    protected void onWebGoBack() {
        // After stepping back, the back button hides once no history is left.
        if (!webView.canGoBack()) {
            bottomBar.hideBackButton();
        }
    }

    @Override
    public void onPageLoadComplete() {
        // The isBackButtonShown check keeps the frequent load-complete calls from showing the
        // button again and again.
        if (!bottomBar.isBackButtonShown()) {
            if (webView.canGoBack()) {
                bottomBar.showBackButton();
            }
        }
    }

    @Override
    protected void resetPageState() {
        // Cached favorite and guide entries are removed for whatever url holds at this moment.
        resetPending = true;
        isFavorite = false;
        favoriteStates.delete(url.hashCode());
        guideSelectPositions.delete(url.hashCode());
    }

    class JsBridge {
        @JavascriptInterface
        public void loadUrl(String s) {
            // Bridge methods are called off the UI thread, so handling is posted to it before any
            // view is touched.
            runOnUiThread(() -> handleJsMessage(s));
        }
    }

    @Override
    public void onResume() {
        // 部分机型需要执行兼容脚本
        if (webView != null && DeviceCompat.needsScriptFix(Build.MODEL)) {
            final String resumeScript = DeviceCompat.getResumeScript();
            evaluateJs(resumeScript);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // 部分机型需要执行兼容脚本
        if (webView != null && DeviceCompat.needsScriptFix(Build.MODEL)) {
            final String pauseScript = DeviceCompat.getPauseScript();
            evaluateJs(pauseScript);
        }
        super.onPause();
    }

    public void evaluateJs(String js) {
        // KitKat and later evaluate the script with a result callback; older versions run it as a
        // javascript: URL with no result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                webView.evaluateJavascript(js, new JsResultCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(TAG, "evaluateJavascript exception: " + e);
            }

        } else {
            webView.loadUrl("javascript:" + js);
        }
    }

    private void handleJsMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            // Empty messages and those SchemeManager cannot parse are ignored.
            JsMessageModel model = SchemeManager.getInstance().parseJsMessage(message);
            if (model != null) {
                switch (model.type) {
                    // Guide data: customData is a JSON array that is wrapped as {"list": [...]} so
                    // LoganSquare can fill WebGuideModel. For example, [a,b] becomes
                    // {"list":[a,b]}. Empty data hides the guide, and parse errors are printed and
                    // leave the guide unchanged.
                    case 3001:
                        if (!TextUtils.isEmpty(model.customData)) {
                            try {
                                JSONObject object = new JSONObject();
                                object.put("list", new JSONArray(model.customData));
                                WebGuideModel guideModel = LoganSquare.parse(object.toString(), WebGuideModel.class);
                                setGuideVisibility(View.VISIBLE);
                                if (bottomBar != null) {
                                    int position = guideSelectPositions.get(url.hashCode(), -1);
                                    bottomBar.setGuideData(guideModel);
                                    bottomBar.setGuideSelectPos(position);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            setGuideVisibility(View.GONE);
                        }
                        break;
                    // Share: the description is the page title once history exists. On the first
                    // page it is lemmaTitle when given and the page title otherwise. The image
                    // comes from model.url and the link is the current url.
                    case 3002:
                        ShareEvent event = new ShareEvent();
                        event.title = model.title;
                        String desc;
                        if (webView.canGoBack()) {
                            desc = model.title;
                        } else {
                            desc = StringUtils.isEmpty(lemmaTitle) ? model.title : lemmaTitle;
                        }
                        event.desc = desc;
                        event.imageUrl = model.url;
                        event.url = url;
                        if (bottomBar != null) {
                            bottomBar.setShareEvent(event);
                        }
                        break;
                    // History record: a link type of 0 is not saved, and the literal id "null" is
                    // turned into an empty id.
                    case 3003:
                        int linkType = UrlTypeHelper.getType(url);
                        String lemmaId = "null".equals(model.id) ? "" : model.id;
                        if (linkType != 0) {
                            HistoryManager.saveHistory(linkType, lemmaId, url);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void setGuideVisibility(int visibility) {
        if (bottomBar != null) {
            // Posts to the UI thread because this public method may be called from any thread.
            runOnUiThread(new GuideRunnable(this, visibility));
        }
    }

    public void setFavoriteButtonVisibility(int visibility) {
        if (bottomBar != null) {
            bottomBar.setFavoriteBtnVisibility(visibility);
        }
    }

    /**
     * Despite its name, this asks the presenter for the current url's favorite status with an
     * empty id; the answer arrives in onFavoriteQueried.
     */
    public void addToHistory() {
        int linkType = UrlTypeHelper.getType(url);
        favoritePresenter.queryFavorite(linkType, "", url);
    }

    /**
     * When logged in with a non-empty url, the request goes to add or cancel based on isFavorite.
     * When logged out, the request is marked pending and SMS login starts.
     */
    public void toggleFavorite() {
        if (AccountManager.getInstance().isLoggedIn()) {
            if (!TextUtils.isEmpty(url)) {
                int type = UrlTypeHelper.getType(url);
                if (isFavorite) {
                    favoritePresenter.cancelFavorite(type, "", url);
                } else {
                    favoritePresenter.addFavorite(type, "", url);
                }
            }
        } else {
            pendingFavoriteAction = true;
            AccountManager.getInstance().loginWithSms(null);
        }
    }

    @Override
    public void onFavoriteQueried(Boolean isFavorite, ErrorCode errorCode, String errorMsg) {
        // On success the button shows, the state is applied and cached. A pending request is
        // replayed only when the page is not yet a favorite, so it becomes an add. On failure the
        // button hides, and a not-logged-in error also shows a tip.
        if (errorCode == ErrorCode.SUCCESS) {
            setFavoriteButtonVisibility(View.VISIBLE);
            setFavoriteState(isFavorite);
            // Caches the field rather than the argument, because setFavoriteState updates the
            // field only when the bar exists.
            favoriteStates.put(url.hashCode(), this.isFavorite);
            if (pendingFavoriteAction && !this.isFavorite) {
                pendingFavoriteAction = false;
                toggleFavorite();
            }
        } else {
            setFavoriteButtonVisibility(View.GONE);
            if (errorCode == ErrorCode.USER_NOT_LOGIN) {
                ToastUtils.showToast(this, getResources().getString(R.string.favorite_no_login_tip));
            }
        }
    }

    @Override
    public void onCollectAdded(ErrorCode errorCode, String errorMsg) {
        // A successful add marks the page favorite, caches it and shows a short tip. A failure
        // shows a toast, using the login tip for a not-logged-in error.
        if (errorCode == ErrorCode.SUCCESS) {
            setFavoriteState(true);
            favoriteStates.put(url.hashCode(), isFavorite);
            showToast(R.string.collect_add);
        } else {
            String message = getString(R.string.collect_add_fail);
            if (errorCode == ErrorCode.USER_NOT_LOGIN) {
                message = getResources().getString(R.string.favorite_no_login_tip);
            }
            ToastUtils.showToast(this, message);
        }
    }

    @Override
    public void onCollectCancelled(ErrorCode errorCode, String errorMsg) {
        // Mirrors onCollectAdded for cancellation.
        if (errorCode == ErrorCode.SUCCESS) {
            setFavoriteState(false);
            favoriteStates.put(url.hashCode(), isFavorite);
            showToast(R.string.collect_cancel);
        } else {
            String message = getString(R.string.collect_cancel_fail);
            if (errorCode == ErrorCode.USER_NOT_LOGIN) {
                message = getResources().getString(R.string.favorite_no_login_tip);
            }
            ToastUtils.showToast(this, message);
        }
    }

    private void setFavoriteState(boolean isFavorite) {
        if (bottomBar != null) {
            // The field changes only together with the bar, so the two stay in step.
            this.isFavorite = isFavorite;
            bottomBar.setFavoriteState(this.isFavorite);
        }
    }

    private void restoreFavoriteState(String url) {
        if (bottomBar != null && !TextUtils.isEmpty(url)) {
            // A page missing from the cache reads as false.
            isFavorite = favoriteStates.get(url.hashCode());
            bottomBar.setFavoriteState(isFavorite);
        }
    }

    public void showToast(int stringId) {
        final TipDialog dialog = new TipDialog.Builder().with(this).setMessage(stringId).create(0.1f);
        if (!isFinishing()) {
            dialog.show();
            // The dialog shows only while the activity is not finishing, and
            // FavoriteToastRunnable, which holds the dialog, runs 1000 ms later.
            ThreadUtils2.postDelayed(new FavoriteToastRunnable(this, dialog), 1000L);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns the same presenter instance that the favorite calls use.
        return favoritePresenter;
    }


}
