/*
 * Shows the bookmark table as a list, newest row first, and marks each row whose entry has an
 * offline copy in the content table or in the offline searcher. A single cursor opened in the
 * constructor is shared by every accessor, and each accessor repositions it before reading.
 * notifyDataSetChanged replaces that cursor with a fresh query, and close releases the current
 * one. The hosting context can implement IGuideShow to get a one-time guide tip on an offline
 * icon, and IUpdateActivity to get the row count after each refresh.
 */
package com.baidu.baike.home;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.common.Cache;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.search.SQLiteOfflineSearcher;

/**
 * 我的百科Adapter
 */
public class BookmarkAdapter extends BaseAdapter {

    /**
     * GuideShowTask calls this on the context only when the context implements it; otherwise the
     * tip is silently skipped.
     */
    public interface IGuideShow {
        void showGuideTip(ImageView anchor);
    }

    public interface IUpdateActivity {
        void updateActivity(Integer itemCount);
    }

    /**
     * Stored as the row view's tag, so a recycled row reuses these references and skips
     * findViewById.
     */
    public final class ListItemHolder {

        public ImageView offlineImage;
        public TextView titleText;
        public TextView subTitleText;
    }

    Context mContext;
    private LayoutInflater mLayout;
    private Cursor mData;
    private PreferenceHelper mPreferenceHelper;
    private SQLiteOfflineSearcher mOfflineSearcher;
    private BookmarkManager mManager;

    public BookmarkAdapter(Context context) {
        mContext = context;
        mLayout = LayoutInflater.from(mContext);
        mData = mContext.getContentResolver().query(Cache.uriDetail_Bookmark, null, null, null, "_id DESC");
        mPreferenceHelper = PreferenceHelper.getInstance(mContext);
        mOfflineSearcher = SQLiteOfflineSearcher.getInstance(mContext);
        mManager = new BookmarkManager(mContext.getContentResolver());
    }

    public void close() {
        if (mData != null) {
            mData.close();
        }
    }

    @Override
    public int getCount() {
        return (mData == null) ? 0 : mData.getCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed result of moving the shared cursor, true when the position exists,
        // rather than a row object.
        return mData.moveToPosition(position);
    }

    @Override
    public long getItemId(int position) {
        mData.moveToPosition(position);
        return Long.parseLong(mData.getString(mData.getColumnIndex("_id")));
    }

    /**
     * 设置listItem下各个元件的内容
     * 
     * @param holder
     * @param position
     */
    private void setHolderContent(final ListItemHolder holder, int position) {

        if (mData.moveToPosition(position)) {
            int itemId = mData.getInt(mData.getColumnIndex("id"));
            int subItemId = mData.getInt(mData.getColumnIndex("id_sub"));
            String title = mData.getString(mData.getColumnIndex("title"));
            // 标题与子标题解析 start

            int flag_index_in = title.indexOf("(");
            // The title is split at its first "(" and the parenthesis is kept: "Java (island)"
            // puts "Java " in the title view and "(island)" in the subtitle. Without "(", the
            // subtitle is cleared so a recycled row shows no stale text.
            if (-1 != flag_index_in) {
                holder.titleText.setText(title.substring(0, flag_index_in));
                holder.subTitleText.setText(title.substring(flag_index_in, title.length()));
            } else {
                holder.titleText.setText(title);
                holder.subTitleText.setText("");
            }

            // 标题与子标题解析 end

            if (mManager.hasContent(itemId, subItemId)
                    || (null != mOfflineSearcher && mOfflineSearcher.hasLemmaItem(itemId, subItemId))) {
                // 如果手机上保存了离线词条
                holder.offlineImage.setVisibility(View.VISIBLE);
                // The flag defaults to true, so the first row bound with an offline copy launches
                // the guide task. Storing false right after stops every later binding, on any row,
                // from repeating it.
                if (mPreferenceHelper.getBoolean("first_mybaike_downloaded", true)) {
                    (new GuideShowTask(this)).execute(holder.offlineImage);
                    mPreferenceHelper.putBoolean("first_mybaike_downloaded", false);
                }
            } else {
                // Set explicitly because a recycled row may still show the icon of its previous
                // entry.
                holder.offlineImage.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        if (convertView == null) {
            ListItemHolder holder = new ListItemHolder();
            view = mLayout.inflate(R.layout.bookmark_list_item, null);
            holder.offlineImage = (ImageView) view.findViewById(R.id.offline_selsarix);
            holder.titleText = (TextView) view.findViewById(R.id.title);
            holder.subTitleText = (TextView) view.findViewById(R.id.sub_title);
            setHolderContent(holder, position);
            view.setTag(holder);
        } else {
            view = convertView;
            setHolderContent((ListItemHolder) view.getTag(), position);
        }
        return view;

    }

    @Override
    public void notifyDataSetChanged() {
        // The old cursor is closed and the table requeried before super.notifyDataSetChanged, so
        // the list rereads its count and rows from the new cursor; the fresh count then goes to
        // the context.
        close();
        mData = mContext.getContentResolver().query(Cache.uriDetail_Bookmark, null, null, null, "_id DESC");
        super.notifyDataSetChanged();
        if (mContext instanceof IUpdateActivity) {
            ((IUpdateActivity) mContext).updateActivity(getCount());
        }
    }

    /**
     * Passes the icon view through the background step unchanged, so showGuideTip runs on the UI
     * thread through onPostExecute after the current getView has returned.
     */
    public static class GuideShowTask extends AsyncTask<ImageView, Integer, ImageView> {
        final BookmarkAdapter adapter;

        public GuideShowTask(BookmarkAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected ImageView doInBackground(ImageView... views) {
            return views[0];
        }

        @Override
        protected void onPostExecute(ImageView result) {
            if (this.adapter.mContext instanceof IGuideShow) {
                ((IGuideShow) this.adapter.mContext).showGuideTip(result);
            }
        }
    }

}
