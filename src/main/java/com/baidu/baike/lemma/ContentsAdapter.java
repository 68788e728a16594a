/*
 * Binds contents (catalog) rows to a ListView. Each row is a map read through the KEY_ constants:
 * title text, page number, anchor string, and an optional is-sub flag. GetLemmaInfoTask builds
 * maps of this shape. getView reuses recycled rows through the ListItemHolder stored in each
 * view's tag, and setHolderContent rebinds the holder on every call. getPage and getAnchor let a
 * caller turn a tapped position into a page and an anchor.
 */
package com.baidu.baike.lemma;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.baike.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ContentsAdapter extends BaseAdapter {
    public static final String KEY_TITLE = "title";
    public static final String KEY_PAGE = "page";
    public static final String KEY_ANCHOR = "anchor";
    public static final String KEY_IS_SUB = "is_sub";
    private LayoutInflater mLayout;
    /**
     * The constructor replaces this empty list with the caller's list, held by reference. A null
     * list is allowed: the getters below return defaults for it.
     */
    private ArrayList<HashMap<String, Object>> mDataList = new ArrayList<HashMap<String, Object>>();

    public ContentsAdapter(Context c, ArrayList<HashMap<String, Object>> list) {
        mLayout = LayoutInflater.from(c);
        mDataList = list;
    }

    /**
     * Runs on new and recycled rows alike. The indicator is set both ways because a recycled row
     * may still show it from a sub-title.
     */
    private void setHolderContent(ListItemHolder holder, int position) {
        holder.titleText.setText((String) mDataList.get(position).get(KEY_TITLE));
        // A missing KEY_IS_SUB counts as a top-level title.
        if (mDataList.get(position).containsKey(KEY_IS_SUB)
                && (Boolean) mDataList.get(position).get(KEY_IS_SUB)) {
            holder.subTitleImage.setVisibility(View.VISIBLE);
        } else {
            holder.subTitleImage.setVisibility(View.GONE);
        }
    }

    public String getAnchor(int position) {
        // Anchors look like "2" for a title or "2-1" for a sub-title. With a null list the result
        // is "1" for any position.
        return mDataList == null ? "1" : (String) mDataList.get(position).get(KEY_ANCHOR);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public HashMap<String, Object> getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public int getPage(int position) {
        // The entry must hold an Integer under KEY_PAGE, because it is unboxed to int.
        return mDataList == null ? 0 : (Integer) mDataList.get(position).get(KEY_PAGE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflate and find views only for a new row; a recycled row gets its holder back from the
        // tag.
        if (convertView == null) {
            ListItemHolder holder = new ListItemHolder();
            convertView = mLayout.inflate(R.layout.lemma_contents_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.contents_title);
            holder.subTitleImage = (ImageView) convertView.findViewById(R.id.contents_sub_title_image);
            setHolderContent (holder, position);
            convertView.setTag(holder);
        } else {
            ListItemHolder holder = (ListItemHolder) convertView.getTag();
            setHolderContent(holder, position);
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Caches the two child views of a row so getView does not look them up again.
     */
    public final class ListItemHolder {
        public TextView titleText;
        public ImageView subTitleImage;
    }
}
