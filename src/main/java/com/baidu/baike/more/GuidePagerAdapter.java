package com.baidu.baike.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.baike.R;

/**
 * The first-run guide's pages, one a line of guide_pages; the last page's button leaves the
 * guide for the tab screen.
 */
class GuidePagerAdapter extends BaseAdapter {
    private final FirstGuideActivity activity;
    private final String[] pages;

    GuidePagerAdapter(FirstGuideActivity activity) {
        this.activity = activity;
        pages = activity.getResources().getStringArray(R.array.guide_pages);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public String getItem(int position) {
        return pages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View page = LayoutInflater.from(activity).inflate(R.layout.item_guide_page, parent, false);
        ((TextView) page.findViewById(R.id.guide_page_text)).setText(pages[position]);
        View enter = page.findViewById(R.id.guide_enter);
        if (position == pages.length - 1) {
            enter.setVisibility(View.VISIBLE);
            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        return page;
    }
}
