/*
 * Template for the data behind a list view. Public methods check the index, hold mLock, call a
 * subclass's abstract inner operation, then tell the optional listener which index changed.
 * Out-of-range indexes are logged and ignored rather than thrown, so callers get no error signal
 * beyond a null from get.
 */
package com.baidu.browser.core.data;

import android.util.Log;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class BdListViewModel {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    /**
     * Optional single observer; null means changes go unreported, and setting a new one replaces
     * the old.
     */
    public BdListViewModelListener mListener;
    /**
     * Held across the index check, the change and the listener call so they happen as one step;
     * the listener therefore runs while the lock is held.
     */
    public Object mLock;

    /**
     * Each callback gets the index touched by the change just made; onRefresh carries none and is
     * fired only by refresh.
     */
    public interface BdListViewModelListener {
        void onAdd(int index);

        void onClear();

        void onRefresh();

        void onRemove(int index);

        void onUpdate(int index);
    }

    public abstract void addInner(int index, Object item);

    public abstract void clearInner();

    public abstract Object getInner(int index);

    public abstract int getSize();

    public abstract int indexOfInner(Object item);

    public abstract void removeInner(int index);

    public abstract void updateInner(int index, Object item);

    public BdListViewModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.mLock = new Object();
    }

    public void setModelListener(BdListViewModelListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048589, this, listener) != null) {
            return;
        }
        this.mListener = listener;
    }

    /**
     * Valid range is 0 to getSize() - 1; outside it, including any index on an empty model, the
     * result is null.
     */
    public Object get(int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048581, this, index);
            if (result != null) {
                return result.objValue;
            }
        }
        if (index >= 0 && index < getSize()) {
            return getInner(index);
        }
        Log.d("gyy", "NOTE:index is out of bounds!!!!!!");
        return null;
    }

    public int indexOf(Object item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048584, this, item);
            if (result != null) {
                return result.intValue;
            }
        }
        synchronized (this.mLock) {
            // Null is never looked up and is reported as not found.
            if (item == null) {
                return -1;
            }
            return indexOfInner(item);
        }
    }

    public void add(Object item) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, item) != null) {
            return;
        }
        // Appends by inserting at the current size, which add(Object, int) accepts.
        add(item, getSize());
    }

    /**
     * Index may equal getSize(): with 3 items, index 3 appends, while 4 or -1 is logged and
     * nothing changes or is reported.
     */
    public void add(Object item, int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048577, this, item, index) != null) {
            return;
        }
        synchronized (this.mLock) {
            if (index >= 0) {
                if (index <= getSize()) {
                    addInner(index, item);
                    if (this.mListener != null) {
                        this.mListener.onAdd(index);
                    }
                    return;
                }
            }
            Log.d("gyy", "NOTE:index is out of bounds!!!!!!");
        }
    }

    /**
     * Unlike add, an index equal to the size is rejected: with 3 items only 0 to 2 can be removed.
     */
    public void remove(int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048587, this, index) != null) {
            return;
        }
        Log.d("remove", "remove " + index);
        synchronized (this.mLock) {
            if (index >= 0) {
                if (index < getSize()) {
                    removeInner(index);
                    if (this.mListener != null) {
                        this.mListener.onRemove(index);
                    }
                    return;
                }
            }
            Log.d("gyy", "NOTE:index is out of bounds!!!!!!");
        }
    }

    public void clear() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        // Clears and reports onClear even when the model is already empty.
        synchronized (this.mLock) {
            clearInner();
            if (this.mListener != null) {
                this.mListener.onClear();
            }
        }
    }

    /**
     * Same valid range as remove; the listener gets onUpdate with the replaced index.
     */
    public void update(int index, Object item) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048590, this, index, item) != null) {
            return;
        }
        synchronized (this.mLock) {
            if (index >= 0 && index < getSize()) {
                updateInner(index, item);
                if (this.mListener != null) {
                    this.mListener.onUpdate(index);
                }
                return;
            }
            Log.d("gyy", "NOTE:index is out of bounds!!!!!!");
        }
    }

    /**
     * Changes no data and takes no lock; it only asks the listener to refresh, and does nothing
     * when none is set.
     */
    public void refresh() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048586, this) != null) {
            return;
        }
        if (this.mListener != null) {
            this.mListener.onRefresh();
        }
    }
}
