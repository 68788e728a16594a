/*
 * Shows each String from the observed LiveData as a long toast on the fragment given at
 * construction. An interceptor in $ic that answers onChanged prevents the toast.
 */
package app.ui.base;

import androidx.lifecycle.Observer;

import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LongToastObserver implements Observer {
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public BaseFragment fragment;

	public LongToastObserver(BaseFragment baseFragment) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext newInitContext = TitanRuntime.newInitContext();
			newInitContext.initArgs = new Object[] { baseFragment };
			interceptable.invokeUnInit(65536, newInitContext);
			int flag = newInitContext.flag;
			if ((flag & 1) != 0) {
				newInitContext.thisArg = this;
				interceptable.invokeInitBody(65536, newInitContext);
				return;
			}
		}
		this.fragment = baseFragment;
	}

	@Override // androidx.lifecycle.Observer
	public final void onChanged(Object obj) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
			// Null passes this cast and reaches showLongToastText. Any non-String value throws
			// ClassCastException first.
			this.fragment.showLongToastText((String) obj);
		}
	}
}
