package com.baidu.ugc.ui.widget;

/**
 * A view bound to one item of type T at a position of its list.
 */
public interface DataBindable<T> {
    void setPosition(int position);

    void setDataSource(T dataSource);

    void notifyDataSetChanged();

    T getDataSource();
}
