/*
 * Keeps one lazily created FeatureConfig that callers reach through getInstance. When the
 * interceptor in $ic answers a call, its objValue is returned instead. Otherwise every call locks
 * the holder class, creates the config only if none exists yet, and returns the stored one.
 */
package app.identity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FeatureConfigHolder {
	public static Interceptable $ic;
	public static volatile FeatureConfig instance;
	public transient FieldHolder $fh;

	public FeatureConfigHolder() {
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

	public static FeatureConfig getInstance() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult invokeV = interceptable.invokeV(65537, null);
			if (invokeV != null) {
				return (FeatureConfig) invokeV.objValue;
			}
		}
		FeatureConfig config;
		// The check and the read share one synchronized block. A second thread waits here and then
		// gets the object the first one built, rather than building another.
		synchronized (FeatureConfigHolder.class) {
			if (instance == null) {
				instance = new FeatureConfig();
			}
			config = instance;
		}
		return config;
	}
}
