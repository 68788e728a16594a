package com.baidu.baike.common.adapter;

import android.widget.BaseAdapter;

/** A list adapter whose rows can be set or replaced by position. */
public abstract class BaseListAdapter extends BaseAdapter {

    public abstract void setItem(Object data, int position);

    public abstract void replaceItem(Object data, int position);
}
