/*
 * Shows the browsing history as an expandable list of four date groups: today, yesterday, the rest
 * of the past week, and older. setAdapter queries one cursor per group through getHistoryCursor,
 * copies each row into a map in mChildData and hands those lists to HistoryAdapter. Later click,
 * dialog and delete handlers read and edit the same maps by group and child position. A long press
 * opens a dialog, and handleAlertItemClick turns the choice into an open, delete or bookmark
 * action. A HistoryObserver on the history URI makes mHandler rebuild the whole list, while
 * single-row edits detach it first and patch mChildData in place instead.
 */
package com.baidu.baike.home;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import com.baidu.baike.R;
import com.baidu.baike.base.ResultCallback;
import com.baidu.baike.base.ui.SlidingBackAcitivity;
import com.baidu.baike.base.widget.MessageDialog;
import com.baidu.baike.common.Cache;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.common.util.TimeUtils;
import com.baidu.baike.lemma.DetailActivity;
import com.baidu.baike.search.SQLiteOfflineSearcher;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryActivity extends SlidingBackAcitivity {
    public static final String TAG = "HistoryActivity";

    private HistoryAdapter mAdapter;
    private static final int NOTIFY_CHANGE = 1;
    private SQLiteOfflineSearcher mOfflineSearcher;
    private BookmarkManager mManager;
    private ExpandableListView mListView = null;
    /**
     * Outer index is the group (0 TODAY to 3 BEFORE); each inner list holds one map per history
     * row with keys title, sub_title, state, id and id_sub. The same lists are given to mAdapter,
     * so removing a map and calling notifyDataSetChanged updates the screen.
     */
    private List<List<Map<String, String>>> mChildData;
    private AlertDialog mAlertDialog = null;

    private HistoryObserver mObserver;

    /**
     * Group indices; setAdapter passes its loop counter straight to getHistoryCursor, so these
     * values must stay 0 to 3 in display order.
     */
    private static final int TODAY = 0;
    private static final int YESTERDAY = 1;
    private static final int WEEK = 2;
    private static final int BEFORE = 3;

    @SuppressWarnings("unused")
    private void addTestData() {

        ContentResolver cr = this.getContentResolver();
        int id = 0;
        for (int i = 0; i < 3; i++) {

            ContentValues values = new ContentValues();

            id++;
            values.put("id", "" + id);
            values.put("id_sub", "" + id);
            values.put("title", "test today" + id);
            if (i % 2 == 0) {
                values.put("state", this.getString(R.string.added_bookmark));
            }
            values.put("date", TimeUtils.getDateDay(System.currentTimeMillis()));
            cr.insert(Cache.uriDetail_History, values);
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.add(Calendar.DAY_OF_MONTH, -1);
        String date = TimeUtils.getDateDay(cal.getTimeInMillis());
        for (int i = 0; i < 4; i++) {

            ContentValues values = new ContentValues();

            id++;
            values.put("id", "" + id);
            values.put("id_sub", "" + id);
            values.put("title", "test yesterday" + id);
            if (i % 2 == 0) {
                values.put("state", this.getString(R.string.added_bookmark));
            }
            values.put("date", date);
            cr.insert(Cache.uriDetail_History, values);
        }
        cal.add(Calendar.DAY_OF_MONTH, -3);
        date = TimeUtils.getDateDay(cal.getTimeInMillis());
        for (int i = 0; i < 10; i++) {

            ContentValues values = new ContentValues();

            id++;
            values.put("id", "" + id);
            values.put("id_sub", "" + id);
            values.put("title", "one week" + id);
            if (i % 2 == 0) {
                values.put("state", this.getString(R.string.added_bookmark));
            }
            values.put("date", date);
            cr.insert(Cache.uriDetail_History, values);
        }
        cal.add(Calendar.DAY_OF_MONTH, -13);
        date = TimeUtils.getDateDay(cal.getTimeInMillis());
        for (int i = 0; i < 4; i++) {

            ContentValues values = new ContentValues();

            id++;
            values.put("id", "" + id);
            values.put("id_sub", "" + id);
            values.put("title", "before one week" + id);
            if (i % 2 == 0) {
                values.put("state", this.getString(R.string.added_bookmark));
            }
            values.put("date", date);
            cr.insert(Cache.uriDetail_History, values);
        }
    }

    final boolean delAllHistory() {
        // The confirmation dialog appears only when at least one history row exists.
        if (hasHistory()) {

            MessageDialog dlg = new MessageDialog(this, R.string.dialog_del_title);
            String msg = getResources().getString(R.string.dialog_delhistory_msg);
            dlg.show(msg, new ResultCallback() {

                        @Override
                        public void onSuccess() {
                            // The observer stays registered here, so this delete notifies it and
                            // the list is rebuilt through mHandler rather than patched.
                            getContentResolver().delete(Cache.uriDetail_History, null, null);
                        }

                        @Override
                        public void onFail() {
                        }
                    });
        }
        // Returns true whether or not the dialog was shown or confirmed.
        return true;
    }

    private boolean delHistory(int lemmaId, int subId) {
        // The observer is detached during the delete so this single-row change does not schedule a
        // full rebuild; the caller removes the row from mChildData itself.
        getContentResolver().unregisterContentObserver(mObserver);
        // Rows are matched by id_sub alone, so every history row with that sub id is removed.
        int ret = getContentResolver().delete(Cache.uriDetail_History, "id_sub=" + subId, null);
        getContentResolver().registerContentObserver(Cache.uriDetail_History, true, mObserver);
        return ret > 0;
    }

    /**
     * 获取cursor对象方便更新UI
     * 
     * @param type 今天:TODAY 昨天:YESTERDAY 近一周:WEEK 更早:BEFORE
     * @return Cursor对象
     */
    private Cursor getHistoryCursor(int type) {

        Cursor cursor = null;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());

        // Worked example: with today as the 10th, yesterdayData is the 9th and, six days further
        // back, beforeWeekDate is the 3rd. WEEK then covers the 3rd through the 8th, and BEFORE
        // covers everything before the 3rd plus rows with no date.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        String yesterdayData = TimeUtils.getDateDay(cal.getTimeInMillis());

        cal.add(Calendar.DAY_OF_MONTH, -6);
        String beforeWeekDate = TimeUtils.getDateDay(cal.getTimeInMillis());
        cal.setTimeInMillis(System.currentTimeMillis());
        // A type outside the four constants matches no case and returns a null cursor.
        switch (type) {
            case TODAY:
                String today = TimeUtils.getDateDay(System.currentTimeMillis());
                // Every group is sorted by _id descending, so later inserts come first.
                cursor = getContentResolver().query(Cache.uriDetail_History, null, "date = ?",
                        new String[] { today }, "_id DESC");
                break;
            case YESTERDAY:
                cursor = getContentResolver().query(Cache.uriDetail_History, null, "date = ?",
                        new String[] { yesterdayData }, "_id DESC");
                break;
            case WEEK:
                cursor = getContentResolver().query(Cache.uriDetail_History, null,
                        "date >= ? and date < ?", new String[] { beforeWeekDate, yesterdayData },
                        "_id DESC");
                break;
            case BEFORE:
                cursor = getContentResolver().query(Cache.uriDetail_History, null,
                        "date < ? or date is null", new String[] { beforeWeekDate }, "_id DESC");
                break;
        }
        return cursor;

    }

    /**
     * Alert上item被点击
     * 
     * @param position 被点击的位置
     */
    final void handleAlertItemClick(int position, int groupPosition,
            int childPosition) {
        // The positions come from the long press that opened the dialog and index the same maps
        // the adapter shows.
        Map<String, String> map = mChildData.get(groupPosition)
                .get(childPosition);
        int lemmaId = Integer.parseInt(map.get("id"));
        int subId = Integer.parseInt(map.get("id_sub"));
        String title = map.get("title");

        // position is the dialog item index: 0 opens, 1 deletes and 2 adds a bookmark. Item 2
        // exists only when showAlertDialog built the three-item list.
        if (position == 0) {
            this.open(lemmaId, subId);
        } else if (position == 1) {
            delHistory(lemmaId, subId);
            // Removing the map from the shared child list and notifying the adapter updates the
            // visible row without a requery.
            mChildData.get(groupPosition).remove(childPosition);
            mAdapter.notifyDataSetChanged();
        } else if (position == 2) {
            ContentValues values = new ContentValues();
            values.put("id", lemmaId);
            values.put("id_sub", subId);
            values.put("title", title);
            Uri uri = getContentResolver().insert(Cache.uriDetail_Bookmark, values);
            // A null uri means the bookmark insert failed, and then the history row and the map
            // are left unchanged.
            if (uri != null) {
                // The observer is detached so the state update does not trigger a rebuild; the
                // in-memory map gets the same state value directly.
                getContentResolver().unregisterContentObserver(mObserver);
                ContentValues cv = new ContentValues();
                cv.put("state", getString(R.string.added_bookmark));
                
                getContentResolver().update(Cache.uriDetail_History, cv, "id_sub=" + subId, null);
                
                map.put("state", getString(R.string.added_bookmark));
                getContentResolver().registerContentObserver(Cache.uriDetail_History, true,
                        mObserver);
            }

        }
        // Dismissal is skipped once the activity is finishing, and any exception from dismiss is
        // only logged.
        if (mAlertDialog != null && mShowing && !isFinishing()) {
            try {
                mAlertDialog.dismiss();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * 是否存在浏览历史
     * 
     * @return true:存在 false:不存在
     */
    private boolean hasHistory() {
        // Loads every history row only to count them; the cursor is closed on both paths.
        Cursor cursor = getContentResolver().query(Cache.uriDetail_History, null, null, null, null);
        if (cursor != null && cursor.getCount() != 0) {
            cursor.close();
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }

    /**
     * 此词条是否被加入收藏夹
     * 
     * @param state 等于已加入收藏夹的文字时认为加入收藏夹; 否则(包括null)未加入收藏夹
     */
    private boolean isAddBookMark(String state) {

        // Compares against the localized added_bookmark string, so null or any other text counts
        // as not bookmarked.
        if (state == null) {
            return false;
        }
        if (state.equals(this.getString(R.string.added_bookmark))) {
            return true;
        } else {
            return false;
        }
    }

    private void open(int id, int subId) {
        DetailActivity.openLemma(this, id, subId, true);
    }

    @Override
    protected void initView() {
        // Both views must exist in the history layout, which onCreate sets before calling this.
        ImageButton ib = (ImageButton) findViewById(R.id.btnClear);
        ib.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StatService.onEvent(HistoryActivity.this, "historyClear", "historyClear"); 
                delAllHistory();
            }

        });
        View backBtn = findViewById(R.id.bar_back_home);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and findViewById run.
        setContentView(R.layout.history);

        // The searcher and the bookmark manager must exist before setAdapter, which uses both to
        // mark each row.
        mOfflineSearcher = SQLiteOfflineSearcher.getInstance(this);
        mManager = new BookmarkManager(this.getContentResolver());
        
        StatService.onEvent(this, "history", "history"); 
        
        initView();
        mListView = (ExpandableListView) findViewById(R.id.list);
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                    int childPosition, long id) {
                openChildItem(groupPosition, childPosition);
                StatService.onEvent(HistoryActivity.this, "refHistoryToLemma", "refHistoryToLemma"); 
                // Returning false leaves the click unconsumed.
                return false;
            }

        });

        // After this, long presses on the list reach onCreateContextMenu.
        registerForContextMenu(mListView);
        setAdapter();

        mObserver = new HistoryObserver(this, new Handler());
        // Registered with descendants set to true, so changes on URIs below the history URI also
        // notify it.
        getContentResolver().registerContentObserver(Cache.uriDetail_History, true, mObserver);
    }

    @Override
    public void onCreateContextMenu(
            ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // No menu items are added: a child press opens the custom option dialog instead, and a
        // group press is only logged.
        ExpandableListView.ExpandableListContextMenuInfo expandableListContextMenuInfo = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;
        int type = ExpandableListView.getPackedPositionType(expandableListContextMenuInfo.packedPosition);
        if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            int groupPos = ExpandableListView.getPackedPositionGroup(expandableListContextMenuInfo.packedPosition);
            int childPos = ExpandableListView.getPackedPositionChild(expandableListContextMenuInfo.packedPosition);
            Log.d(TAG, "onItemLongClick Group:" + groupPos + " childPos:" + childPos);
            this.showAlertDialog(groupPos, childPos);
        } else if (type == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            int groupPos = ExpandableListView.getPackedPositionGroup(expandableListContextMenuInfo.packedPosition);
            Log.d(TAG, "onItemLongClick Group:" + groupPos);
        }
    }

    final void openChildItem(int groupPosition, int childPosition) {
        // The ids were stored as strings in setAdapter; a non-numeric value would throw
        // NumberFormatException here.
        Map<String, String> map = mChildData.get(groupPosition)
                .get(childPosition);
        int id = Integer.parseInt(map.get("id"));
        int subId = Integer.parseInt(map.get("id_sub"));
        Log.d(TAG, "lemmaId:" + id + " subLemmaId:" + subId);
        this.open(id, subId);
    }

    final void setAdapter() {

        // Group titles in the order TODAY, YESTERDAY, WEEK, BEFORE; index i doubles as the
        // getHistoryCursor type.
        int[] groupTitleIdArray = {
                R.string.history_today,
                R.string.history_yesterday,
                R.string.history_week,
                R.string.history_before
        };

        String[] group = {
                "title", "state"
        };
        int[] groupTo = {
                R.id.title, R.id.sub_title, R.id.state
        };
        // Child keys map position by position onto childTo views, so state is bound to R.id.state,
        // where HistoryAdapter reads it back.
        String[] child = {
                "title", "sub_title", "state"
        };
        int[] childTo = {
                R.id.title, R.id.sub_title, R.id.state
        };

        List<Map<String, String>> groupData = new ArrayList<Map<String, String>>();

        // Rebuilt from scratch on every call, including each NOTIFY_CHANGE.
        mChildData = new ArrayList<List<Map<String, String>>>();
        for (int i = 0; i < groupTitleIdArray.length; i++) {

            Map<String, String> groupMap = new HashMap<String, String>();
            groupMap.put(group[0], this.getString(groupTitleIdArray[i]));
            groupData.add(groupMap);
            List<Map<String, String>> children = new ArrayList<Map<String, String>>();
            Cursor cursor = this.getHistoryCursor(i);
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String subId = cursor.getString(cursor.getColumnIndex("id_sub"));
                String subTitle = "";

                // Splits at the first '(': "Java(language)" becomes title "Java" and sub_title
                // "(language)". Titles without one keep an empty sub_title.
                int index = title.indexOf("(");
                if (index != -1) {
                    subTitle = title.substring(index);
                    title = title.substring(0, index);
                }
                Log.d(TAG, i + "\ttitle:" + title + "state:"
                        + cursor.getString(cursor.getColumnIndex("state")));
                boolean exists = false;

                Map<String, String> map;
                map = new HashMap<String, String>();
                // The map is added before it is filled, so the row still appears with title and
                // sub_title if the lookup below throws.
                children.add(map);
                map.put("title", title);
                map.put("sub_title", subTitle);
                try {
                // A row is marked "true" if the bookmark manager has its content, or else if the
                // offline searcher has the lemma. On an exception, state is left unset and the
                // adapter will not find "true".
                exists = mManager.hasContent(Integer.parseInt(id), Integer.parseInt(subId));
                    if (!exists && mOfflineSearcher != null) {
                        exists = mOfflineSearcher.hasLemmaItem(Integer.parseInt(id),
                                Integer.parseInt(subId));
                    }
                    map.put("state", "" + exists);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                map.put("id", id);
                map.put("id_sub", subId);
            }
            // Each cursor is closed once its group has been copied.
            cursor.close();
            mChildData.add(children);
        }

        // The group and collapsed layouts are the same, as are the child and last-child layouts;
        // expanded state is shown only by HistoryAdapter.getGroupView.
        mAdapter = new HistoryAdapter(this,
                this,
                groupData,
                R.layout.history_list_group_close,
                R.layout.history_list_group_close,
                group,
                groupTo,
                mChildData,
                R.layout.history_list_item,
                R.layout.history_list_item,
                child,
                childTo);
        mListView.setAdapter(mAdapter);

        // Only the today group starts expanded, including after each rebuild.
        mListView.expandGroup(0);
    }

    private void showAlertDialog(final int groupPosition, final int childPosition) {
        Map<String, String> map = mChildData.get(groupPosition)
                .get(childPosition);
        String title = map.get("title");

        // Already-bookmarked rows get only open and delete, so item index 2 cannot be clicked for
        // them.
        final CharSequence[] items = isAddBookMark(map.get("state")) ? new CharSequence[] {
                this.getString(R.string.open), this.getString(R.string.del_history)
        } : new CharSequence[] {
                this.getString(R.string.open),
                this.getString(R.string.del_history),
                this.getString(R.string.add_bookmark_3)
        };
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(items, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int item) {

                    handleAlertItemClick(item, groupPosition, childPosition);

                }

            });
            // Kept in mAlertDialog so handleAlertItemClick can dismiss it; if creating or showing
            // it fails, the error is logged and no dialog appears.
            mAlertDialog = builder.create();

            mAlertDialog.setInverseBackgroundForced(true);
            mAlertDialog.setCancelable(true);
            mAlertDialog.setTitle(title);
            mAlertDialog.show();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the observer so history changes no longer reach this activity's handler.
        getContentResolver().unregisterContentObserver(mObserver);
    }

    @Override
    protected void onResume() {
        // Redraws rows from the current maps; it does not requery the history.
        mAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Created with the activity, so it runs on that thread. Each NOTIFY_CHANGE, posted by
     * HistoryObserver after a 500 ms delay, requeries all four groups and replaces the adapter.
     */
    final Handler mHandler = new Handler() {

        // handle message
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == NOTIFY_CHANGE) {
                HistoryActivity.this.setAdapter();
            }
        }
    };
}
