/*
 * Feeds a RecyclerView from a list of items, handing creation, binding and lifecycle callbacks for
 * each row to an ItemProvider found in an ItemProviderPool. dataStatus picks the mode: in NORMAL
 * each item selects its provider and the row count is the list size. LOADING, ERROR and EMPTY
 * clear the list and show one row from a built-in provider looked up by the key type_loading,
 * type_error or type_empty. The view type from getItemViewType is the key onCreateViewHolder uses
 * to find the provider again. Mutators keep items and dataStatus in step and send matching change
 * notifications, except addAll and removeItem, which notify nothing.
 */
package com.baidu.kc.widget.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.AnyRes;
import androidx.annotation.NonNull;

import app.ui.recycler.EmptyItemProvider;
import app.ui.recycler.ErrorAdapter;
import app.ui.recycler.ItemProvider;
import app.ui.recycler.ItemProviderPool;
import app.ui.recycler.LoadingItemProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class VSRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;
    public LayoutInflater inflater;
    /**
     * NORMAL shows items; any other value shows a single status row and ignores items.
     */
    public DataStatus dataStatus = DataStatus.NORMAL;
    public ItemProviderPool delegates;

    public VSRecyclerAdapter() {
        items = new ArrayList<>();
        delegates = new ItemProviderPool();
        delegates.register(new ErrorAdapter());
        delegates.register(new EmptyItemProvider());
        delegates.register(new LoadingItemProvider());
    }

    public enum DataStatus {
        NORMAL,
        EMPTY,
        ERROR,
        LOADING
    }

    public void addDelegate(EmptyItemProvider delegate) {
        delegates.register(delegate);
    }

    public void setErrorListener(View.OnClickListener listener) {
        // Assumes the delegate under this key is an ErrorAdapter. Otherwise the cast throws.
        ItemProvider errorDelegate = getDelegateByKey("type_error");
        ((ErrorAdapter) errorDelegate).setClickListener(listener);
    }

    public void setEmptyListener(View.OnClickListener listener) {
        ItemProvider emptyDelegate = getDelegateByKey("type_empty");
        ((EmptyItemProvider)emptyDelegate).setClickListener(listener);
    }

    public void setEmptyView(@AnyRes int icon,
                             @AnyRes int text,
                             View.OnClickListener listener) {
        EmptyItemProvider itemDelegate =
                (EmptyItemProvider) getDelegateByKey("type_empty");
        itemDelegate.setTextResId(text);
        itemDelegate.setClickListener(listener);
    }

    public ItemProvider getDelegateByKey(String key) {
        return this.delegates.getProvider(key);
    }

    @Override
    public int getItemViewType(int i) {
        if (dataStatus == DataStatus.NORMAL) {
            T model = getItem(i);
            return delegates.getCheckedType(model).hashCode();
        } else if (dataStatus == DataStatus.ERROR) {
            return -1093013309;
        } else if (dataStatus == DataStatus.EMPTY) {
            return -1093164024;
        }
        return -598131401;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        ItemProvider itemDelegate = getDelegate(position);
        // Gives the provider a back-reference to this adapter before it creates the holder.
        itemDelegate.adapter = this;
        return itemDelegate.onCreateViewHolder(inflater, viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int truePos = position;
        // A NORMAL position past the end is skipped; in the other statuses the model stays null
        // and the provider comes from the status.
        if (truePos >= items.size() && dataStatus == DataStatus.NORMAL) {
            return;
        }
        T model = null;
        if (dataStatus == DataStatus.NORMAL) {
            model = items.get(truePos);
        }

        ItemProvider itemDelegate = getDelegateForItem(model);
        itemDelegate.onBindViewHolder(holder, model);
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

        ItemProvider itemDelegate = getDelegateForItem(model);
        itemDelegate.onBindViewHolderWithPayloads(holder, model, payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // getAdapterPosition returns -1 once the holder has no bound position; attachHolder then
        // finds truePos still -1 and returns without calling the provider.
        int position = holder.getAdapterPosition();
        attachHolder(holder, position);
    }

    /**
     * holder 被回收时调用
     */
    public void recycleHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int truePos = holder.getAdapterPosition();
        // -1 means use the value from holder.getAdapterPosition().
        if (position != -1) {
            truePos = position;
        }
        // && binds before ||, so a negative position always returns, while a position past the end
        // returns only in NORMAL.
        if (truePos < 0 || truePos >= items.size() && dataStatus == DataStatus.NORMAL) {
            return;
        }

        T model = null;
        if (dataStatus == DataStatus.NORMAL) {
            model = items.get(truePos);
        }

        ItemProvider itemDelegate = getDelegateForItem(model);
        itemDelegate.onViewRecycled(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        recycleHolder(holder, position);
    }

    /**
     * Forwards to the provider's onViewDetachedFromWindow; the adapter's detach callback calls it
     * with the holder's adapter position.
     */
    public void bindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int truePos = holder.getAdapterPosition();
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

        ItemProvider itemDelegate = getDelegateForItem(model);

        // A ClassCastException from the provider is printed and swallowed so a mismatched holder
        // does not abort the detach callback.
        try {
            itemDelegate.onViewDetachedFromWindow(holder);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        bindHolder(holder, position);
    }

    public void attachHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int truePos = holder.getAdapterPosition();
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

        ItemProvider itemDelegate = getDelegateForItem(model);

        try {
            itemDelegate.onViewAttachedToWindow(holder);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The error, empty and loading statuses show their one row.
        return dataStatus == DataStatus.NORMAL ? items.size() : 1;
    }

    public ItemProvider getDelegate(int position) {
        return delegates.getProviderByHash(position);
    }

    /**
     * In NORMAL the provider is chosen by the model; otherwise the model is ignored and the status
     * key decides.
     */
    public ItemProvider getDelegateForItem(Object model) {
        if (dataStatus == DataStatus.NORMAL) {
            return delegates.getProviderFor(model);
        } else if (dataStatus == DataStatus.ERROR) {
            return delegates.getProvider("type_error");
        } else if (dataStatus == DataStatus.EMPTY) {
            return delegates.getProvider("type_empty");
        } else {
            return delegates.getProvider("type_loading");
        }
    }

    /**
     * The position number as a string becomes the provider's only type key, e.g. 3 registers it
     * under "3".
     */
    public void addDelegateAt(int location, ItemProvider delegate) {
        addNamedDelegate("" + location, delegate);
    }

    public void addNamedDelegate(String name, ItemProvider delegate) {
        // Replaces any types the provider had with this single name before registering.
        delegate.setTypes(new String[]{name});
        this.delegates.register(delegate);
    }

    public void removeDelegate(ItemProvider delegate) {
        // Removes every key the provider declares from the pool's map.
        for (String type : delegate.types) {
            this.delegates.providers.remove(type);
        }
    }

    public void register(ItemProvider provider) {
        addDelegate(provider);
    }

    public void register(String type, ItemProvider provider) {
        addNamedDelegate(type, provider);
    }

    public void addDelegate(ItemProvider delegate) {
        this.delegates.register(delegate);
    }

    public DataStatus getDataStatus() {
        return dataStatus;
    }

    /**
     * Each status switch clears items and redraws everything because the row count becomes one.
     */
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
        // Adding any item returns the adapter to NORMAL.
        this.dataStatus = DataStatus.NORMAL;
        items.add(model);
        notifyItemInserted(items.size() - 1);
    }

    public void refreshRelative(T model, int relative) {
        // Refreshes the row offset from the model's index, e.g. a model at 3 with relative 1
        // refreshes row 4; an absent or null model does nothing.
        if (model != null && items.contains(model)) {
            int modelIndex = items.indexOf(model);
            refreshAt(modelIndex + relative);
        }
    }

    public void refreshAt(int index) {
        notifyItemChanged(index);
    }

    public void insertItems(int position, Collection<T> newItems) {
        // Leaves dataStatus as it is and redraws the whole list.
        if (newItems != null && newItems.size() > 0) {
            items.addAll(position, newItems);
            notifyDataSetChanged();
        }
    }

    public void insertItem(int position, T model) {
        if (model != null && position >= 0) {
            this.dataStatus = DataStatus.NORMAL;
            items.add(position, model);
            notifyItemInserted(position);
        }
    }

    public void addAll(Collection<? extends T> newItems) {
        // Changes the list without any notification, so the caller must notify afterwards.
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
            // With 5 items and 3 appended, the size is 8 and the inserted range starts at 5 with
            // count 3.
            notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
        }
    }

    public void addUniqueItems(Collection<? extends T> appendItems) {
        if (appendItems != null && appendItems.size() > 0) {
            this.dataStatus = DataStatus.NORMAL;
            int start = items.size();
            // Only items not already present are appended; e.g. items [a,b] plus [b,c,c] appends c
            // twice, since duplicates inside the new batch are kept, and notifies 2 insertions at
            // 2.
            items.addAll(difference(appendItems, items));
            notifyItemRangeInserted(start, items.size() - start);
        }
    }

    public List<T> difference(Collection<? extends T> left, Collection<? extends T> right) {
        List<T> trueLeft = new LinkedList<>();
        // A HashSet of right gives constant-time lookups, and the result keeps left's order.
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
        // In a status mode oldCount is 1, since getItemCount reports the single status row.
        int oldCount = getItemCount();
        items.clear();
        if (newItems != null && newItems.size() > 0) {
            this.dataStatus = DataStatus.NORMAL;
            items.addAll(newItems);
        } else if (autoAdjustLoadingStatus) {
            this.dataStatus = DataStatus.EMPTY;
        }
        // Rows from the start up to the shorter of the old and new lists changed; the rest were
        // added or removed at the end.
        int newCount = getItemCount();
        // E.g. 5 rows replaced by 3 with refreshFlags 0: rows 0 to 2 are marked changed, then 2
        // rows are removed starting at 3.
        notifyItemRangeChanged(refreshFlags, Math.min(oldCount, newCount) - refreshFlags);
        if (newCount > oldCount) {
            notifyItemRangeInserted(oldCount, newCount - oldCount);
        } else if (newCount < oldCount) {
            notifyItemRangeRemoved(newCount, oldCount - newCount);
        }
    }

    /**
     * Empty input with autoAdjustLoadingStatus false leaves dataStatus unchanged, so a NORMAL
     * adapter then shows no rows.
     */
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
        // Out-of-range indexes return null instead of throwing.
        if (index < items.size() && index >= 0) {
            return items.get(index);
        }
        return null;
    }

    public T getLastItem() {
        // Returns null for an empty list.
        T lastItem =
                items.size() == 0 ? null : items.get(items.size() - 1);
        return lastItem;
    }

    /**
     * Removes with a per-row notification; removeItem below does the same removal without
     * notifying.
     */
    public void removeItemAt(int position) {
        if (items != null && items.size() > position) {
            this.dataStatus = DataStatus.NORMAL;
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Silent counterpart of removeItemAt: the caller must send the notification.
     */
    public void removeItem(int index) {
        if (items != null && items.size() > index) {
            this.dataStatus = DataStatus.NORMAL;
            items.remove(index);
        }
    }
}
