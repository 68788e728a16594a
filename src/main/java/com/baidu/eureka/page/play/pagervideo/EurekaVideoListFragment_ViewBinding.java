/*
 * Binds and unbinds a fragment's list view: the constructor stores the fragment and sets its
 * mRecyclerView to the view with id list_view found under the given source view, and unbind later
 * clears both references. unbind may succeed only once per binding.
 */
package com.baidu.eureka.page.play.pagervideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.baike.R;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class EurekaVideoListFragment_ViewBinding implements Unbinder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public EurekaVideoListFragment target;

    @UiThread
    public EurekaVideoListFragment_ViewBinding(EurekaVideoListFragment target, View source) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{target, source};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.target = target;
        // Utils.findRequiredViewAsType throws if the id is missing or the view is not a
        // VSRecyclerView; the quoted field name only goes into that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", VSRecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            EurekaVideoListFragment target = this.target;
            // A null target means unbind already ran, so a second call reaches the exception below
            // instead of clearing again.
            if (target != null) {
                // Clearing the stored target first drops this binding's reference to the fragment
                // and marks it as unbound for later calls.
                this.target = null;
                target.mRecyclerView = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
