/*
 * Implements a search bar view built around an autocomplete input, with delete, search and cancel
 * controls and a drop-down of suggestion words. While the field is empty, the drop-down shows
 * search history read from a content provider. When text is typed, a LoadSuggestionTask fetches
 * remote suggestions, and its result comes back through onSuggestionDownloadComplete. startSearch
 * saves the query to history, then either opens a bookmarked entry directly or runs a SearchTask
 * behind a progress dialog, and dismissing that dialog cancels the task. The query text, the
 * suggestion array and the history flag are static, so every SearchBar instance shares them, and
 * the mTriger flag decides which text changes start a suggestion request.
 */
package com.baidu.baike.search.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.R;
import com.baidu.baike.common.Cache;
import com.baidu.baike.common.statics.BdStatisticsService;
import com.baidu.baike.common.util.AppInfoUtil;
import com.baidu.baike.common.util.DeviceUtil;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.home.BookmarkManager;
import com.baidu.baike.lemma.DetailActivity;
import com.baidu.baike.lemma.dao.LemmaItem;
import com.baidu.baike.lemma.widget.LemmaNavigationRelative.INavigationBarHelper;
import com.baidu.baike.search.SQLiteOfflineSearcher;
import com.baidu.mobstat.StatService;

import java.io.IOException;

/**
 * getKeyword, hideProgress and onSuggestionDownloadComplete are overrides that LinearLayout does
 * not declare, so they are the methods the LoadSuggestionTask.ISuggestion callback relies on. The
 * TYPE_ constants are values for setType.
 */
public class SearchBar extends LinearLayout implements LoadSuggestionTask.ISuggestion {
    private static final String TAG = "SearchBar";
    /** 首页 */
    public static final int TYPE_MAIN = 1;
    /** 详情 */
    public static final int TYPE_DETAIL = 2;
    /** 搜索结果页 */
    public static final int TYPE_SEARCH_RESULT = 3;
    /**
     * Static, so its value outlives any one view. A new SearchBar starts with this text, and
     * startSearch, the text watcher and a suggestion click all overwrite it.
     */
    public static String mContent = "";
    /**
     * Created lazily on the first showProgress and reused afterwards. Its dismiss listener is what
     * cancels a running server search.
     */
    private AlertDialog mDialog;
    /** 输入组件 */
    SearchAutoCompleteText searchText;
    /**
     * At most one suggestion request is kept. Each place that starts a new one cancels and drops
     * the previous one first, so a late reply to an old keyword cannot arrive once it has been
     * replaced.
     */
    LoadSuggestionTask mDownload;
    /** 关键字 */
    private static String[] mSuggest;
    public static boolean mHistory = false;
    /** 搜索的进度条 */
    private ProgressBar mLoad;
    /** 删除 */
    private TextView mDel;
    /**
     * Rebuilt on every refresh. The suggestion click listener reads the clicked word from it by
     * position, so it must match the list on screen.
     */
    SuggestionAdapter<String> mAdapter;
    /** 确定 */
    Button mButton;
    /** 取消 */
    Button mButtonCacel;
    private RelativeLayout layoutEdit;
    /** 是否搜索取消 */
    public boolean searchClicked = false;
    /** 文本变化时是否加载联想词 */
    boolean mTriger;
    /** 服务器搜索任务 */
    SearchTask mDown;
    /** 搜索类型 */
    private int mType = 0;

    /**
     * inflate must run before the findViewById calls, because the child views only exist after the
     * layout is inflated into this bar.
     */
    public SearchBar(Context context, AttributeSet atr) {
        super(context, atr);
        inflate(context, R.layout.search_bar, this);
        searchText = (SearchAutoCompleteText) findViewById(R.id.input);
        // The shared text is restored before the text watcher is registered below, so restoring it
        // does not start a suggestion request.
        searchText.setText(mContent);
        searchText.setClearHistoryListener(clearHistoryClickListener);
        mLoad = (ProgressBar) findViewById(R.id.load);
        layoutEdit = (RelativeLayout) findViewById(R.id.edit);
        mButton = (Button) findViewById(R.id.search);
        mButtonCacel = (Button) findViewById(R.id.cancelsearch);
        mDel = (TextView) findViewById(R.id.delete);
        // Starting with mTriger false means the first afterTextChanged only sets the flag and
        // skips loading suggestions.
        mTriger = false;
        mDel.setOnClickListener(deleteKeywordClickListener);
        searchText.setOnTouchListener(inputTouchListener);
        searchText.setOnFocusChangeListener(inputFocusChangeListener);
        searchText.setOnItemClickListener(suggestionItemClickListener);
        searchText.setOnEditorActionListener(inputEditorActionListener);
        searchText.addTextChangedListener(inputTextWatcher);
        searchText.setOnKeyPreImeListener(inputKeyPreImeListener);
        // History is queried only while the static array is empty, so later instances reuse what
        // an earlier instance loaded.
        if (mSuggest == null) {
            getHistoryKeyWord();
        }
        mButton.setOnClickListener(searchClickListener);
        mButtonCacel.setOnClickListener(cancelClickListener);
    }


    /**
     * 获取历史搜索的关键字
     */
    final void getHistoryKeyWord() {
        // mSuggest is cleared first, so an empty table, a null cursor or a failed query all leave
        // null, which refreshDropDownList treats as nothing to show. Sorting by _id DESC lists the
        // most recently inserted title first.
        try {
            mSuggest = null;
            // 查询历史词
            Cursor cursor = this.getContext().getContentResolver()
                    .query(Cache.uriDetail_Suggestion, null, null, null, "_id DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // 获取历史记录
                    mSuggest = new String[cursor.getCount()];
                    int pos = 0;
                    do {
                        mSuggest[pos] = cursor.getString(cursor.getColumnIndex("title"));
                        pos++;
                    } while (cursor.moveToNext());
                    // The flag is set only when at least one history row was read.
                    mHistory = true;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 是否有离线包的图标 */
    private Boolean[] hasOffline(String[] title) {
        // Returns a flag array parallel to title. Each entry is true when a bookmark with that
        // title exists; otherwise the offline searcher is asked for one hit. For example, with
        // ["a","b"] where only "a" is bookmarked, only "b" reaches the offline searcher.
        Boolean[] temp = new Boolean[title.length];
        // 在书签找
        BookmarkManager bookmarkManager = new BookmarkManager(getContext().getContentResolver());
        for (int i = 0; i < title.length; i++) {
            LemmaItem item = bookmarkManager.findByTitle(title[i]);
            temp[i] = item != null;
        }
        // 在离线包中找
        SQLiteOfflineSearcher searcher =
                SQLiteOfflineSearcher.getInstance(getContext().getApplicationContext());
        // Without a searcher instance, every title that is not bookmarked stays false.
        if (searcher != null) {
            for (int i = 0; i < title.length; i++) {
                if (temp[i] == false) {
                    try {
                        temp[i] = searcher.search(title[i], 1, true).size() > 0;
                    } catch (IOException e) {
                        // A failed offline lookup counts as not available offline instead of
                        // aborting the whole array.
                        temp[i] = false;
                        LogUtil.e(TAG, e.getMessage(), e);
                    }
                }
            }
        }
        return temp;
    }

    /**
     * 构造联想词请求地址
     */
    final String makeSuggestionUrl(String content) {
        // The typed content is appended as the wd parameter next to fixed product and encoding
        // parameters.
        return CommonUtil.buildURL("http://nssug.baidu.com/su", "wd=" + content, "prod=baike",
                "ie=utf-8");
    }

    /**
     * 刷新搜索提示界面
     */
    final void refreshDropDownList() {
        // A non-empty array gets a new adapter with offline flags and opens the drop-down. A null
        // or empty array clears the list instead.
        if (mSuggest != null && mSuggest.length != 0) {
            Boolean[] temp = hasOffline(mSuggest);
            // 绑定适配器
            mAdapter =
                    new SuggestionAdapter<String>(getContext(),
                            R.layout.dropdown_suggestion_item, mSuggest, temp);
            searchText.setAdapter(mAdapter);
            // 下拉界面
            searchText.showDropDown();
            // 获取对象
            ListView list = searchText.getDropDownList();
            if (list != null) {
                list.setOnTouchListener(new OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false after hiding the keyboard lets the list still scroll and
                        // receive item clicks.
                        hideSoftKeyBoard();
                        return false;
                    }

                });
            }
        } else {
            clearDropDownList();
        }

    }

    // 搜索框获取与失去焦点删除按钮控制
    final void setSearchVisible(boolean isCacel, boolean isDel, boolean isSearch) {
        // isDel shows or hides the delete control. isSearch true shows the search button and hides
        // cancel, false does the reverse. For example, the focus listener passes
        // (false,false,false) for a focused, empty field: delete is hidden and cancel is shown.
        try {
            if (isDel) {
                mDel.setVisibility(View.VISIBLE);
            } else {
                mDel.setVisibility(View.INVISIBLE);
            }
            // true 隐藏取消，显示确认
            if (isSearch) {
                mButtonCacel.setVisibility(View.INVISIBLE);
                mButton.setVisibility(View.VISIBLE);
            } else {
                mButtonCacel.setVisibility(View.VISIBLE);
                mButton.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }

    // 显示搜索进度
    private void showProgress() {
        // The inline progress bar and a dialog are shown together, and hideProgress undoes both.
        try {
            // 显示进度条
            mLoad.setVisibility(View.VISIBLE);
            if (mDialog == null) {
                // The dialog is built once from the root view's context and kept in mDialog for
                // later calls.
                mDialog = new AlertDialog.Builder(this.getRootView().getContext()).create();
                mDialog.setInverseBackgroundForced(false);
                // A cancelable dialog lets the back key dismiss it, which then cancels the search
                // through the listener below.
                mDialog.setCancelable(true);
                // 设置添加的布局参数
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT);
                mDialog.show();
                // The dim flag is cleared only after show, once the dialog's window is in use, so
                // the screen behind is not darkened.
                mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.d(TAG, "OnDismissListener");
                        // Any dismissal cancels and drops the running server search, including a
                        // dismissal from hideProgress.
                        if (mDown != null) {
                            mDown.cancel(true);
                            mDown = null;
                        }
                    }

                });
            } else {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始到搜索
     */
    final void startSearch() {
        // mTriger is reset first, so the next text change only sets the flag again instead of
        // requesting suggestions.
        try {
            mTriger = false;
            String content = searchText.getText().toString().trim();
            // mContent is cleared before the empty check, so blank input returns with the shared
            // keyword left as "". For example, "  " trims to "" and stops here.
            mContent = "";
            if (content == null || content.length() == 0) {
                return;
            }

            // 搜索统计
            StatService.onEvent(getContext(), "refLemmaToSearch", "refLemmaToSearch");
            // 百度统计
            BdStatisticsService.getInstance().addAct("clk", "actname", "search", "type", mType);
            InputMethodManager inputMgr =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.hideSoftInputFromWindow(searchText.getWindowToken(), 2);
            // 保存搜索历史
            mContent = content;
            ContentResolver resolver = this.getContext().getContentResolver();
            // Deleting any row with the same title before inserting keeps one row per title and
            // gives the term the newest _id, so it is listed first in history.
            resolver.delete(Cache.uriDetail_Suggestion, "title=?", new String[] { mContent });
            ContentValues initialValues = new ContentValues();
            initialValues.put("title", mContent);
            resolver.insert(Cache.uriDetail_Suggestion, initialValues);

            // 在书签中查找
            BookmarkManager bookmarkManager =
                    new BookmarkManager(getContext().getContentResolver());
            LemmaItem lemmaItem = bookmarkManager.findByTitle(mContent);
            // A bookmarked title opens the local entry and skips the network search and the
            // progress dialog entirely.
            if (lemmaItem != null) {
                // 打开本地词条
                DetailActivity.openLemma(getContext(), lemmaItem.getId(), lemmaItem.getSubId(), true);
            } else {
                // 统计
                StatService.onEvent(getContext(), "searchFromServer", "searchFromServer");
                String url =
                        CommonUtil.buildURL("http://baike.baidu.com/client/search", "app=1",
                                "uid=" + DeviceUtil.getIMEI(getContext().getApplicationContext()),
                                "cuid=" + DeviceUtil.getCUID(getContext().getApplicationContext()),
                                "ver="
                                        + AppInfoUtil.getVersionName(getContext()
                                                .getApplicationContext()), "word=" + mContent);
                // The task is stored in mDown before showProgress, so the dialog's dismiss
                // listener can cancel it.
                mDown = new SearchTask(getContext(), this);
                mDown.execute(new String[] { url });
                showProgress();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }



    /**
     * The host activity (this view's Context) may implement this. The bar calls enterInputMode on
     * touch and focus, exitInputMode on cancel, and updateText before searching a clicked
     * suggestion.
     */
    public interface InputMode {
        /** 开始输入搜索 */
        void enterInputMode();

        /** 退出搜索 */
        void exitInputMode();

        /** 更新文本 */
        void updateText(SearchBar searchBar);
    }


    public void cancelInput() {
        try {
            // Acts only while the cancel button is visible, meaning the bar is in input mode.
            // performClick runs cancelClickListener.
            if (mButtonCacel.getVisibility() == View.VISIBLE) {
                mButtonCacel.performClick();
            }
        } catch (Exception e) {
            // 异常操作
        }
    }

    /**
     * 清楚历史缓存
     */
    public void cleanhistoryCache() {
        try {
            ContentResolver resolver = this.getContext().getContentResolver();
            // Deletes every history row, then resets the shared array and flag, so the next
            // getHistoryKeyWord finds nothing.
            resolver.delete(Cache.uriDetail_Suggestion, null, null);
            mSuggest = null;
            mHistory = false;
            this.clearDropDownList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空搜索界面内容
     */
    public void clearDropDownList() {
        try {
            searchText.dismissDropDown();
            // The adapter is replaced only if one was set earlier. An empty adapter keeps stale
            // words from reappearing when the drop-down next opens.
            if (mAdapter != null) {
                mAdapter = new SuggestionAdapter<String>(getContext(), R.layout.dropdown_suggestion_item, new String[] {});
                searchText.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关键字界面消失
     */
    public void dismissDropDown() {
        try {
            searchText.dismissDropDown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getKeyword() {
        // Returns the shared static query, not the field's current text.
        return mContent;
    }

    @Override
    public void hideProgress() {
        try {
            // Dismissing the dialog also runs its listener, so this cancels and clears mDown as
            // well.
            mLoad.setVisibility(View.GONE);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyBoard() {
        InputMethodManager inputMgr =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            // Uses this bar's window token, with no extra flags.
            inputMgr.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
    }

    public boolean isPopupShowing() {
        return searchText.isPopupShowing();
    }

    @Override
    protected void onAttachedToWindow() {
        try {
            // The lifecycle and drawing overrides only wrap the superclass call, so an exception
            // is logged instead of escaping.
            super.onAttachedToWindow();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        try {
            super.onCreateContextMenu(menu);
            // Opening a context menu cancels any pending suggestion request.
            if (mDownload != null) {
                mDownload.cancel(true);
                mDownload = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onSuggestionDownloadComplete(String[] s) {
        try {
            // The downloaded words replace the shared array, history included, and are shown at
            // once.
            mSuggest = s;
            refreshDropDownList();

            // Assumes the Context is an Activity; any other context throws, and the catch below
            // logs it. Null words or a finishing activity stop here.
            if (mSuggest == null || ((Activity) this.getContext()).isFinishing()) {
                return;
            }
            // When mTriger is already set, the drop-down is shown again; otherwise this reply only
            // sets the flag.
            if (mTriger) {
                searchText.showDropDown();
            } else {
                mTriger = true;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 触发编辑键时的处理
     */
    public void onTouchEdit() {
        // Repeats the touch listener's work so callers can enter edit mode without a touch event.
        // Whitespace-only text such as "  " has a non-zero length but trims to empty, so it loads
        // history.
        try {
            if (searchText == null) {
                return;
            }
            if (getContext() instanceof InputMode) {
                ((InputMode) getContext()).enterInputMode();
            }
            Editable text = searchText.getEditableText();
            if (text != null && text.length() != 0) {
                String keyword = text.toString().trim();
                if (keyword == null || keyword.length() == 0) {
                    getHistoryKeyWord();
                } else {
                    // Any earlier request is cancelled before the new one, keeping only one in
                    // flight.
                    if (mDownload != null) {
                        mDownload.cancel(true);
                        mDownload = null;
                    }
                    mDownload = new LoadSuggestionTask(getContext(), this);
                    mDownload.execute(new String[] { makeSuggestionUrl(keyword) });
                }
            } else {
                getHistoryKeyWord();
            }
            // Runs before the new task returns, so the drop-down first shows whatever mSuggest
            // holds now: history or the previous suggestions.
            refreshDropDownList();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }

    public void searchCancel() {
        try {
            // Performs the same steps as cancelClickListener, for callers outside the view.
            searchClicked = true;
            mButtonCacel.setVisibility(View.INVISIBLE);
            mButton.setVisibility(View.VISIBLE);
            clearFocus();
            // 隐藏键盘
            hideSoftKeyBoard();
            // 退出搜索
            if (getContext() instanceof InputMode) {
                ((InputMode) getContext()).exitInputMode();
            }
            // A host that is an INavigationBarHelper is asked to hide the search bar.
            if (getContext() instanceof INavigationBarHelper) {
                ((INavigationBarHelper) getContext()).setSearchBarVisiable(false);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        // Only the input is enabled or disabled. The buttons keep their state, and super is not
        // called, so this layout's own enabled flag does not change.
        searchText.setEnabled(enable);
    }

    /**
     * 设置搜索类型
     * @param type
     */
    public void setType(int type) {
        // Stored and sent as the type value of the search click statistic in startSearch. The
        // TYPE_ constants are the values provided for it.
        mType = type;

    }

    /**
     * 更新文本
     */
    public void updateText() {
        try {
            // mTriger is cleared before setText, so the watcher only sets the flag and the
            // programmatic text does not request suggestions.
            mTriger = false;
            if (searchText.getEditableText().equals(mContent) == false) {
                searchText.setText(mContent == null ? "" : mContent);
                // Moves the cursor to the end of the restored text.
                searchText.setSelection(mContent.length());
            }
            // Closes the drop-down and drops focus after the text is restored.
            clearDropDownList();
            clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ----------------监听部分---------------
    /** 删除关键字监听器 */
    View.OnClickListener deleteKeywordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 统计
            StatService.onEvent(getContext(), "searchClear", "searchClear");
            // Clearing the text fires the text watcher, and the button state set below is applied
            // after it.
            searchText.setText("");
            if (searchText.hasFocus() == true) {
                setSearchVisible(false, false, false);
            } else {
                setSearchVisible(false, false, true);
            }
        }
    };

    /** 触控监听 */
    android.view.View.OnTouchListener inputTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN is handled, and returning false lets the field still take focus and
            // place the cursor.
            int action = event.getAction();
            try {
                // 按下时进行处理
                if (action == MotionEvent.ACTION_DOWN) {
                    if (getContext() instanceof InputMode) {
                        ((InputMode) getContext()).enterInputMode();
                    }
                    Editable text = searchText.getEditableText();
                    if (text != null && text.length() != 0) {
                        String keyword = text.toString().trim();
                        if (keyword == null || keyword.length() == 0) {
                            getHistoryKeyWord();
                        } else {
                            if (mDownload != null) {
                                mDownload.cancel(true);
                                mDownload = null;
                            }
                            mDownload = new LoadSuggestionTask(getContext(), SearchBar.this);
                            mDownload.execute(new String[] { makeSuggestionUrl(keyword) });
                        }
                    } else {
                        getHistoryKeyWord();
                    }
                    refreshDropDownList();
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage(), e);
            }
            return false;
        }
    };

    /** 获取焦点监听 */
    android.view.View.OnFocusChangeListener inputFocusChangeListener =
            new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, boolean hasFocus) {
                    // The listener can fire before the field is assigned, so a null field is
                    // skipped.
                    if (searchText == null) {
                        return;
                    }
                    Editable text = searchText.getEditableText();
                    // 是否获取焦点
                    if (hasFocus) {
                        // 进入搜索
                        if (getContext() instanceof InputMode) {
                            ((InputMode) getContext()).enterInputMode();
                        }
                        // 文本是否为空
                        if (text != null && text.length() != 0) {
                            // Focused with text shows delete and search, while focused and empty
                            // shows cancel. Losing focus always shows search and hides delete.
                            setSearchVisible(false, true, true);
                        } else {
                            setSearchVisible(false, false, false);
                        }
                    } else {
                        setSearchVisible(true, false, true);
                    }
                }
            };

    /** 关键字点击监听 */
    AdapterView.OnItemClickListener suggestionItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                    try {
                        // mTriger is cleared so that text changes during the search do not request
                        // new suggestions.
                        mTriger = false;
                        String keyword = mAdapter.getItem(pos);
                        if (keyword == null || keyword.length() == 0) {
                            return;
                        }
                        // The chosen word becomes the shared keyword before the host's updateText
                        // runs. startSearch itself reads the field's text, not mContent.
                        mContent = keyword;
                        if (getContext() instanceof InputMode) {
                            ((InputMode) getContext()).updateText(SearchBar.this);
                        }
                        startSearch();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

    /** 软键盘实现监听 */
    TextView.OnEditorActionListener inputEditorActionListener =
            new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    try {
                        Log.d(TAG, "actionId:" + actionId);
                        // A hardware Enter reports IME_NULL for both key down and key up.
                        // Consuming the non-down event means one press starts one search: down
                        // searches, up is swallowed.
                        if (actionId == EditorInfo.IME_NULL && event != null
                                && event.getAction() != KeyEvent.ACTION_DOWN) {
                            return true;
                        }
                        // Both the keyboard search action and Enter start the search and hide the
                        // keyboard.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH
                                || actionId == EditorInfo.IME_NULL) {
                            startSearch();
                            hideSoftKeyBoard();
                            return true;
                        }
                        return false;
                    } catch (Exception e) {
                        LogUtil.e(TAG, e.getMessage(), e);
                    }
                    return false;
                }

            };

    /** 监听是否有文字 */
    TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Button state follows two facts, empty or not and focused or not. Unfocused
                // always shows search without delete.
                if (s == null || s.length() == 0) {
                    if (searchText.hasFocus()) {
                        setSearchVisible(false, false, false);
                    } else {
                        setSearchVisible(true, false, true);
                    }
                } else {
                    if (searchText.hasFocus()) {
                        setSearchVisible(false, true, true);
                    } else {
                        setSearchVisible(true, false, true);
                    }
                    // Any non-empty text clears the history flag.
                    mHistory = false;
                }

                // While mTriger is false, this change only sets it. startSearch, updateText and a
                // suggestion click clear it, so the text change that follows them loads nothing.
                if (mTriger == false) {
                    mTriger = true;
                } else {
                    // For example, typing "ab" requests suggestions for "ab", and deleting back to
                    // "" cancels that request and reloads history.
                    mContent = s.toString().trim();
                    if (s == null || s.length() == 0) {
                        if (mDownload != null) {
                            mDownload.cancel(true);
                            mDownload = null;
                        }
                        getHistoryKeyWord();
                        refreshDropDownList();
                    } else {
                        if (mDownload != null) {
                            mDownload.cancel(true);
                            mDownload = null;
                        }
                        mDownload = new LoadSuggestionTask(getContext(), SearchBar.this);
                        mDownload.execute(new String[] { makeSuggestionUrl(mContent) });
                    }

                }
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage(), e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }



        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /** 取消搜索监听 */
    OnClickListener cancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // searchClicked records that the user cancelled. The host is told to leave input
                // mode and, when it is a navigation helper, to hide the bar.
                searchClicked = true;
                mButtonCacel.setVisibility(View.INVISIBLE);
                mButton.setVisibility(View.VISIBLE);
                clearFocus();
                // 隐藏键盘
                hideSoftKeyBoard();
                // 退出搜索
                if (getContext() instanceof InputMode) {
                    ((InputMode) getContext()).exitInputMode();
                }
                if (getContext() instanceof INavigationBarHelper) {
                    ((INavigationBarHelper) getContext()).setSearchBarVisiable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /** 搜索 */
    OnClickListener searchClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // 统计
            StatService.onEvent(getContext(), "searchButton", "searchButton");
            // Same path as the keyboard search action, plus a button-specific statistic.
            startSearch();
            hideSoftKeyBoard();
        }
    };
    /** 删除历史关键字监听 */
    OnClickListener clearHistoryClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Wired to the input's clear-history control in the constructor.
            cleanhistoryCache();
        }
    };
    /** 返回键监听，收起搜索状态 */
    SearchAutoCompleteText.OnKeyPreImeListener inputKeyPreImeListener =
            new SearchAutoCompleteText.OnKeyPreImeListener() {
                @Override
                public void onKeyPreIme(int keyCode, KeyEvent event) {
                    // The back key before the keyboard only restores the search button and drops
                    // focus. Unlike cancel, it does not notify the host InputMode.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mButtonCacel.setVisibility(View.INVISIBLE);
                        mButton.setVisibility(View.VISIBLE);
                        clearFocus();
                    }
                }
            };
}
