package com.baidu.kc.widget.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import c.b.g0;
import c.b.q0;

import app.base.common.widget.adapter.delegate.DelegateManager;
import app.base.common.widget.adapter.delegate.EmptyDelegate;
import app.base.common.widget.adapter.delegate.ItemDelegate;
import app.base.common.widget.adapter.delegate.LoadingDelegate;
import app.base.common.widget.adapter.delegate.ErrorDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Rows come from delegates. In any status other than NORMAL, the error, empty or loading delegate
 * is chosen instead of an item's delegate.
 */
public class VSRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;
    public LayoutInflater inflater;
    public DataStatus dataStatus = DataStatus.NORMAL;
    public DelegateManager delegates;

    public VSRecyclerAdapter() {
        items = new ArrayList<>();
        delegates = new DelegateManager();
        // Lookups below fetch these by the keys "type_error", "type_empty" and "type_loading".
        delegates.addDelegate(new ErrorDelegate());
        delegates.addDelegate(new EmptyDelegate());
        delegates.addDelegate(new LoadingDelegate());
    }

    public enum DataStatus {
        NORMAL,
        EMPTY,
        ERROR,
        LOADING
    }

    public void addDelegate(EmptyDelegate delegate) {
        delegates.addDelegate(delegate);
    }

    public void setErrorListener(View.OnClickListener listener) {
        // Assumes the delegate under this key is an ErrorDelegate. Otherwise the cast throws.
        ItemDelegate errorDelegate = getDelegateByKey("type_error");
        ((ErrorDelegate) errorDelegate).setOnClickListener(listener);
    }

    public void setEmptyListener(View.OnClickListener listener) {
        ItemDelegate emptyDelegate = getDelegateByKey("type_empty");
        ((EmptyDelegate)emptyDelegate).setOnClickListener(listener);
    }

    public void setEmptyView(@q0 int icon,
                             @q0 int text,
                             View.OnClickListener listener) {
        EmptyDelegate itemDelegate =
                (EmptyDelegate) getDelegateByKey("type_empty");
        itemDelegate.setEmptyView(icon, text);
        itemDelegate.setOnClickListener(listener);
    }

    public ItemDelegate getDelegateByKey(String key) {
        return this.delegates.getDelegateByKey(key);
    }

    @Override
    public int getItemViewType(int i) {
        // In NORMAL the view type is the hash of the item's delegate key. Each other status
        // returns its own fixed type.
        if (dataStatus == DataStatus.NORMAL) {
            T model = getItem(i);
            return delegates.getItemKey(model).hashCode();
        } else if (dataStatus == DataStatus.ERROR) {
            return -1093013309;
        } else if (dataStatus == DataStatus.EMPTY) {
            return -1093164024;
        }
        return -598131401;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@g0 ViewGroup viewGroup, int position) {
        if (inflater == null) {
            // Created from the first parent's context and reused for every later holder.
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        ItemDelegate itemDelegate = getDelegate(position);
        itemDelegate.adapter = this;
        return itemDelegate.createViewHolder(inflater, viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int truePos = position;
        // In NORMAL, positions past the list are skipped. In other statuses the model stays null
        // and the status delegate binds.
        if (truePos >= items.size() && dataStatus == DataStatus.NORMAL) {
            return;
        }
        T model = null;
        if (dataStatus == DataStatus.NORMAL) {
            model = items.get(truePos);
        }

        ItemDelegate itemDelegate = getDelegateForItem(model);
        itemDelegate.bindViewHolder(holder, model);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int truePos = position;
        if (truePos >= items.size() && dataStatus == DataStatus.NORMAL) {
            return;
        }
        T model = null;
        if (dataStatus == DataStatus.NORMAL) {
            model = items.get(truePos);
        }

        ItemDelegate itemDelegate = getDelegateForItem(model);
        itemDelegate.bindViewHolder(holder, model, payloads);
    }

    @Override
    public void c(@g0 RecyclerView.ViewHolder holder) {
        int position = holder.f();
        attachHolder(holder, position);
    }

    /**
     * holder 被回收时调用
     */
    public void recycleHolder(@g0 RecyclerView.ViewHolder holder, int position) {
        int truePos = holder.f();
        // -1 means use the value from holder.f().
        if (position != -1) {
            truePos = position;
        }
        // Negative positions are skipped in every status. Positions past the list are skipped only
        // in NORMAL, because && binds tighter than ||.
        if (truePos < 0 || truePos >= items.size() && dataStatus == DataStatus.NORMAL) {
            return;
        }

        T model = null;
        if (dataStatus == DataStatus.NORMAL) {
            model = items.get(truePos);
        }

        ItemDelegate itemDelegate = getDelegateForItem(model);
        itemDelegate.recycleHolder(holder);
    }

    @Override
    public void d(@g0 RecyclerView.ViewHolder holder) {
        int position = holder.f();
        recycleHolder(holder, position);
    }

    public void bindHolder(@g0 RecyclerView.ViewHolder holder, int position) {
        int truePos = holder.f();
        if (position != -1) {
            truePos = position;
        }
        if (truePos < 0 || truePos >= items.size() && dataStatus == DataStatus.NORMAL) {
            return;
        }

        T model = null;
        if (dataStatus == DataStatus.NORMAL) {
            model = items.get(truePos);
        }

        ItemDelegate itemDelegate = getDelegateForItem(model);

        // A holder the delegate cannot cast is logged and skipped, not thrown.
        try {
            itemDelegate.bindHolder(holder);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(@g0 RecyclerView.ViewHolder holder) {
        int position = holder.f();
        bindHolder(holder, position);
    }

    public void attachHolder(@g0 RecyclerView.ViewHolder holder, int position) {
        int truePos = holder.f();
        if (position != -1) {
            truePos = position;
        }
        if (truePos < 0 || truePos >= items.size() && dataStatus == DataStatus.NORMAL) {
            return;
        }

        T model = null;
        if (dataStatus == DataStatus.NORMAL) {
            model = items.get(truePos);
        }

        ItemDelegate itemDelegate = getDelegateForItem(model);

        try {
            itemDelegate.attachHolder(holder);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemDelegate getDelegate(int position) {
        return delegates.getDelegate(position);
    }

    public ItemDelegate getDelegateForItem(Object model) {
        if (dataStatus == DataStatus.NORMAL) {
            return delegates.getDelegateForItem(model);
        } else if (dataStatus == DataStatus.ERROR) {
            return delegates.getDelegateByKey("type_error");
        } else if (dataStatus == DataStatus.EMPTY) {
            return delegates.getDelegateByKey("type_empty");
        } else {
            return delegates.getDelegateByKey("type_loading");
        }
    }

    public void addDelegateAt(int location, ItemDelegate delegate) {
        // The location becomes the delegate's key; for example 3 becomes "3".
        addNamedDelegate("" + location, delegate);
    }

    public void addNamedDelegate(String name, ItemDelegate delegate) {
        // Replaces the delegate's keys with this single name.
        delegate.setKeys(new String[]{name});
        this.delegates.addDelegate(delegate);
    }

    public void removeDelegate(ItemDelegate delegate) {
        this.delegates.removeDelegate(delegate);
    }

    public void addDelegate(ItemDelegate delegate) {
        this.delegates.addDelegate(delegate);
    }

    public DataStatus getDataStatus() {
        return dataStatus;
    }

    public void showLoading() {
        this.dataStatus = DataStatus.LOADING;
        items.clear();
        notifyDataSetChanged();
    }

    public void showError() {
        this.dataStatus = DataStatus.ERROR;
        items.clear();
        notifyDataSetChanged();
    }

    public void showEmpty() {
        this.dataStatus = DataStatus.EMPTY;
        items.clear();
        notifyDataSetChanged();
    }

    public void addItem(T model) {
        this.dataStatus = DataStatus.NORMAL;
        items.add(model);
        d(items.size() + 1);
    }

    public void refreshRelative(T model, int relative) {
        if (model != null && items.contains(model)) {
            // The offset counts from the first equal element. For example, index 4 with relative
            // -1 refreshes 3.
            int modelIndex = items.indexOf(model);
            refreshAt(modelIndex + relative);
        }
    }

    public void refreshAt(int index) {
        c(index);
    }

    public void insertItems(int position, Collection<T> newItems) {
        if (newItems != null && newItems.size() > 0) {
            // dataStatus is left unchanged here.
            items.addAll(position, newItems);
            notifyDataSetChanged();
        }
    }

    public void insertItem(int position, T model) {
        if (model != null && position >= 0) {
            this.dataStatus = DataStatus.NORMAL;
            items.add(position, model);
            d(position);
        }
    }

    /**
     * Sends no change notification; the caller must notify.
     */
    public void addAll(Collection<? extends T> newItems) {
        if (newItems != null && newItems.size() > 0) {
            this.dataStatus = DataStatus.NORMAL;
            items.addAll(newItems);
        }
    }

    public void replaceItems(Collection<? extends T> newItems) {
        setItems(newItems, false);
    }

    public void appendItems(Collection<? extends T> newItems) {
        if (newItems != null && newItems.size() > 0) {
            this.dataStatus = DataStatus.NORMAL;
            items.addAll(newItems);
            d(items.size() + 1);
        }
    }

    public void addUniqueItems(Collection<? extends T> appendItems) {
        if (appendItems != null && appendItems.size() > 0) {
            this.dataStatus = DataStatus.NORMAL;
            // Only items not already present by equals are appended. Duplicates inside appendItems
            // itself are all kept, because they are checked only against the existing items.
            items.addAll(difference(appendItems, items));
            d(items.size() + 1);
        }
    }

    /**
     * Keeps left's order. right goes into a HashSet, so each lookup is a hash check, not a scan.
     */
    public List<T> difference(Collection<? extends T> left, Collection<? extends T> right) {
        List<T> trueLeft = new LinkedList<>();
        Set<T> trueRight = new HashSet<>(right);

        for (T item : left) {
            if (!trueRight.contains(item)) {
                trueLeft.add(item);
            }
        }
        return trueLeft;
    }

    /**
     * 传入一个范围，只更新在范围中的 Items
     *
     * @param refreshFlags            起始位置，0代表从0开始
     */
    public void setItemsWithRange(Collection<? extends T> newItems,
                                  boolean autoAdjustLoadingStatus, int refreshFlags) {
        items.clear();
        // A null or empty input keeps the current status unless autoAdjustLoadingStatus is set, in
        // which case it becomes EMPTY.
        if (newItems != null && newItems.size() > 0) {
            this.dataStatus = DataStatus.NORMAL;
            items.addAll(newItems);
        } else if (autoAdjustLoadingStatus) {
            this.dataStatus = DataStatus.EMPTY;
        }
        c(refreshFlags, getItemCount());
    }

    public void setItems(Collection<? extends T> newItems, boolean autoAdjustLoadingStatus) {
        items.clear();
        if (newItems != null && newItems.size() > 0) {
            this.dataStatus = DataStatus.NORMAL;
            items.addAll(newItems);
        } else if (autoAdjustLoadingStatus) {
            this.dataStatus = DataStatus.EMPTY;
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int index) {
        // An index out of range returns null instead of throwing.
        if (index < items.size() && index >= 0) {
            return items.get(index);
        }
        return null;
    }

    public T getLastItem() {
        T lastItem =
                items.size() == 0 ? null : items.get(items.size() - 1);
        return lastItem;
    }

    public void removeItemAt(int position) {
        if (items != null && items.size() > position) {
            this.dataStatus = DataStatus.NORMAL;
            items.remove(position);
            e(position);
        }
    }

    public void removeItem(int index) {
        // Sends no change notification, unlike removeItemAt.
        if (items != null && items.size() > index) {
            this.dataStatus = DataStatus.NORMAL;
            items.remove(index);
        }
    }
}
