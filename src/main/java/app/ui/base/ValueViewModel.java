/*
 * Wraps a view model and adds one untyped slot, value, which starts null and is changed only
 * through setValue. super(vm) runs before the interceptor check, so the superclass constructor
 * sees the view model even when the interceptor takes over the rest of construction.
 */
package app.ui.base;

import androidx.annotation.NonNull;

import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ValueViewModel<VM extends BaseViewModel> extends ViewModelHolder<VM> {
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public Object value;

	public ValueViewModel(@NonNull VM vm) {
		super(vm);
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext newInitContext = TitanRuntime.newInitContext();
			newInitContext.initArgs = new Object[] { vm };
			interceptable.invokeUnInit(65536, newInitContext);
			int flag = newInitContext.flag;
			if ((flag & 1) != 0) {
				newInitContext.thisArg = this;
				interceptable.invokeInitBody(65536, newInitContext);
				return;
			}
		}
	}

	public Object getValue() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult invokeV = interceptable.invokeV(1048576, this);
			if (invokeV != null) {
				return invokeV.objValue;
			}
		}
		// Gives null until setValue has stored something on the unintercepted path.
		return this.value;
	}

	/**
	 * When the interceptor answers, the field keeps its previous value.
	 */
	public void setValue(@NonNull Object obj) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeL(1048577, this, obj) == null) {
			this.value = obj;
		}
	}
}
