/*
 * Supplies one RxJava Consumer that passes each received Throwable to
 * ViewRequestBinder.logClickErrorWithTag. The static initializer first asks the class-init
 * interceptor storage for an interceptor to place in $ic. When the result's flags have bit 1 set,
 * it ends with invokePostClinit and skips creating INSTANCE, which then stays null.
 */
package app.ui.base;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThrowableConsumer implements Consumer {
	public static ThrowableConsumer INSTANCE;
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	static {
		ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
		init: {
			if (interceptable != null) {
				InterceptResult invokeClinit = interceptable.invokeClinit(-1778690457, "Lg/c/r/e/b/h;");
				if (invokeClinit != null) {
					Interceptable interceptor = invokeClinit.interceptor;
					if (interceptor != null) {
						$ic = interceptor;
					}
					if ((invokeClinit.flags & 1) != 0) {
						interceptable.invokePostClinit(-1778690457, "Lg/c/r/e/b/h;");
						// the patched class initializer has already run
						break init;
					}
				}
			}
			INSTANCE = new ThrowableConsumer();
		}
	}

	/**
	 * Private, so INSTANCE is the only object this class creates itself.
	 */
	private ThrowableConsumer() {}

	@Override
	public final void accept(Object obj) throws Throwable {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
			// An argument that is not a Throwable fails this cast with ClassCastException.
			ViewRequestBinder.logClickErrorWithTag((Throwable) obj);
		}
	}
}
