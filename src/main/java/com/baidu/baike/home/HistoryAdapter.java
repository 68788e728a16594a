/*
 * Renders the history list through SimpleExpandableListAdapter's key-to-view binding and adjusts
 * one image after each bind. For a child row it reads back the text bound to R.id.state and shows
 * the offline_selsarix image only when that text is "true". For a group it switches between
 * bg_open and bg_close by expanded state.
 */
package com.baidu.baike.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.baidu.baike.R;

import java.util.List;
import java.util.Map;

class HistoryAdapter extends SimpleExpandableListAdapter {

    final HistoryActivity activity;
    String[] mChildFrom;
    int[] mChildTo;

    public HistoryAdapter(HistoryActivity activity, Context context,
            List<? extends Map<String, ?>> groupData,
            int groupLayout, int groupCollapsedLayout, String[] groupFrom,
            int[] groupTo, List<? extends List<? extends Map<String, ?>>> childData,
            int childLayout, int lastChildLayout, String[] childFrom,
            int[] childTo) {
        super(context, groupData, groupLayout, groupCollapsedLayout, groupFrom, groupTo, childData,
                childLayout,
                lastChildLayout, childFrom, childTo);
        this.activity = activity;
        mChildFrom = childFrom;
        mChildTo = childTo;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView,
            ViewGroup parent) {
        View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView,
                parent);
        // Both views are looked up on every call because super may hand back a recycled view; each
        // must exist in history_list_item.
        ImageView imageView = (ImageView) view.findViewById(R.id.offline_selsarix);
        TextView tview = (TextView) view.findViewById(R.id.state);
        // The state text is the "true" or "false" string written by setAdapter, so any other or
        // missing value hides the image.
        if (tview.getText().equals("true")) {

            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        View view = super.getGroupView(groupPosition, isExpanded, convertView, parent);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_group);
        // The group has the same layout expanded or collapsed, so this icon is the only visible
        // cue of expanded state.
        if (isExpanded) {
            imageView.setImageResource(R.drawable.bg_open);
        } else {
            imageView.setImageResource(R.drawable.bg_close);
        }
        return view;
    }

}
