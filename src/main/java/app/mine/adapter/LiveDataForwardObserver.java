/*
 * Connects a LiveData source to CustomerServiceFragment.clearInput. The fragment is captured when
 * the observer is built and receives each emitted value as is. The observer keeps a strong
 * reference to that fragment for as long as the LiveData keeps it registered.
 */
package app.mine.adapter;

import androidx.lifecycle.Observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Passes every LiveData value, null included, to the fragment's clearInput.
 */
public final class LiveDataForwardObserver implements Observer<Object> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned by the constructor unless the interceptor's init flag takes over. onChanged calls
     * it without a null check.
     */
    public CustomerServiceFragment target;

    public LiveDataForwardObserver(CustomerServiceFragment customerServiceFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{customerServiceFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.target = customerServiceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result counts as a handled call, and clearInput is not run.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // LiveData delivers values on the main thread, so clearInput runs there too.
            this.target.clearInput(obj);
        }
    }
}
