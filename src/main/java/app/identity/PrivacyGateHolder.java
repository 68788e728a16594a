/*
 * Returns a single PrivacyGate, creating it on the first getInstance call that is not answered by
 * the interceptor in $ic. Creation and reads happen under the holder class lock.
 */
package app.identity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PrivacyGateHolder {
	public static Interceptable $ic;
	public static volatile PrivacyGate instance;
	public transient FieldHolder $fh;

	/**
	 * With no interceptor the constructor has no work of its own. When the interceptor sets bit 1
	 * of flag, invokeInitBody runs with this object and the constructor returns.
	 */
	public PrivacyGateHolder() {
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

	public static PrivacyGate getInstance() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult invokeV = interceptable.invokeV(65537, null);
			if (invokeV != null) {
				return (PrivacyGate) invokeV.objValue;
			}
		}
		PrivacyGate gate;
		synchronized (PrivacyGateHolder.class) {
			if (instance == null) {
				instance = new PrivacyGate();
			}
			gate = instance;
		}
		return gate;
	}
}
