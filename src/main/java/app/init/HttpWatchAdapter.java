/*
 * Bridges HttpHelper's watch callback to the application. AppInitializer hands an instance to
 * HttpHelper.init, and each object passed to watch goes unchanged to BaseApplication.onWatch
 * unless the interceptor in $ic answers the call.
 */
package app.init;

import com.baidu.kc.framework.app.BaseApplication;
import com.baidu.kc.network.HttpHelper;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class HttpWatchAdapter implements HttpHelper.OnWatchListener {
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public BaseApplication application;

	public HttpWatchAdapter(BaseApplication baseApplication) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext newInitContext = TitanRuntime.newInitContext();
			newInitContext.initArgs = new Object[] { baseApplication };
			interceptable.invokeUnInit(65536, newInitContext);
			int flag = newInitContext.flag;
			if ((flag & 1) != 0) {
				newInitContext.thisArg = this;
				interceptable.invokeInitBody(65536, newInitContext);
				return;
			}
		}
		// If the interceptor takes over construction, this assignment is skipped. A null
		// application makes every unintercepted watch call throw NullPointerException.
		this.application = baseApplication;
	}

	@Override // com.baidu.kc.network.HttpHelper.OnWatchListener
	public final void watch(Object obj) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
			this.application.onWatch(obj);
		}
	}
}
