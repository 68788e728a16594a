/*
 * Lists the user's bookmarked lemmas from the bookmark content URI and lets the user open one,
 * delete one, or clear them all. onCreate inflates the layout, queries the bookmarks newest first
 * and registers Observer, whose change callbacks are debounced through mHandler to switch between
 * the list, the empty view and the clear button. A long press stores the row's id, sub id and
 * title in the mSelected fields and shows an open/delete dialog; handleAlertItemClick acts on
 * those fields, then resets them. Each onResume attaches a new BookmarkAdapter, which reports
 * counts through updateActivity and can ask for the guide tip through showGuideTip.
 */
package com.baidu.baike.home;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.android.util.CommonUtil;
import com.baidu.android.util.Callback;
import com.baidu.baike.R;
import com.baidu.baike.base.ResultCallback;
import com.baidu.baike.base.widget.MessageDialog;
import com.baidu.baike.common.BaikeActivity;
import com.baidu.baike.common.Cache;
import com.baidu.baike.common.util.AppInfoUtil;
import com.baidu.baike.common.util.DeviceUtil;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.lemma.DetailActivity;
import com.baidu.mobstat.StatService;

/**
 * 书签页
 */
public class BookmarkActivity extends BaikeActivity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        BookmarkAdapter.IGuideShow, BookmarkAdapter.IUpdateActivity {

    private static final String TAG = "BookmarkActivity";
    ListView mListView = null;
    View mNoBookmark = null;
    ImageButton clear;
    ImageView mGuideDownloadedView;
    BookmarkAdapter mBookmarkAdapter = null;
    Cursor mCursor;
    private Observer mObserver;
    /**
     * The message code Observer posts to mHandler; only one such message is kept pending at a
     * time.
     */
    private static final int NOTIFY_CHANGE = 1;
    private AlertDialog mAlertDialog = null; // 单项删除弹框
    /**
     * -1 means no row is selected; resetSelected restores this after each dialog action.
     */
    private int mSelectedId = -1; // 选中的单字id
    private int mSelectedSubId = -1; // 选中的单字 sub id
    private String mSelectedTitle = null; // 选中的单字 名称

    // 书签数据变化后刷新界面
    Handler mHandler = new Handler() {

        // msg.what is not checked, so any message refreshes the views. A null or empty mCursor
        // shows the empty view and hides the clear button; otherwise the list and the clear button
        // are shown.
        public void handleMessage(android.os.Message msg) {

            if (mCursor == null || mCursor.getCount() == 0) {
                mNoBookmark.setVisibility(View.VISIBLE);
                clear.setVisibility(View.GONE);
            } else {
                mListView.setVisibility(View.VISIBLE);
                mNoBookmark.setVisibility(View.GONE);
                clear.setVisibility(View.VISIBLE);
            }
            mBookmarkAdapter.notifyDataSetChanged();

        }
    };

    /**
     * 删除全部书签
     */
    final void delAllBookMark() {
        // With no adapter yet, nothing happens. With a zero count, the method returns before a
        // confirmation dialog appears.
        if (mBookmarkAdapter != null) {
            // 无收藏.
            if (0 == mBookmarkAdapter.getCount()) {
                return;
            }
            // 有收藏.
            new MessageDialog(this, R.string.dialog_del_title).show(
                    getResources().getString(R.string.dialog_delstore_msg),
                    new ResultCallback() {
                        public void onSuccess() {
                            // delete all bookmark.
                            getContentResolver().delete(
                                    Cache.uriDetail_Bookmark, null, null);
                        }

                        public void onFail() {

                        }
                    });
            mBookmarkAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除单个书签 数据库操作
     * @param lemmaId
     * @param subLemmaId
     * @return
     */
    private boolean delBookMark(int lemmaId, int subLemmaId) {

        // Rows are matched on both the lemma id and the sub id. For example, lemma 12 with sub 0
        // binds the arguments {"12","0"}, so other sub entries of lemma 12 are kept.
        int count = getContentResolver().delete(
                Cache.uriDetail_Bookmark,
                "id=? and id_sub=?",
                new String[] { String.valueOf(lemmaId),
                        String.valueOf(subLemmaId) });
        // History rows are updated only when a bookmark was really removed. Their state column
        // gets the "not added" string, so history matches the bookmark table.
        if (count > 0) {
            ContentValues values = new ContentValues();
            values.put("state",
                    getString(R.string.not_added_bookmark));
            getContentResolver().update(
                    Cache.uriDetail_History,
                    values,
                    "id=? and id_sub=?",
                    new String[] { String.valueOf(lemmaId),
                            String.valueOf(subLemmaId) });
            // 更新列表
            mBookmarkAdapter.notifyDataSetChanged();
        }
        return count > 0;
    }

    /**
     * 根据数据库id获取cursor
     * @param id 数据库id
     * @return
     */
    private Cursor getCursorById(long id) {
        // The bookmark is looked up by its provider _id. The returned cursor is already on its
        // first row, and the caller must close it. When no row matches, the cursor is closed here
        // and null is returned.
        Cursor cursor = getContentResolver().query(Cache.uriDetail_Bookmark,
                null, "_id=" + id, null, null);
        if (cursor.moveToFirst()) {
            return cursor;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * 弹框item 点击事件
     * @param i
     */
    final void handleAlertItemClick(int i) {
        // 打开词条
        if (i == 0) {
            // Index 0 is "open" and any other index is "delete". This matches the item order built
            // in showAlertDialog.
            DetailActivity.openLemma(this, mSelectedId, mSelectedSubId, true);
        }
        // 删除词条
        else {
            delBookMark(mSelectedId, mSelectedSubId);
        }
        // 重置选中条目
        resetSelected();
        // 取消弹框
        if (mAlertDialog != null && mShowing && !isFinishing()) {
            // dismiss is wrapped in a try block, so a failure is only logged and the selection
            // reset above still stands.
            try {
                mAlertDialog.dismiss();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * 重置选中item
     */
    private void resetSelected() {
        mSelectedId = -1;
        mSelectedSubId = -1;
        mSelectedTitle = null;
    }

    /**
     * 弹出 打开/删除 选择框
     * @param title 选中单字
     */
    private void showAlertDialog(String title) {
        // The array order fixes the index that handleAlertItemClick receives: 0 opens and 1
        // deletes.
        final CharSequence[] items = new CharSequence[2];
        items[0] = getString(R.string.open);
        items[1] = getString(R.string.delete_lemma);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                handleAlertItemClick(which);
            }
        });

        mAlertDialog = builder.create();
        mAlertDialog.setInverseBackgroundForced(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.setTitle(title);
        mAlertDialog.show();
    }

    /**
     * 退出对话框
     */
    private void showQuitDialog() {
        // Back shows this dialog; confirming closes the activity.
        new MessageDialog(this, R.string.dialog_title).show(
                getResources().getString(R.string.dialog_msg),
                new ResultCallback() {
                    public void onSuccess() {
                        // close the activity.
                        BookmarkActivity.this.finish();
                    }

                    public void onFail() {

                    }
                });
    }

    @Override
    protected void initView() {
        //绑定数据展示列表控件
        mListView = (ListView) findViewById(R.id.list);
        //绑定单字长按事件
        mListView.setOnItemLongClickListener(this);
        //绑定单字单击事件
        mListView.setOnItemClickListener(this);
        mNoBookmark = findViewById(R.id.no_bookmark);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark);
        // Sends a click statistic carrying device identifiers and the app version. The callback
        // ignores the response.
        CommonUtil.send(new Callback<String>() {

            @Override
            public void call(String t) {
            }
        }, CommonUtil.buildURL("https://encyclopedia.example/api/wapstat",
                "type=click_mybaike", "statid=2", "app=1",
                "uid=" + DeviceUtil.getIMEI(getApplicationContext()),
                "cuid=" + DeviceUtil.getCUID(getApplicationContext()), "ver="
                        + AppInfoUtil.getVersionName(getApplicationContext())));
        StatService.onEvent(this, "bookmark", "bookmark");
        // initView must run after setContentView, because it looks up the list and empty views in
        // that layout.
        initView();
        // The sort "_id DESC" puts the highest _id first.
        mCursor = getContentResolver().query(Cache.uriDetail_Bookmark, null,
                null, null, "_id DESC");
        mObserver = new Observer(new Handler());
        clear = (ImageButton) findViewById(R.id.btnClear);
        clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StatService.onEvent(BookmarkActivity.this, "bookMarkClear", "bookMarkClear");
                delAllBookMark();
            }
        });
        // The observer is registered only after clear is assigned, because the mHandler refresh it
        // triggers writes to clear. Passing true also delivers changes on descendant URIs.
        getContentResolver().registerContentObserver(Cache.uriDetail_Bookmark,
                true, mObserver);
    }

    @Override
    protected void onDestroy() {
        // The adapter, the cursor and the observer registration are all released here, so nothing
        // keeps calling back into a destroyed activity.
        if (mBookmarkAdapter != null) {
            mBookmarkAdapter.close();
        }
        if (mCursor != null) {
            mCursor.close();
        }

        getContentResolver().unregisterContentObserver(mObserver);

        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        switch (parent.getId()) {
            case R.id.list:
                // The item id is treated as the bookmark row's _id. A null cursor means the row is
                // gone, so the click does nothing.
                Cursor cursor = getCursorById(id);
                if (cursor != null && cursor.getCount() > 0) {
                    DetailActivity.openLemma(this,
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("id_sub")),
                            true);
                    StatService.onEvent(BookmarkActivity.this, "refMybaikeToLemma",
                            "refMybaikeToLemma");
                }
                // The cursor is closed whether or not the lemma was opened.
                if (cursor != null) {
                    cursor.close();
                }
                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        switch (parent.getId()) {
            case R.id.list:
                Cursor cursor = getCursorById(id);
                if (cursor != null && cursor.getCount() > 0) {
                    // These values are stored in fields because the dialog's click callback runs
                    // later and reads them from there, not from this cursor.
                    mSelectedId = cursor.getInt(cursor
                            .getColumnIndex("id"));
                    mSelectedSubId = cursor.getInt(cursor
                            .getColumnIndex("id_sub"));
                    mSelectedTitle = cursor
                            .getString(cursor
                                    .getColumnIndex("title"));
                    showAlertDialog(mSelectedTitle);
                }
                if (cursor != null) {
                    cursor.close();
                }
                break;
        }
        // Returning true consumes the long click.
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, and the activity closes only if the user confirms the quit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StatService.onEvent(this, "bookMarkBack", "bookMarkBack");
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // A new adapter is built on every resume, so the list is rebuilt each time the screen
        // returns to the foreground.
        mBookmarkAdapter = new BookmarkAdapter(this);
        mBookmarkAdapter.notifyDataSetChanged();
        mListView.setAdapter(mBookmarkAdapter);
        super.onResume();
    }

    /**
     * Forwards content changes to mHandler instead of refreshing directly.
     */
    class Observer extends ContentObserver {

        public Observer(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Any pending refresh is removed and a new one is posted 500 ms later, so a burst of
            // changes (for example five deletes within 500 ms) gives one refresh after the last
            // change.
            if (mHandler.hasMessages(NOTIFY_CHANGE)) {
                mHandler.removeMessages(NOTIFY_CHANGE);
            }
            mHandler.sendEmptyMessageDelayed(NOTIFY_CHANGE, 500);
        }

    }

    @Override
    public void showGuideTip(ImageView g) {
        int[] location = new int[2];
        // Gets the anchor view's position in window coordinates, so the tip can be aligned with it
        // vertically.
        g.getLocationInWindow(location);
        mGuideDownloadedView = (ImageView) findViewById(R.id.guide_mybaike_downloaded);
        mGuideDownloadedView.setVisibility(View.VISIBLE);
        mGuideDownloadedView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mGuideDownloadedView.setVisibility(View.GONE);
            }
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mGuideDownloadedView
                .getLayoutParams();
        // The tip sits 5 pixels above the anchor's window y. For example, an anchor at y=300 gives
        // topMargin 295. This assumes the guide view's parent is a RelativeLayout.
        layoutParams.topMargin = location[1] - 5;
        mGuideDownloadedView.setLayoutParams(layoutParams);

        // The tip hides itself after a delay, and a tap can also hide it earlier.
        new HideGuideTipTask().execute(mGuideDownloadedView);

    }

    /**
     * 隐藏新手引导任务
     */
    public class HideGuideTipTask extends
            AsyncTask<ImageView, Integer, ImageView> {

        @Override
        protected ImageView doInBackground(ImageView... params) {
            try {
                // The sleep runs on a background thread, so the UI stays responsive during the 5 s
                // wait. If the wait is interrupted, the tip is hidden at once.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return params[0];
        }

        /**
         * This runs on the UI thread, which is why the visibility change is made here and not in
         * doInBackground.
         */
        protected void onPostExecute(ImageView result) {
            result.setVisibility(View.GONE);
        }
    }

    /**
     * 更新activity
     */
    @Override
    public void updateActivity(Integer count) {
        // The adapter reports the bookmark count here. Zero shows the empty view and hides the
        // clear button; any other count shows the list.
        if (count != 0) {
            mNoBookmark.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            clear.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.GONE);
            mNoBookmark.setVisibility(View.VISIBLE);
            clear.setVisibility(View.GONE);
        }
    }

}
