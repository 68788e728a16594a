/*
 * Lazily builds one shared DeviceInfoProvider and hands it out through getInstance. An interceptor
 * in $ic can take over both the constructor and getInstance. Otherwise the null check, the
 * creation and the read all happen under a lock on the holder class, so concurrent first calls
 * still produce a single instance.
 */
package app.identity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DeviceInfoProviderHolder {
	public static Interceptable $ic;
	public static volatile DeviceInfoProvider instance;
	public transient FieldHolder $fh;

	public DeviceInfoProviderHolder() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext newInitContext = TitanRuntime.newInitContext();
			interceptable.invokeUnInit(65536, newInitContext);
			int flag = newInitContext.flag;
			if ((flag & 1) != 0) {
				newInitContext.thisArg = this;
				interceptable.invokeInitBody(65536, newInitContext);
				return;
			}
		}
	}

	/**
	 * A non-null result from the interceptor is returned as is, without taking the lock or
	 * touching instance.
	 */
	public static DeviceInfoProvider getInstance() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult invokeV = interceptable.invokeV(65537, null);
			if (invokeV != null) {
				return (DeviceInfoProvider) invokeV.objValue;
			}
		}
		DeviceInfoProvider provider;
		synchronized (DeviceInfoProviderHolder.class) {
			if (instance == null) {
				instance = new DeviceInfoProvider();
			}
			provider = instance;
		}
		return provider;
	}
}
