/*
 * Exposes the shared DeviceInfoIoc object through a static getInstance, which returns the instance
 * held in DeviceInfoIoc.Holder unless the static interceptor supplies a result first. The class
 * carries ApiAnnotation and the accessor carries ApiAnnotation2 with force set to false.
 */
package g.c.f0.device.info.ioc;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;

@ApiAnnotation
public class DeviceInfoIocProvider {
  public static /* synthetic */ Interceptable $ic;
  public transient /* synthetic */ FieldHolder $fh;

  public DeviceInfoIocProvider() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, initContext);
      int flags = initContext.flag;
      if ((flags & 1) != 0) {
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
  }

  @ApiAnnotation2(force = false)
  public static DeviceInfoIoc getInstance() {
    Interceptable interceptable = $ic;
    InterceptResult invokeV;
    // A non-null InterceptResult is cast to DeviceInfoIoc and returned in place of the holder's
    // instance.
    if (interceptable != null && (invokeV = interceptable.invokeV(65537, null)) != null) {
      return (DeviceInfoIoc) invokeV.objValue;
    }
    // Reads the holder's INSTANCE field, so repeated calls without interception all return the
    // same object that field holds.
    return DeviceInfoIoc.Holder.INSTANCE;
  }
}
