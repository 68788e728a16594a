/*
 * Abstract base for list-box data that is both an Android BaseAdapter and a BdModel, so one object
 * can feed an AdapterView and also supply its own view. Subclasses provide counts, items, ids, row
 * views and change notification; the constructor only defers to the static Interceptable field.
 */
package com.baidu.browser.core.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class BdListboxModel extends BaseAdapter implements BdModel {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;

    @Override // com.baidu.browser.core.data.BdModel
    public abstract void fireContentChanged();

    @Override // android.widget.Adapter
    public abstract int getCount();

    @Override // android.widget.Adapter
    public abstract Object getItem(int position);

    @Override // android.widget.Adapter
    public abstract long getItemId(int position);

    /**
     * Adapter row view, which may reuse convertView.
     */
    @Override // android.widget.Adapter
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * Model-level view built from a context alone, separate from the per-row adapter views.
     */
    @Override // com.baidu.browser.core.data.BdModel
    public abstract View getView(Context context);

    public BdListboxModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }
}
