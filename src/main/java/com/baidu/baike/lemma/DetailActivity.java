/*
 * Shows one encyclopedia entry (a lemma, optionally narrowed by a sub-lemma id) in a WebView and
 * routes the user's taps inside it. openLemma packs the ids and an offline flag into an Intent.
 * onCreate builds the page URL and queues it through mHandler to loadURLSync. That method either
 * assembles HTML from locally stored bookmark content or the offline package, or loads the web
 * page directly or through a proxy fetch. In parallel, GetLemmaInfoTask fetches the info JSON, and
 * onGetLemmaInfoSuccess swaps it into mLemmaInfo, the state that history, sharing, the contents
 * menu and URL building all read. The font and picture preferences feed both the URL parameters
 * and the JavaScript sent to the loaded page.
 */
package com.baidu.baike.lemma;

import android.app.Activity;
import android.app.AlertDialog;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.util.Callback;
import com.baidu.android.util.CommonUtil;
import com.baidu.android.util.internal.ApplicationStateManager;
import com.baidu.baike.BaikeApp;
import com.baidu.baike.R;
import com.baidu.baike.common.ActivityHelper;
import com.baidu.baike.common.BaikeActivity;
import com.baidu.baike.common.Cache;
import com.baidu.baike.common.Config;
import com.baidu.baike.common.util.DeviceUtil;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.common.util.TimeUtils;
import com.baidu.baike.common.util.TypeConversionUtil;
import com.baidu.baike.home.BookmarkManager;
import com.baidu.baike.home.HistoryActivity;
import com.baidu.baike.home.dao.HistoryEntities;
import com.baidu.baike.lemma.GetLemmaInfoTask.ILemmaInfoTask;
import com.baidu.baike.lemma.album.AlbumActivity;
import com.baidu.baike.lemma.dao.LemmaInfo;
import com.baidu.baike.lemma.dao.LemmaItem;
import com.baidu.baike.lemma.widget.LemmaContents;
import com.baidu.baike.lemma.widget.LemmaNavigationRelative;
import com.baidu.baike.lemma.widget.LemmaNavigationRelative.ILemmaInfo;
import com.baidu.baike.lemma.widget.LemmaNavigationRelative.INavigationBarHelper;
import com.baidu.baike.lemma.widget.LemmaWebview;
import com.baidu.baike.lemma.widget.LemmaWebview.IOnScrollChanged;
import com.baidu.baike.search.SQLiteOfflineSearcher;
import com.baidu.baike.search.widget.SearchAutoCompleteText;
import com.baidu.baike.search.widget.SearchBar;
import com.baidu.baike.search.widget.SearchBar.InputMode;
import com.baidu.mobstat.StatService;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * 词条Activity
 * 显示词条Info和正文
 */
public class DetailActivity extends BaikeActivity implements
        ILemmaInfoTask,
        ILemmaInfo,
        INavigationBarHelper,
        IOnScrollChanged,
        InputMode {
    /**
     * Log tag, also used by the static nested MAlertDialog, which has no activity-instance fields
     * of its own for logging.
     */
    static String TAG = DetailActivity.class.getSimpleName();
    /**
     * Value of the "from" Intent extra; makePageUrl appends it as detail_from only when it is
     * non-empty.
     */
    private String mFrom;
    LemmaWebview mWeb;
    /**
     * Keeps the loading indicator, the error view and the WebView's visibility in step with page
     * events, and intercepts link taps so client links open native screens instead of loading in
     * place.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // In offline mode the indicator is hidden as soon as any resource loads, without
            // waiting for onPageFinished.
            if (isOffline()) {
                mLoad.setVisibility(View.GONE);
                mLoad.clearAnimation();
            }
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // mErrorShow decides which of the two views stays visible; once onReceivedError sets
            // it, every later finish keeps the error view up until the error view's click handler
            // clears it.
            if (!mErrorShow) {//加载成功时才显示加载的页面
                if (mWeb != null && mError != null) {
                    mWeb.setVisibility(View.VISIBLE);
                    mError.setVisibility(View.GONE);
                }
            } else {
                if (mWeb != null && mError != null) {
                    mWeb.setVisibility(View.GONE);
                    mError.setVisibility(View.VISIBLE);
                }
            }

            mLoad.setVisibility(View.GONE);
            mLoad.clearAnimation();

            // Any pending SET_SHOW_TOOL is dropped first, so several quick page finishes leave a
            // single message due TIME_DELAY ms after the last one.
            if (mHandler.hasMessages(SET_SHOW_TOOL)) {
                mHandler.removeMessages(SET_SHOW_TOOL);
            }
            mHandler.sendEmptyMessageDelayed(SET_SHOW_TOOL, TIME_DELAY);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the pulsing indicator; the animation repeats until onPageFinished,
            // onReceivedError or onLoadResource (offline) clears it.
            mLoad.setVisibility(View.VISIBLE);
            mLoad.startAnimation(alphaAnimation);
            alphaAnimation.startNow();

            super.onPageStarted(view, url, favicon);
        }

        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // The flag is sticky: it is not reset by a later successful load, only by tapping the
            // error view.
            mErrorShow = true;
            if (mWeb != null && mError != null && mLoad != null) {
                mWeb.setVisibility(View.GONE);
                mError.setVisibility(View.VISIBLE);
                mLoad.setVisibility(View.GONE);
                mLoad.clearAnimation();
            }
        }

        // Returning true means the activity handled the URL; false lets the WebView load it.
        // Patterns are tried in a fixed order: info, share, image, sub-lemma view, album,
        // full-size picture link, then any other typed link. Reordering them changes which handler
        // wins for URLs that match several patterns.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean _result = false;

            StatService.onEvent(DetailActivity.this, "detailLinkClick", "detailLinkClick");
            // URLs carrying fromId get font, flow, cuid and isShow appended before matching, so
            // the final load at the end uses the rewritten URL.
            if (url.contains("fromId=")) {
                url = makePageUrl(getApplicationContext(), url);
            }

            WebView.HitTestResult r = mWeb.getHitTestResult();

            // With no hit-test result, only a client view link carrying fromId is left unhandled,
            // and it is loaded at the end; every other URL is swallowed.
            if (r == null) {
                if (url.contains("/client/view") && url.contains("fromId=")) {

                } else {
                    _result = true;
                }

            } else {
                int type = r.getType();

                // An info link opens the contents menu, which requests the info when no contents
                // are loaded yet.
                Matcher m = Pattern.compile("/client/info/").matcher(url);

                if (m.find()) {
                    mIsContentsButtonClicked = true;
                    showContents(true);
                    _result = true;
                } else {
                    m = Pattern.compile("/client/share").matcher(url);
                    if (m.find()) {
                        share();
                        _result = true;
                    } else {
                        // Captures an image id of 24 to 100 word characters. MAlertDialog asks for
                        // confirmation only when there is no network; with a connection it opens
                        // the picture at once.
                        m = Pattern.compile("/client/image/(\\w{24,100})").matcher(url);
                        if (m.find()) {
                            mIsContentsButtonClicked = true;
                            final String imageId = m.group(1);
                            new MAlertDialog(DetailActivity.this,
                                    R.string.alert_title,
                                    R.string.alert_visit_net,
                                    new IMAlertDialogCallback() {
                                        public void callback() {
                                            PictureActivity.show(DetailActivity.this, imageId);
                                            StatService.onEvent(DetailActivity.this, "refLemmaToPic", "refLemmaToPic");
                                        }
                                    });
                            _result = true;
                        } else {
                            // Example: a URL ending in "/client/view/123.htm?a=1&sublemmaid=456"
                            // yields lemma 123 and sub-lemma 456. This branch applies only when
                            // the tapped element is an anchor.
                            m = Pattern.compile("/client/view/(\\d+)\\.htm\\?\\S*sublemmaid\\=(\\d+)").
                                    matcher(url);
                            if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE && m.find()) {
                                mIsContentsButtonClicked = true;
                                int lemmaId = Integer.parseInt(m.group(1));
                                int sub_id = Integer.parseInt(m.group(2));
                                DetailActivity.openLemma(DetailActivity.this, lemmaId, sub_id, true);
                                _result = true;
                            } else {
                                m = Pattern.compile("/client/album\\?").matcher(url);
                                if (m.find()) {
                                    // Album links are always marked handled. Only an album id
                                    // greater than 0 leads to the dialog or the album screen, so
                                    // links without a valid id do nothing.
                                    final HashMap<String, Integer> albumInfoHashMap = LemmaHelper.getAlbumInfoFromUrl(url);
                                    if (albumInfoHashMap.containsKey("id") && albumInfoHashMap.get("id").intValue() > 0) {
                                        mIsContentsButtonClicked = true;
                                        new MAlertDialog(DetailActivity.this,
                                                R.string.alert_title,
                                                R.string.alert_visit_net,
                                                new IMAlertDialogCallback() {
                                                    public void callback() {
                                                        showAlbum(albumInfoHashMap.get("id"),
                                                                albumInfoHashMap.get("lemmaId"),
                                                                albumInfoHashMap.get("subLemmaId"));
                                                        StatService.onEvent(DetailActivity.this, "refLemmaToAlbum", "refLemmaToAlbum");
                                                    }
                                                }
                                        );
                                    }
                                    _result = true;
                                } else {
                                    // Unlike the find() calls above, matches() requires the whole
                                    // URL to fit this picture-link pattern, including the trailing
                                    // link=pic query.
                                    m = Pattern
                                            .compile(
                                                    "http\\://imgsrc\\" +
                                                            ".baidu\\.com/baike" +
                                                            "/pic/item/(\\w{24," +
                                                            "100})\\" +
                                                            ".jpg\\?link\\=pic")
                                            .matcher(url);
                                    if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE && m.matches()) {
                                        final String lemmaPicId = m.group(1);
                                        new MAlertDialog(DetailActivity.this,
                                                R.string.alert_title,
                                                R.string.alert_visit_net,
                                                new IMAlertDialogCallback() {
                                                    public void callback() {
                                                        PictureActivity.show(DetailActivity.this,
                                                                lemmaPicId);
                                                        StatService.onEvent(DetailActivity.this, "refLemmaToPic", "refLemmaToPic");
                                                    }
                                                });
                                        _result = true;
                                    } else if (type != WebView.HitTestResult.UNKNOWN_TYPE) {
                                        // Subview links are split by resetSubviewUrl into lemma
                                        // and sub-lemma ids taken from their last two path
                                        // segments.
                                        if (url.contains("subview")) {
                                            resetSubviewUrl(url);
                                            _result = true;
                                        } else {
                                            // The lemma id is the text between the last "/" and
                                            // the last ".htm". For example, ".../view/789.htm"
                                            // gives "789" and opens a new DetailActivity as an
                                            // inner link with no sub-lemma. A non-numeric id shows
                                            // an address-error toast; either way the URL is
                                            // consumed.
                                            int paramEnd = url.lastIndexOf("/");
                                            int end = url.lastIndexOf(".htm");
                                            if (paramEnd != -1
                                                    && end != -1
                                                    && paramEnd < end) {
                                                String lemmaIdStr = url.substring(paramEnd + 1, end);
                                                if (lemmaIdStr == null) {
                                                    _result = true;
                                                } else {
                                                    try {
                                                        int lemmaId = Integer.valueOf(lemmaIdStr);
                                                        DetailActivity.openLemma(DetailActivity.this, lemmaId, -1, true, true, "");
                                                    } catch (NumberFormatException e) {
                                                        e.printStackTrace();
                                                        Toast.makeText(
                                                                getBaseContext(),
                                                                R.string.http_addr_error,
                                                                Toast.LENGTH_LONG).show();
                                                    }
                                                    _result = true;
                                                }
                                            } else {
                                                _result = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Returning false would make the WebView load the original URL, not the rewritten one,
            // so a rewritten fromId URL is loaded explicitly here and reported as handled.
            if (!_result && url.contains("fromId=")) {
                view.loadUrl(url);
                _result = true;
            }

            return _result;
        }
    };


    /**
     * loadContent sets this in offline mode; changeTip then keeps the tip height chosen by
     * loadContent instead of forcing 50dp.
     */
    private Boolean isOldOffline = false;

    /**
     * Reflects the "offline" Intent extra read in onCreate; it decides whether loadURLSync reads
     * local content and whether loadUrl works without a network.
     */
    public boolean isOffline() {
        return mIsOffline;
    }

    /**
     * 增加正常访问页面和离线页面的判断
     */
    private boolean mIsOffline = false;
    /**
     * Set once content comes from the offline package; while it is true, showContents does
     * nothing.
     */
    private boolean mIsPackOffline = false;//是否从离线包加载
    /**
     * Shared state for the current entry. onCreate fills in the id and sub id. setLemmaInfo
     * replaces the object wholesale, so values set on the old object, such as source or title, are
     * lost unless the new one carries them.
     */
    LemmaInfo mLemmaInfo = new LemmaInfo();

    private ImageButton mShowContentsButton;
    ImageButton mTouch;
    TextView mCurrentTitle;

    View mError;
    FrameLayout mWebContainer;
    SearchBar mSearchBar;
    ImageButton mMoreOpButton;
    private RelativeLayout moreTools;
    LinearLayout current_info_layout;

    /**
     * These radio buttons mirror the picture preference; initPicSetting selects one by
     * performClick, which also runs picListener and writes the same value back.
     */
    RadioButton nopicRadioButton, goodpicRadioButton, autopicRadioButton;

    /**
     * Font radio buttons. Selecting one by performClick runs fontListener, which saves the size
     * and pushes it to the page via JavaScript.
     */
    RadioButton fontSmallRadioButton, fontMediumRadioButton, fontLargeRadioButton;

    /**
     * Set by the link and contents handlers and cleared again in onResume.
     */
    boolean mIsContentsButtonClicked;
    private LemmaNavigationRelative mNavigationBar;

    /**
     * Message codes for mHandler. Only LOAD_URL and RUN_JAVASCRIPT are acted on in handleMessage;
     * SET_SHOW_TOOL is scheduled by onPageFinished.
     */
    private static final int SET_SHOW_TOOL = 1;
    private static final int LOAD_URL = 2;
    private static final int RUN_JAVASCRIPT = 3;

    /**
     * Delay in milliseconds before SET_SHOW_TOOL is delivered after a page finishes.
     */
    private static final int TIME_DELAY = 1500;
    /**
     * Process-wide count of open detail screens: openLemma increments it and onDestroy decrements
     * it. When it is above 5 at open time, the extra detail activities are finished.
     */
    private static int ACTIVITY_SUM = 0;

    /**
     * False between onPause and onResume; the key handlers return false while it is false.
     */
    private boolean activityActive = true;

    boolean mErrorShow = false;
    /**
     * Last page URL requested; the error view's retry loads it again, and getPicSetting(true)
     * rebuilds it.
     */
    String currentUrl = "";
    private LemmaContents mContentsMenu;
    /**
     * Shared by the title text and the contents button; both open the contents menu and request
     * the info if it is missing.
     */
    View.OnClickListener showContentsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mIsContentsButtonClicked = true;
            showContents(true);
        }

    };
    /**
     * Loading indicator image driven by alphaAnimation; it must be set in onCreate before any load
     * callback arrives.
     */
    ImageView mLoad;
    AlphaAnimation alphaAnimation;

    /**
     * Shown only in offline mode; loadContent sets its size and changeTip moves it with the page
     * scroll.
     */
    private RelativeLayout tipCheckUpdate;//版本更新

    ImageButton btnUpdate;//下载更新
    ImageButton btnHasUpdate;//目录变更，下载更新

    private ImageButton btnHistory;
    private ImageButton btnVisitOnline;
    /**
     * Excluded explicitly in mHandler's condition, so this code is never treated as a script.
     */
    private final int MSG_HIDE_SEARCH_TOOL = 100;

    /**
     * Created on the UI thread when the activity is built, so the page load and JavaScript calls
     * queued here run on the UI thread after the current callback returns. A LOAD_URL is ignored
     * once onDestroy has set mWeb to null.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LOAD_URL) {
                if (mWeb != null) {
                    try {
                        // A failure while loading is printed and the rest of the message handling
                        // is skipped.
                        loadURLSync((String) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    if (mLemmaInfo.getTitle() != null) {
                    }
                }
            } else if (msg.what != MSG_HIDE_SEARCH_TOOL && msg.what == RUN_JAVASCRIPT) {
                try {
                    // The script runs in the current page as a javascript: URL; errors, including
                    // a destroyed WebView, are printed and ignored.
                    mWeb.loadUrl("javascript:" + msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Plain UI-thread handler that JavaScriptInterface uses to post its view updates.
     */
    Handler handler = new Handler();

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.slide_out_right);
    }

    /**
     * 将加载完成的网页放入浏览记录数据库中
     */
    final void addToHistory() {
        // Builds the history title: for title "Apple" with subtitle "Fruit" it stores
        // "Apple(Fruit)"; a subtitle that is blank or equal to the title ignoring case is left
        // out. An empty resulting title records nothing.
        int lemmaId = mLemmaInfo.getId();
        int subLemmaId = mLemmaInfo.getSubId();
        String title = mLemmaInfo.getTitle();
        if (mLemmaInfo.getSubTitle().trim().length() > 0
                && !mLemmaInfo.getTitle().equalsIgnoreCase(mLemmaInfo.getSubTitle())) {
            title = title + "(" + mLemmaInfo.getSubTitle() + ")";
        }
        if (title.equals("")) {
            return;
        }

        ContentResolver cr = getContentResolver();
        String bookmarkLabel = "";
        // The bookmark lookup filters only on the sub-lemma id; any match labels the history entry
        // as bookmarked.
        Cursor c = cr.query(Cache.uriDetail_Bookmark, null, "id_sub="
                + mLemmaInfo.getSubId(), null, null);
        if (c != null) {
            if (c.getCount() != 0) {
                bookmarkLabel = getString(R.string.added_bookmark);
            }
            c.close();
        }

        HistoryEntities entities = new HistoryEntities(cr);
        // An existing entry is removed and re-added with today's date and the current label. If
        // the removal fails, the old entry stays as it was and nothing is added.
        if (entities.inHistory(lemmaId, subLemmaId)) {
            if (entities.removeHistory(lemmaId, subLemmaId)) {
                entities.addHistory(lemmaId, subLemmaId, title,
                        TimeUtils.getDateDay(System.currentTimeMillis()), bookmarkLabel);
            }
        } else {
            entities.addHistory(lemmaId, subLemmaId, title,
                    TimeUtils.getDateDay(System.currentTimeMillis()), bookmarkLabel);
        }
    }

    private View.OnClickListener btnHistoryOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Opens the history screen as a new task through BaikeApp, then closes the bottom
            // tools panel.
            Intent intent = new Intent();
            intent.setClass(DetailActivity.this, HistoryActivity.class);
            getApplication();
            BaikeApp.startNewTask(DetailActivity.this, intent);
            setMoreToolsVisiable(false);
        }
    };

    /**
     * 遮罩层的触摸监听，关闭搜索框和底部工具栏
     */
    private View.OnTouchListener mainTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Cancels both the typed input and the search itself before hiding the overlay and the
            // tools panel.
            if (mSearchBar != null) {
                mSearchBar.cancelInput();
                mSearchBar.searchCancel();
            }
            mTouch.setVisibility(View.GONE);
            setMoreToolsVisiable(false);
            // Returning true consumes every touch on the overlay, so taps never reach the page
            // underneath while it is shown.
            return true;
        }
    };

    /**
     * 绑定底部工具栏的事件
     */
    private void bindMoreTools() {

        // Uses findViewById, so it must run after setContentView. onResume's initFontSizeSetting
        // and initPicSetting rely on the fields assigned here.
        mMoreOpButton = (ImageButton) findViewById(R.id.lemma_more_op);
        moreTools = (RelativeLayout) findViewById(R.id.more_tools);

        /**
         * 修改图片浏览设置
         */
        nopicRadioButton = (RadioButton) findViewById(R.id.no_pic);
        goodpicRadioButton = (RadioButton) findViewById(R.id.good_pic);
        autopicRadioButton = (RadioButton) findViewById(R.id.auto_pic);

        // Only stores the chosen picture mode; the page is reloaded by the title-row handlers
        // below, not here.
        View.OnClickListener picListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value outside the three known ids leaves the preference untouched.
                PreferenceHelper preferenceHelper = PreferenceHelper
                        .getInstance(DetailActivity.this);

                if (v.getId() == R.id.no_pic || v.getId() == R.id.no_pic_title) {
                    preferenceHelper.putInt("pic_setting", Config.PIC_SETTING_NO);
                } else if (v.getId() == R.id.good_pic || v.getId() == R.id.good_pic_title) {
                    preferenceHelper.putInt("pic_setting", Config.PIC_SETTING_FULL);
                } else if (v.getId() == R.id.auto_pic || v.getId() == R.id.auto_pic_title) {
                    preferenceHelper.putInt("pic_setting", Config.PIC_SETTING_AUTO);
                }
            }
        };

        nopicRadioButton.setOnClickListener(picListener);
        autopicRadioButton.setOnClickListener(picListener);
        goodpicRadioButton.setOnClickListener(picListener);

        /**
         * 修改字体大小
         */
        fontSmallRadioButton = (RadioButton) findViewById(R.id.font_size_small);
        fontMediumRadioButton = (RadioButton) findViewById(R.id.font_size_medium);
        fontLargeRadioButton = (RadioButton) findViewById(R.id.font_size_large);

        // Stores size 1, 2 or 3, then sends the stored size (default 2) to the page, so no reload
        // is needed for a font change.
        View.OnClickListener fontListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PreferenceHelper preferenceHelper = PreferenceHelper
                        .getInstance(DetailActivity.this);

                if (v.getId() == R.id.font_size_small || v.getId() == R.id.font_size_small_title) {
                    preferenceHelper.putInt("font_size", 1);
                } else if (v.getId() == R.id.font_size_medium
                        || v.getId() == R.id.font_size_medium_title) {
                    preferenceHelper.putInt("font_size", 2);
                } else if (v.getId() == R.id.font_size_large
                        || v.getId() == R.id.font_size_large_title) {
                    preferenceHelper.putInt("font_size", 3);
                }

                // Example: choosing small queues "window.MBK.Client.setFontSize(1)" through
                // mHandler.
                runJavaScript("window.MBK.Client.setFontSize("
                        + preferenceHelper.getInt("font_size", 2) + ")");
            }
        };

        fontSmallRadioButton.setOnClickListener(fontListener);
        fontMediumRadioButton.setOnClickListener(fontListener);
        fontLargeRadioButton.setOnClickListener(fontListener);

        // The order matters: performClick saves the new picture mode first, so getPicSetting(true)
        // builds the reload URL with the new flow value.
        findViewById(R.id.no_pic_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nopicRadioButton.performClick();
                Toast.makeText(DetailActivity.this, R.string.pic_mode_close_tip, Toast.LENGTH_SHORT)
                        .show();
                getPicSetting(true);
            }
        });
        findViewById(R.id.good_pic_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodpicRadioButton.performClick();
                Toast.makeText(DetailActivity.this, R.string.pic_mode_open_tip, Toast.LENGTH_SHORT)
                        .show();
                getPicSetting(true);
            }
        });
        findViewById(R.id.auto_pic_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autopicRadioButton.performClick();
                Toast.makeText(DetailActivity.this, R.string.pic_mode_auto_tip, Toast.LENGTH_SHORT)
                        .show();
                getPicSetting(true);
            }
        });

        // Font rows only delegate to the radio button; the size is applied by JavaScript, so there
        // is no reload.
        findViewById(R.id.font_size_small_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontSmallRadioButton.performClick();
            }
        });
        findViewById(R.id.font_size_medium_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontMediumRadioButton.performClick();
            }
        });
        findViewById(R.id.font_size_large_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fontLargeRadioButton.performClick();
            }
        });

        // The history button reuses the listener that also hides this panel.
        btnHistory = (ImageButton) findViewById(R.id.btn_history);
        btnHistory.setOnClickListener(btnHistoryOnClickListener);
    }

    /**
     * 增加首次离线查看提示
     */
    private void firstVisitOffline() {
        LemmaHelper.showFirstVisitOffline(this);
    }

    /**
     * 获取图片设置信息
     *
     * @param reload 是否按新设置重新加载页面
     */
    final int getPicSetting(Boolean reload) {
        // Maps the picture preference to the flow URL parameter. AUTO gives 0 on Wi-Fi and 2
        // otherwise, NO gives 2, and FULL or any unknown value gives 0. The initial 2 is always
        // overwritten.
        int _result = 2;

        try {
            int setting = PreferenceHelper.getInstance(this).getInt("pic_setting",
                    Config.PIC_SETTING_AUTO);

            if (setting == Config.PIC_SETTING_AUTO) {
                if (CommonUtil.isWifiConnected()) {
                    _result = 0;
                } else {
                    _result = 2;
                }
            } else {
                if (setting == Config.PIC_SETTING_NO) {
                    _result = 2;
                } else {
                    if (setting == Config.PIC_SETTING_FULL) {
                        _result = 0;
                    } else {
                        _result = 0;
                    }
                }
            }

        } catch (Exception e) {
            _result = 0;
            e.printStackTrace();
            return _result;
        }

        try {
            // Reloading rebuilds currentUrl through makePageUrl, which calls this method again
            // with false; that inner call cannot trigger another reload.
            if (reload) {
                currentUrl = makePageUrl(getApplicationContext(), mLemmaInfo.getId(),
                        mLemmaInfo.getSubId());
                loadUrl(currentUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return _result;
    }

    /**
     * 获取分享的URL
     */
    private String getShareUrl() {
        // Example: lemma 123 with sub-lemma 456 ends in "view/123.htm#sub456"; a missing sub id
        // yields "#sub-1".
        return "http://baike.baidu.com/view/" + mLemmaInfo.getId() + ".htm#sub"
                + mLemmaInfo.getSubId();
    }

    /**
     * 字体大小设置
     */
    private void initFontSizeSetting() {

        // A stored value outside 1 to 3 selects no button. Each click runs fontListener, which
        // rewrites the preference and sends setFontSize to the page, even when nothing changed.
        int setting = PreferenceHelper.getInstance(this).getInt("font_size", 2);

        if (setting == 1) {
            fontSmallRadioButton.performClick();
        }
        if (setting == 2) {
            fontMediumRadioButton.performClick();
        }
        if (setting == 3) {
            fontLargeRadioButton.performClick();
        }

    }

    /**
     * 设置图片显示设置
     */
    private void initPicSetting() {
        // Clicks only the radio button, not the title row, so picListener stores the value and no
        // reload or toast happens.
        int setting = PreferenceHelper.getInstance(this).getInt("pic_setting",
                Config.PIC_SETTING_AUTO);

        if (setting == Config.PIC_SETTING_NO) {
            nopicRadioButton.performClick();
        }
        if (setting == Config.PIC_SETTING_FULL) {
            goodpicRadioButton.performClick();
        }
        if (setting == Config.PIC_SETTING_AUTO) {
            autopicRadioButton.performClick();
        }
    }

    /**
     * 添加网页内容
     *
     * @param url     基础URL
     * @param content 网页内容
     */
    final void loadContent(String url, boolean isFromOffline, String content, String lemmaTitle) {
        // Content is loaded directly from a string, so the indicator is hidden here rather than
        // left to the page callbacks.
        mLoad.setVisibility(View.GONE);
        mLoad.clearAnimation();
        if (isOffline()) {//离线模式下的内容加载
            tipCheckUpdate.setVisibility(View.VISIBLE);
            // Bookmark content starts a CheckVersionTask that chooses between the update and the
            // has-update buttons. Offline-package HTML gets a top padding for the tip bar and
            // loses its built-in tip block.
            if (isFromOffline) {//来自我的百科
                new CheckVersionTask(this);
            } else {//从离线包到离线加载
                if (content != null) {
                    content = content.replace("body{background:#fafafa;", "body{background:#fafafa;padding:30px 0 0 0;");
                    content = content.replace("<div class=\"tips\">小贴士：在词条页点击按钮“...”，选择查看最新内容并更新，即可浏览完整词条。</div>", "");
                }
                btnUpdate.setVisibility(View.VISIBLE);
                btnHasUpdate.setVisibility(View.GONE);
            }
        }
        // The base URL lets relative links in the local HTML resolve against the page address, so
        // shouldOverrideUrlLoading still sees full client URLs.
        mWeb.loadDataWithBaseURL(url, content, "text/html", "utf-8", null);
        // Blocks the calling thread, the UI thread when reached through mHandler, for 500 ms
        // before the title is read; an interruption is ignored.
        if (isFromOffline) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {

            }
        }
        String pageTitle = mWeb.getTitle();
        // Fallback title parse: for "<html><title>Foo</title>" it takes the text between the '>'
        // closing the tag and "</title>". A "<title>" at index 0 is not accepted because tStart
        // must be above 0.
        if (pageTitle == null) {
            int tStart = content.indexOf("<title>");
            int tEnd = content.indexOf("</title>", tStart);
            if (tEnd > 0 && tStart > 0) {
                int nameStart = content.indexOf('>', tStart);
                pageTitle = content.substring(nameStart + 1, tEnd);
            }
        }
        // The last 7 characters are dropped and the rest trimmed: the 6-character site suffix plus
        // the character before it, normally a space. So "Foo - " followed by the suffix becomes
        // "Foo".
        if (pageTitle != null
                && pageTitle.endsWith("- 百度百科")) {
            mLemmaInfo
                    .setBaseInfo("title",
                            pageTitle.substring(0,
                                    pageTitle.length() - 7).trim());
        }
        // For bookmark content, the stored bookmark title overrides any title parsed from the
        // page.
        if (isFromOffline) {
            mLemmaInfo
                    .setBaseInfo("title",
                            lemmaTitle);
        }
        // Tip sizing in offline mode: 10dp side margins; 53dp height for bookmark content whose
        // HTML lacks the version 1.3 marker, 40dp otherwise. Null content keeps the old height.
        // isOldOffline is set so changeTip leaves this height alone.
        if (isOffline()) {//离线模式下的提示栏的位置等
            isOldOffline = true;//设置当前的离线包为旧的
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) tipCheckUpdate.getLayoutParams();
            p.setMargins(DeviceUtil.dipToPx(getApplicationContext(), 10), 0, DeviceUtil.dipToPx(getApplicationContext(), 10), 0);
            if (content != null) {
                if (!content.contains("MBK.Client.getVersion = '1.3';") && isFromOffline) {
                    p.height = DeviceUtil.dipToPx(getApplicationContext(), 53);
                } else {
                    p.height = DeviceUtil.dipToPx(getApplicationContext(), 40);
                }
            }
            tipCheckUpdate.setLayoutParams(p);
            tipCheckUpdate.setBackgroundColor(Color.parseColor("#fffafafa"));
        }
    }

    /**
     * 普通网页加载uri
     *
     * @param url 要加载的地址
     */
    final void loadUrl(String url) {

        // Offline mode may load without a network because loadURLSync reads local content. Without
        // either, the error view is shown and nothing is queued.
        if (CommonUtil.isInternetConnected() || isOffline()) {
            // Always queued, even on the UI thread, so the load runs after the current lifecycle
            // or click callback has finished.
            Message msg = Message.obtain();
            msg.what = LOAD_URL;
            msg.obj = url;
            mHandler.sendMessage(msg);
        } else {
            mError.setVisibility(View.VISIBLE);
            mWeb.setVisibility(View.GONE);
        }
    }

    /**
     * 获取Lemma Info的json组建
     */
    final String makeInfoUrl() {
        PreferenceHelper ph = PreferenceHelper.getInstance(getApplicationContext());
        // The font and flow values here match those in makePageUrl, so the info and the page are
        // requested with the same settings.
        Integer fontSize = ph.getInt("font_size", 2);

        String api = "http://baike.baidu.com/client/info/" + getLemmaId() + ".htm";
        api = CommonUtil.buildURL(api,
                "app=1",
                "font=" + fontSize,
                "flow=" + getPicSetting(false),
                "cuid=" + DeviceUtil.getCUID(getApplicationContext()), "uid="
                        + DeviceUtil.getIMEI(this), "&net=1");
        // A sub id is sent only when it is positive, so the default -1 requests the main entry.
        if (getSubLemmaId() > 0) {
            api += "&sublemmaid=" + getSubLemmaId();
        }
        LogUtil.d(TAG, api);
        return api;
    }

    /**
     * 通过词条id拼接请求url
     */
    private String makePageUrl(Context context, int lemmaId, int subLemmaId) {
        // Example: lemma 123, sub 456, from "search" gives the view/123 URL with app, font, flow,
        // uid, cuid, ver and isShow, followed by "&sublemmaid=456&detail_from=search".
        PreferenceHelper ph = PreferenceHelper.getInstance(context);
        Integer fontSize = ph.getInt("font_size", 2);
        String url = "http://baike.baidu.com/client/view/" + lemmaId;
        url = CommonUtil.buildURL(url,
                "app=1",
                "font=" + fontSize,
                "flow=" + getPicSetting(false),
                "uid=" + DeviceUtil.getIMEI(getApplicationContext()),
                "cuid=" + DeviceUtil.getCUID(getApplicationContext()),
                "ver=2.0", "isShow=1");
        if (subLemmaId > 0) {
            url += "&sublemmaid=" + subLemmaId;
        }
        if (!TextUtils.isEmpty(mFrom)) {
            url += "&detail_from=" + mFrom;
        }

        return url;
    }

    final String makePageUrl(Context context, String url) {
        // Appends with "&", so the input must already have a query string; it is called only for
        // URLs containing "fromId=". Each call appends the parameters again, so rewriting a URL
        // twice duplicates them.
        PreferenceHelper ph = PreferenceHelper.getInstance(context);
        String nurl = url + "&font=" + ph.getInt("font_size", 2)
                + "&flow=" + getPicSetting(false)
                + "&cuid=" + DeviceUtil.getCUID(getApplicationContext()) + "&isShow=1";
        LogUtil.d(TAG, nurl);
        return nurl;
    }


    /**
     * 打开一个词条
     */
    public static void openLemma(Context context, int lemmaId, int subLemmaId, String from) {
        // Allows offline content but does not mark the link as inner.
        openLemma(context, lemmaId, subLemmaId, true, false, from);
    }

    public static void openLemma(Context context, int lemmaId, int subLemmaId, boolean useOffline) {
        // Passes no source tag, so the opened page gets no detail_from parameter.
        openLemma(context, lemmaId, subLemmaId, useOffline, false, "");
    }

    /**
     * 打开一个词条
     */
    public static void openLemma(Context context, int lemmaId, int subLemmaId, boolean useOffline,
                                 boolean innerLink, String from) {

        // The context is cast to Activity below, so callers must pass an Activity, not an
        // application context.
        Intent intent = new Intent();
        intent.setClass(context, DetailActivity.class);
        intent.putExtra("lemmaid", lemmaId);
        // The innerlink and subLemmaId extras are added only when set or positive, so the receiver
        // falls back to its -1 default.
        if (innerLink) {
            intent.putExtra("innerlink", innerLink);
        }
        if (subLemmaId > 0) {
            intent.putExtra("subLemmaId", subLemmaId);
        }
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("from", from);
        }
        boolean hasBookmark = new BookmarkManager(context.getContentResolver()).hasContent(lemmaId,
                subLemmaId);
        boolean hasOffline = false;
        boolean state;

        SQLiteOfflineSearcher offlineSearcher = SQLiteOfflineSearcher.getInstance(context
                .getApplicationContext());

        // Stored bookmark content counts as offline availability without checking the offline
        // package.
        if (hasBookmark) {
            hasOffline = true;
        } else {
            if (offlineSearcher != null) {
                hasOffline = offlineSearcher.hasLemmaItem(lemmaId, subLemmaId);
            }
        }
        // Offline is possible only when local content exists and the caller allows it. For
        // example, a bookmarked entry opened from "visit online" with useOffline false always
        // loads online.
        state = hasOffline && useOffline;

        // With no network, local content and a positive sub id, the entry always opens offline.
        // Otherwise it opens offline only when the offline-first preference is on as well.
        if (!CommonUtil.isInternetConnected() && state && subLemmaId > 0) {
            // 没有连接网络，内容在本地有缓存，并且subLemmaId > 0时进入离线
            intent.putExtra("offline", true);
            ((Activity) context).getApplication();
            BaikeApp.startNewTask(context, intent);
        } else {
            intent.putExtra("offline", PreferenceHelper.getInstance(context.getApplicationContext())
                    .getBoolean("is_offline_first", false) && state);
            ((Activity) context).getApplication();
            BaikeApp.startNewTask(context, intent);
        }
        // The check runs before the increment: with 6 screens already counted, extra detail
        // activities are finished before this one is counted as the seventh.
        if (ACTIVITY_SUM > 5) {// 最多打开6个DetialActivity
            ActivityHelper.getInstance().finishExtraDetailActivity();
        }
        ACTIVITY_SUM++;
    }

    @Override
    protected void initView() {
        // Binds all views. The WebView is created in code and gets its client before being added,
        // so the first load already goes through mWebViewClient.
        tipCheckUpdate = (RelativeLayout) findViewById(R.id.tip_check_update);
        btnUpdate = (ImageButton) findViewById(R.id.btn_update_offline);
        btnHasUpdate = (ImageButton) findViewById(R.id.btn_has_update_offline);
        btnVisitOnline = (ImageButton) findViewById(R.id.btn_visit_online);
        mNavigationBar = (LemmaNavigationRelative) findViewById(R.id.navigation);
        current_info_layout = (LinearLayout) findViewById(R.id.current_info_layout);
        mSearchBar = (SearchBar) findViewById(R.id.search_bar);
        mTouch = (ImageButton) findViewById(R.id.mtouch);
        mTouch.setOnTouchListener(mainTouchListener);
        mError = findViewById(R.id.error);
        mCurrentTitle = (TextView) findViewById(R.id.current_title_text);
        mCurrentTitle.setOnClickListener(showContentsClickListener);
        mShowContentsButton = (ImageButton) findViewById(R.id.show_contents_button);
        mShowContentsButton.setOnClickListener(showContentsClickListener);
        mWebContainer = (FrameLayout) findViewById(R.id.webview_container);
        mWeb = new LemmaWebview(this);
        mWeb.setWebViewClient(mWebViewClient);
        mWebContainer.addView(mWeb);

        // 点击错误页面重新加载
        mError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry fetches the info again and reloads currentUrl. mErrorShow is cleared
                // first so the next onPageFinished can show the page.
                new GetLemmaInfoTask(DetailActivity.this, false).execute(new String[]{
                        makeInfoUrl()
                });
                if (mWeb != null && mError != null) {
                    mError.setVisibility(View.GONE);
                    mWeb.setVisibility(View.VISIBLE);
                }
                mErrorShow = false;
                loadUrl(currentUrl);
            }
        });

        // 下载更新离线词条
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads the current lemma for offline use; the action flag asks the task to
                // show a tip when done. Without a network only a toast appears.
                StatService.onEvent(DetailActivity.this, "offlineUpdate", "offlineUpdate");
                if (CommonUtil.isInternetConnected()) {
                    int lemmaId = mLemmaInfo.getId();
                    int subLemmaId = mLemmaInfo.getSubId();
                    new DownloadLemmaTask(DetailActivity.this).execute(new Integer[]{
                            Integer.valueOf(lemmaId), Integer.valueOf(subLemmaId),
                            Integer.valueOf(DownloadLemmaTask.ACTION_ON_DOWNLOADED_SHOW_TIP)
                    });
                } else {
                    Toast.makeText(DetailActivity.this, getResources().getString(R.string.no_network),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 在线访问当前词条
        btnVisitOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same entry with useOffline false, which forces the offline extra to
                // false, then closes this offline screen.
                if (CommonUtil.isInternetConnected()) {
                    int lemmaId = mLemmaInfo.getId();
                    int subLemmaId = mLemmaInfo.getSubId();
                    DetailActivity.openLemma(DetailActivity.this, lemmaId, subLemmaId, false);
                    finish();
                } else {
                    Toast.makeText(DetailActivity.this,
                            getResources().getString(R.string.http_error_offline_downloaded),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 加载词条页面：离线时从我的百科或离线包读取内容，否则直接加载网页
     *
     * @param url 页面地址
     */
    public void loadURLSync(final String url) {
        // Offline path: bookmark content comes first and the offline package second. Every outcome
        // inside returns, so an offline screen never falls through to a web load; a negative lemma
        // id skips to the online path.
        if (mIsOffline) {
            LemmaHelper.showFirstVisitOffline(this);
            int lemmaId = getLemmaId();
            if (lemmaId >= 0) {
                BookmarkManager manager = new BookmarkManager(getContentResolver());
                byte[] content = manager.getContent(lemmaId, mLemmaInfo.getSubId());
                boolean fromBookmark = content != null;
                String html = null;
                try {
                    // Keeps the navigation bar's bookmark marker in step with the stored bookmark
                    // state.
                    if (manager.inBookmark(lemmaId, mLemmaInfo.getSubId())) {
                        mNavigationBar.setMyBaikeAdded(true);
                    } else {
                        mNavigationBar.setMyBaikeAdded(false);
                    }
                    if (content == null) {
                        SQLiteOfflineSearcher offlineSearcher = SQLiteOfflineSearcher
                                .getInstance(getApplicationContext());
                        if (offlineSearcher != null) {
                            // The package is looked up by lemma id only, and the item's sub id
                            // then replaces the one from the Intent.
                            LemmaItem lemmaItem = offlineSearcher.getLemmaItem(lemmaId);
                            if (lemmaItem != null) {
                                // id为-1的条目保存离线包的样式
                                LemmaItem styleItem = offlineSearcher.getLemmaItem(-1);
                                String body = lemmaItem.getContent();
                                // A missing body or style returns without showing the error view,
                                // unlike the case where no HTML is built at all.
                                if (body == null) {
                                    return;
                                }
                                String style = styleItem.getContent();
                                if (style == null) {
                                    return;
                                }
                                // The style is inserted just before "</head>", or after the first
                                // tag when there is no head. For "<html><body>X", headEnd is 6,
                                // giving "<html><title>T</title><style>S</style><body>X".
                                int headEnd = body.indexOf("</head>");
                                if (headEnd < 0) {
                                    headEnd = body.indexOf(">") + 1;
                                }
                                mLemmaInfo.setBaseInfo("title", lemmaItem.getTitle());
                                mLemmaInfo.setBaseInfo("sub_id", lemmaItem.getSubId());
                                html = body.substring(0, headEnd) + "<title>" + lemmaItem.getTitle()
                                        + "</title><style>" + style + "</style>" + body.substring(headEnd);
                                // Source 1 marks package content and 2 marks bookmark content;
                                // showContents reads source 2 to pass the stored contents JSON.
                                mLemmaInfo.setSource(1);
                                mLemmaInfo.setBaseInfo("title", lemmaItem.getTitle());
                                mCurrentTitle.setText(lemmaItem.getTitle());
                                // Package pages hide the contents button and the current-section
                                // bar, and set mIsPackOffline, which disables the contents menu.
                                mShowContentsButton.setVisibility(View.GONE);
                                current_info_layout.setVisibility(View.GONE);
                                mIsPackOffline = true;
                            }
                        }
                    } else {
                        // The charset name can throw UnsupportedEncodingException, an IOException,
                        // which is why the block catches IOException.
                        html = new String(content, "UTF-8");
                        mLemmaInfo.setSource(2);
                        String contents = manager.getContents(lemmaId, mLemmaInfo.getSubId());
                        if (contents != null) {
                            mLemmaInfo.setJson(contents);
                        }
                    }
                    if (html != null) {
                        // The bookmark's stored title is passed only when the entry is bookmarked
                        // or has stored content; otherwise an empty string is passed, which
                        // loadContent uses only for bookmark content.
                        loadContent(url, fromBookmark, html,
                                manager.inBookmark(lemmaId, mLemmaInfo.getSubId())
                                        || manager.hasContent(lemmaId, mLemmaInfo.getSubId())
                                        ? manager.getContentTitle(lemmaId, mLemmaInfo.getSubId()) : "");
                        addToHistory();
                        if (mError != null && mWeb != null) {
                            mError.setVisibility(View.GONE);
                            mWeb.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    if (mError != null && mWeb != null) {
                        mError.setVisibility(View.VISIBLE);
                        mWeb.setVisibility(View.GONE);
                    }
                    return;
                } catch (IOException e) {
                    LogUtil.e(TAG, e.getMessage(), e);
                    return;
                }
            }
        }
        // When the app reports a proxy: below API 17 the page loads directly after a reflective
        // enablePlatformNotifications call; from API 17 the HTML is fetched with CommonUtil.send
        // and then shown through loadContent.
        if (ApplicationStateManager.getInstance().getProxy() != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    mWeb.getClass().getMethod("enablePlatformNotifications").invoke(mWeb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (url != null) {
                    try {
                        mWeb.loadUrl(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                CommonUtil.send(new Callback<String>() {
                    @Override
                    public void call(String result) {
                        // Stores empty HTTP auth credentials for a fixed host, then shows the
                        // fetched HTML as online content and records history, since no
                        // onPageFinished-driven info path runs here.
                        mWeb.setHttpAuthUsernamePassword("10.0.0.172", "", "", "");
                        loadContent(url, false, result, "");
                        addToHistory();
                    }
                }, url);
            }
        } else {
            // Without a proxy, below API 17 the reflective disablePlatformNotifications call is
            // tried first; failures are printed and the load goes ahead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    mWeb.getClass().getMethod("disablePlatformNotifications").invoke(mWeb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (url != null) {
                try {
                    mWeb.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-zero (not canceled) result is used, and only a URL with "pageNo=" followed
        // later by "&" is loaded. For example, "a?pageNo=2&b=1" loads, while "a?pageNo=2" does
        // not.
        if (resultCode != 0) {
            String url = data.getStringExtra("url");
            if (url != null) {
                String temp = "pageNo=";
                int start = url.indexOf(temp);
                int end = url.indexOf("&", start);
                if (start != -1 && end != -1 && end > start) {
                    try {
                        loadUrl(url);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before setContentView, because a window feature can no
        // longer be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_lemma);

        overridePendingTransition(R.anim.slide_in_right, R.anim.none);

        StatService.onEvent(this, "detail", "detail");
        // initView must come before bindMoreTools and before any load, since they use the WebView
        // and the tip views it assigns.
        initView();

        Intent intent = getIntent();
        mIsOffline = intent.getBooleanExtra("offline", false);

        bindMoreTools();
        // Set again later in either branch; the URL branch first resets it to -1 and then parses
        // it from the query.
        mLemmaInfo.setBaseInfo("sub_id", getIntent().getIntExtra("subLemmaId", -1));

        mLoad = (ImageView) findViewById(R.id.loading);
        // Fades between full and 20% opacity each second, reversing and repeating practically
        // without end until it is cleared.
        alphaAnimation = new AlphaAnimation(1, 0.2f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        alphaAnimation.setRepeatCount(Integer.MAX_VALUE);

        JavaScriptInterface jsi = new JavaScriptInterface(this);

        // The bridge is exposed to page scripts only on API 17 and above, where only
        // @JavascriptInterface methods are reachable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWeb.addJavascriptInterface(jsi, "BdNaBaike");
        }

        Intent _in = getIntent();

        // A "url" extra takes priority and supplies the ids from its query. Otherwise the lemmaid
        // extra is required, and a missing id closes the screen before anything loads.
        currentUrl = _in.getStringExtra("url");
        if (currentUrl != null) {
            setLemmaInfoByUrl(currentUrl);
        } else {
            mLemmaInfo.setBaseInfo("id", _in.getIntExtra("lemmaid", -1));

            if (mLemmaInfo.getId() == -1) {
                finish();
                return;
            }
            mLemmaInfo.setBaseInfo("sub_id", _in.getIntExtra("subLemmaId", -1));
            mFrom = _in.getStringExtra("from");
            currentUrl = makePageUrl(this, mLemmaInfo.getId(), mLemmaInfo.getSubId());
        }
        // Queued, so the page loads after onCreate returns. The info request is skipped offline,
        // where contents come from stored JSON instead.
        loadUrl(currentUrl);

        if (!mIsOffline) {
            new GetLemmaInfoTask(this, false).execute(new String[]{
                    makeInfoUrl()
            });
        }

        sendDetailStatics();

        if (mIsOffline) {
            StatService.onEvent(this, "detailOffline", Integer.toString(mLemmaInfo.getId()));
        }
    }

    private void sendDetailStatics() {
        // The lemma id as a string is the preference key, so the event fires once per distinct
        // entry, for example key "123" for lemma 123.
        String id = mLemmaInfo.getId() + "";
        if (!PreferenceHelper.getInstance(this).getBoolean(id, false)) {
            StatService.onEvent(this, "detailDiffrent", "detailDiffrent");
            PreferenceHelper.getInstance(this).putBoolean(id, true);
        }
    }

    private void setLemmaInfoByUrl(String url) {
        // Both ids start at -1 and stay there if their parameter is missing or not numeric. The
        // query is decoded as GBK, and a malformed URL makes URI.create throw before parsing.
        mLemmaInfo.setBaseInfo("id", -1);
        mLemmaInfo.setBaseInfo("sub_id", -1);
        List<NameValuePair> pairs = URLEncodedUtils.parse(URI
                .create(url), "GBK");
        if (pairs != null) {
            for (NameValuePair p : pairs) {
                if ("subLemmaId".equals(p.getName())) {
                    String subId = p.getValue();
                    try {
                        mLemmaInfo.setBaseInfo("sub_id", Integer.valueOf(subId).intValue());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if ("id".equals(p.getName())) {
                    String id = p.getValue();
                    try {
                        mLemmaInfo.setBaseInfo("id", Integer.valueOf(id).intValue());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Runs the counter down for openLemma's limit. The WebView is stopped, detached and
        // destroyed, and mWeb is set to null so later LOAD_URL messages and page callbacks skip
        // it.
        super.onDestroy();
        ACTIVITY_SUM--;

        if (mWeb != null) {
            mWeb.stopLoading();
            mWebContainer.removeAllViews();
            mWeb.removeAllViews();
            mWeb.destroy();
            mWeb = null;
        }
    }

    @Override
    public void onGetLemmaInfoSuccess(LemmaInfo root, boolean needShowContents) {
        // An empty or null result leaves the current info untouched. showContents(false) opens the
        // menu only when contents exist, so it never starts another request from here.
        if (root != null && !root.isEmpty()) {
            setLemmaInfo(root);
            addToHistory();
            if (needShowContents) {
                showContents(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While paused, keys are not handled. Back closes the search bar first, then the contents
        // menu, and only then falls through to the default close.
        if (!activityActive) {
            return false;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StatService.onEvent(this, "detailBack", "detailBack");
            if (mSearchBar.getVisibility() == View.VISIBLE) {
                setSearchBarVisiable(false);
                return true;
            } else if (mContentsMenu != null && mContentsMenu.isShown()) {
                mContentsMenu.hide();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The search key calls onPrepareOptionsMenu with a null menu; both search and menu keys
        // are counted as statistics events.
        if (!activityActive) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            onPrepareOptionsMenu(null);
            StatService.onEvent(this, "detailSearchKey", "detailSearchKey");
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            StatService.onEvent(this, "detailMenu", "detailMenu");
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Hides the input overlay before pausing, then marks the screen inactive for the key
        // handlers.
        exitInputMode();
        super.onPause();

        activityActive = false;
    }

    @Override
    protected void onResume() {
        // Re-applies the stored font and picture settings, which may have changed in another
        // screen, and refreshes the bookmark marker for the current ids.
        super.onResume();

        if (mIsContentsButtonClicked) {
            mIsContentsButtonClicked = false;
        }

        if (mSearchBar != null) {
            mSearchBar.searchCancel();
            mSearchBar.setType(2);
        }
        mTouch.setVisibility(View.GONE);
        initFontSizeSetting();
        initPicSetting();
        activityActive = true;
        BookmarkManager bookmarkMgr = new BookmarkManager(getContentResolver());
        mNavigationBar.setMyBaikeAdded(bookmarkMgr.inBookmark(mLemmaInfo.getId(),
                mLemmaInfo.getSubId()));
    }

    /**
     * 再次访问子链接
     */
    public void resetSubviewUrl(String url) {
        // Example: ".../subview/123/456.htm" gives lemma "123" and sub "456.htm", trimmed to "456"
        // at the first dot, and opens them as an inner link.
        String[] _params = url.split("/");
        LogUtil.d(TAG, _params[_params.length - 2] + "," + _params[_params.length - 1]);
        if (_params.length > 0) {
            String _lemmaId = _params[_params.length - 2];
            String _subLemmaId = _params[_params.length - 1].split("\\.")[0];

            DetailActivity.openLemma(DetailActivity.this, TypeConversionUtil.str2Int(_lemmaId),
                    TypeConversionUtil.str2Int(_subLemmaId), true, true, "");
        }
    }

    /**
     * 运行js代码
     *
     * @param script 要执行的脚本
     */
    public Object runJavaScript(String script) {
        // Queues the script on mHandler so it runs on the UI thread after the current work; the
        // return value is always null.
        Message msg = Message.obtain();
        msg.what = RUN_JAVASCRIPT;
        msg.obj = script;
        mHandler.sendMessage(msg);
        return null;
    }

    public void setLemmaInfo(LemmaInfo lemmaInfo) {
        // Replaces the shared info object; every getter and builder reads it from now on.
        this.mLemmaInfo = lemmaInfo;
    }

    /**
     * 是否显示底部工具栏
     *
     * @param visiable 是否显示
     */
    @Override
    public void setMoreToolsVisiable(boolean visiable) {
        // Acts as a toggle: the panel opens only when it is hidden and visiable is true. Any other
        // call, including a request to show an already open panel, hides it.
        if (moreTools != null) {
            if (moreTools.getVisibility() == View.GONE && visiable) {
                moreTools.setVisibility(View.VISIBLE);
                moreTools.bringToFront();
                initFontSizeSetting();
                initPicSetting();
                mTouch.setVisibility(View.VISIBLE);
                mTouch.setBackgroundResource(R.color.mtouch_black_transparent);
                // The pressed state is set on a later loop pass, 1 ms later, so it is applied
                // after the current click has updated the button's own state.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mMoreOpButton.setPressed(true);
                    }
                }, 1);

            } else {
                moreTools.setVisibility(View.GONE);
                mTouch.setVisibility(View.GONE);
                mTouch.setBackgroundResource(R.color.mtouch_black);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mMoreOpButton.setPressed(false);
                    }
                }, 1);
            }
        }
    }

    @Override
    public void setSearchBarVisiable(boolean visiable) {
        // Moves the cursor to the end of any existing text, swaps the search button for cancel,
        // focuses the input and forces the soft keyboard. The edit-touch behaviour follows after
        // 200 ms.
        if (visiable) {
            SearchAutoCompleteText searchInputText = (SearchAutoCompleteText) mSearchBar
                    .findViewById(R.id.input);

            searchInputText.setSelection(searchInputText.getText().toString().length());

            mSearchBar.setVisibility(View.VISIBLE);
            mSearchBar.findViewById(R.id.cancelsearch)
                    .setVisibility(View.VISIBLE);
            mSearchBar.findViewById(R.id.search)
                    .setVisibility(View.GONE);
            mSearchBar.findViewById(R.id.input).requestFocus();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mSearchBar.onTouchEdit();
                }

            }, 200);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mSearchBar.findViewById(R.id.input),
                    InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);

        } else {
            // Hiding also removes the input overlay.
            mSearchBar.setVisibility(View.GONE);

            exitInputMode();
        }
    }

    /**
     * 分享当前词条
     */
    public void share() {
        // Sends the share text to any app that accepts plain text; when none is installed, a
        // failure toast is shown.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain"); // 纯文本
        String content = getShareContent();
        if (content != null) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.share_failed, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, R.string.share_no_summary, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public String getLemmaTitleDesc() {
        Log.i(TAG, mLemmaInfo.getSubTitle() + ":" + mLemmaInfo.getTitle());
        return mLemmaInfo.getSubTitle().trim().length() > 0
                && !mLemmaInfo.getTitle().equalsIgnoreCase(mLemmaInfo.getSubTitle()) ?
                mLemmaInfo.getTitle().trim() + "(" + mLemmaInfo.getSubTitle() + ")"
                : mLemmaInfo.getTitle().length() > 0 ? mLemmaInfo
                .getTitle().trim()
                : null;
    }

    @Override
    public int getLemmaId() {
        return mLemmaInfo.getId();
    }

    @Override
    public int getSubLemmaId() {
        return mLemmaInfo.getSubId();
    }

    @Override
    public LemmaInfo getLemmaInfo() {
        return mLemmaInfo;
    }

    @Override
    public String getShareContent() {
        // The three parts are measured against 140 characters. If their total is longer, the
        // subtitle is dropped; for example, parts of 30, 20 and 100 give 150, so only title and
        // link are shared.
        String tempTitle = "【" + mLemmaInfo.getTitle()
                + getText(R.string.share_title_end) + "】";
        String tempSubTitle = "《" + mLemmaInfo.getSubTitle()
                + "》";

        String tempContent = "..." + getShareUrl()
                + getText(R.string.share_content_end);

        int shareContent = 140;
        if (tempTitle.length()
                + tempSubTitle.length()
                + tempContent.length() > shareContent) {
            return (tempTitle + tempContent);
        } else {
            return (tempTitle + tempSubTitle + tempContent);
        }
    }

    /**
     * 显示目录Menu
     */
    public void showContents(boolean sendRequest) {
        // Does nothing for offline-package pages. With contents loaded, it shows and fills the
        // menu; otherwise, if sendRequest is true, it requests the info, adding the stored JSON
        // for offline bookmark content.
        if (!mIsPackOffline) {
            //加入统计
            StatService.onEvent(this, "lemmaContents", "lemmaContents");
            if (mContentsMenu == null) {
                mContentsMenu = new LemmaContents(this);
            }
            if (getLemmaInfo().getContentsInfo().size() > 0) {
                mContentsMenu.checkEnabled();
                mContentsMenu.show();
                mContentsMenu.fill(getLemmaInfo().getContentsInfo());
                mShowContentsButton.setVisibility(View.VISIBLE);
            } else {
                if (sendRequest) {
                    if (mIsOffline && mLemmaInfo.getSource() == 2) {
                        new GetLemmaInfoTask(this, true).execute(makeInfoUrl(), mLemmaInfo.getJson());
                    } else {
                        new GetLemmaInfoTask(this, true).execute(makeInfoUrl());
                    }
                }
            }
        }
    }


    @Override
    public void enterInputMode() {
        // Shows the touch overlay, so a tap outside the search bar cancels the input.
        if (mTouch != null) {
            mTouch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void exitInputMode() {
        if (mTouch != null) {
            mTouch.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateText(SearchBar searchBar) {
    }

    @Override
    public void changeTip(int l, int t, int oldl, int oldt) {
        if (isOffline()) {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) tipCheckUpdate.getLayoutParams();
            p.setMargins(DeviceUtil.dipToPx(getApplicationContext(), 10), 0, DeviceUtil.dipToPx(getApplicationContext(), 10), 0);
            p.topMargin = -t;
            if (!isOldOffline) {
                p.height = DeviceUtil.dipToPx(getApplicationContext(), 50);
            }
            tipCheckUpdate.setLayoutParams(p);
        }
    }

    /**
     * Bridge registered in onCreate. Its methods are called off the UI thread, so each one posts
     * its view changes to an activity handler.
     */
    static final class JavaScriptInterface {
        final DetailActivity activity;

        JavaScriptInterface(DetailActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public final void setCatalogTitleByJS(final String content) {
            // Shows the current section title. A null content, the literal "null" or a fixed
            // heading text hides the bar instead.
            activity.handler.post(new Runnable() {

                @Override
                public void run() {
                    if (activity.current_info_layout != null) {
                        activity.current_info_layout.setVisibility(View.VISIBLE);
                    }
                    if (content != null && !content.equalsIgnoreCase("null") && !content.equals("百科名片")) {
                        activity.mCurrentTitle.setText(content.trim());
                    } else {
                        activity.current_info_layout.setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * Hides the section bar when the page reports it is back at the top.
         */
        @JavascriptInterface
        public final void hasScrollToTop() {
            activity.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (activity.current_info_layout != null) {
                        activity.current_info_layout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * 显示专辑内容
     *
     * @param albumId    专辑id
     * @param lemmaId    词条id
     * @param subLemmaId 子词条id
     */
    final void showAlbum(int albumId, int lemmaId, int subLemmaId) {

        // Needs a network; the ids are passed to AlbumActivity as strings.
        if (!CommonUtil.isInternetConnected()) {
            Toast.makeText(DetailActivity.this, R.string.http_error, Toast.LENGTH_SHORT).show();
        } else {
            Intent albumIntent = new Intent(this, AlbumActivity.class);
            albumIntent.putExtra("app", "1");
            albumIntent.putExtra("albumid", albumId + "");
            albumIntent.putExtra("lemmaid", lemmaId + "");
            albumIntent.putExtra("sublemmaid", subLemmaId + "");
            this.startActivity(albumIntent);
        }

    }

    /**
     * Starts itself from the constructor, on the parallel thread pool from API 11. It decides
     * whether the online entry is newer than the stored one.
     */
    static final class CheckVersionTask
            extends AsyncTask<Integer, Integer, Boolean> {
        final DetailActivity activity;

        @SuppressLint("NewApi")
        public CheckVersionTask(DetailActivity activity) {
            this.activity = activity;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                executeOnExecutor(THREAD_POOL_EXECUTOR);
            } else {
                execute();
            }
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            String mReferenceURL = "http://baike.baidu.com/client/info/" + activity.mLemmaInfo.getId() + ".htm";
            mReferenceURL = CommonUtil.buildURL(mReferenceURL, "uid=1", "ver=" + DeviceUtil.getIMEI(activity),
                    "cuid=" + DeviceUtil.getCUID(activity.getApplicationContext()), "sublemmaid=" + activity.mLemmaInfo.getSubId());
            String body = null;
            try {
                // A failed fetch returns true, so the has-update button is shown whenever the
                // check cannot reach the server.
                body = CommonUtil.getAsString(mReferenceURL);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            return activity.mLemmaInfo.isNew(body);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // true shows the has-update button, false shows the plain update button; exactly one
            // of the two is visible.
            if (result == true) {
                activity.btnUpdate.setVisibility(View.GONE);
                activity.btnHasUpdate.setVisibility(View.VISIBLE);
            } else {
                activity.btnUpdate.setVisibility(View.VISIBLE);
                activity.btnHasUpdate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no network, it asks for confirmation and runs the callback only on OK. With a network,
     * it runs the callback immediately. A dialog failure is logged and the callback is not run.
     */
    static class MAlertDialog {

        final DetailActivity activity;

        public MAlertDialog(DetailActivity activity,
                            int titleId,
                            int alertId,
                            final IMAlertDialogCallback callback) {

            this.activity = activity;

            if (!CommonUtil.isInternetConnected()) {
                try {
                    new AlertDialog.Builder(activity).setTitle(titleId)
                            .setMessage(alertId)
                            .setPositiveButton(R.string.alert_ok,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            callback.callback();
                                        }
                                    })
                            .setNegativeButton(R.string.alert_cancel, null)
                            .show();
                } catch (Exception e) {
                    LogUtil.e(TAG, e.getMessage(), e);
                }
            } else {
                callback.callback();
            }

        }
    }

    /**
     * Action run by MAlertDialog, either at once or after the user confirms.
     */
    public interface IMAlertDialogCallback {
        void callback();
    }
}
