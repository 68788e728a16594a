/*
 * Backs a BdListViewModel with a List, mapping each inner operation straight onto the matching
 * List call. The base class does bounds checks, locking and listener calls before reaching these
 * methods, so they assume a valid index. The list passed in is kept by reference, so changes made
 * to it directly bypass the model's listener.
 */
package com.baidu.browser.core.data;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

public class BdListViewArrayListModel<E> extends BdListViewModel {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    /**
     * The same list object the caller supplied; model and caller share it.
     */
    public List<E> mDataList;

    public BdListViewArrayListModel(List<E> arrayList) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{arrayList};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.mDataList = arrayList;
    }

    @Override // com.baidu.browser.core.data.BdListViewModel
    public int getSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.mDataList.size();
    }

    @Override // com.baidu.browser.core.data.BdListViewModel
    public int indexOfInner(Object item) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, item);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.mDataList.indexOf(item);
    }

    @Override // com.baidu.browser.core.data.BdListViewModel
    public E getInner(int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048578, this, index);
            if (result != null) {
                return (E) result.objValue;
            }
        }
        return this.mDataList.get(index);
    }

    @Override // com.baidu.browser.core.data.BdListViewModel
    public void addInner(int index, Object item) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048576, this, index, item) != null) {
            return;
        }
        this.mDataList.add(index, (E) item);
    }

    @Override // com.baidu.browser.core.data.BdListViewModel
    public void removeInner(int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048581, this, index) != null) {
            return;
        }
        // Uses List.remove(int), removing by position rather than by element.
        this.mDataList.remove(index);
    }

    @Override // com.baidu.browser.core.data.BdListViewModel
    public void clearInner() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        this.mDataList.clear();
    }

    @Override // com.baidu.browser.core.data.BdListViewModel
    public void updateInner(int index, Object item) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeIL(1048582, this, index, item) != null) {
            return;
        }
        // Replaces in place, leaving the list size unchanged.
        this.mDataList.set(index, (E) item);
    }
}
