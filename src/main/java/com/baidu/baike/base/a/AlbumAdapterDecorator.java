package com.baidu.baike.base.a;

import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.BaseAdapterDecorator;

/**
 * The album list's adapter decorator: the rows of the adapter it wraps, on the list it is given.
 */
public class AlbumAdapterDecorator extends BaseAdapterDecorator {

    public AlbumAdapterDecorator(BaseAdapter adapter) {
        super(adapter);
    }
}
