/*
 * Declares no behaviour beyond a constructor that lets the static interceptor $ic run the
 * construction body when one is installed.
 */
package g.c.f0.device.info.ioc;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class DeviceInfoIocUtils {
  public static /* synthetic */ Interceptable $ic;
  public transient /* synthetic */ FieldHolder $fh;

  public DeviceInfoIocUtils() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, initContext);
      int flags = initContext.flag;
      // Bit 1 of the flag decides whether the interceptor takes over; if it is clear, construction
      // simply finishes.
      if ((flags & 1) != 0) {
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
  }
}
