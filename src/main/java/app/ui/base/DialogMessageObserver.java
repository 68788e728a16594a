/*
 * Shows a dialog message on the held fragment for every String that the observed LiveData emits.
 * The interceptor in $ic, when it returns a non-null result, handles the change instead.
 */
package app.ui.base;

import androidx.lifecycle.Observer;

import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class DialogMessageObserver implements Observer {
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public BaseFragment fragment;

	public DialogMessageObserver(BaseFragment baseFragment) {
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
			// A value of another type fails this cast with ClassCastException. Null passes the
			// cast and reaches showDialogMessage as null.
			this.fragment.showDialogMessage((String) obj);
		}
	}
}
