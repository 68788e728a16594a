/*
 * Supplies the crypto configuration object through the ListSupplier interface. Each call to get
 * returns a new SwanCryptoConfig unless the static interceptor $ic returns its own result first.
 * The constructor and get share only that interceptor field, which stays null unless it is
 * assigned elsewhere.
 */
package app.crypto.config;

import app.crypto.swan.SwanCryptoConfig;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.swan.api.ioc.ListSupplier;

public class CryptoCoreProvider implements ListSupplier {
  public static /* synthetic */ Interceptable $ic;
  public transient /* synthetic */ FieldHolder $fh;

  public CryptoCoreProvider() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, initContext);
      int flags = initContext.flag;
      if ((flags & 1) != 0) {
        int secondBit = flags & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
  }

  @Override
  public Object get() {
    Interceptable interceptable = $ic;
    InterceptResult invokeV;
    // A non-null InterceptResult replaces the normal result entirely; with no interceptor, or a
    // null result, a new config is built instead.
    if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
      return invokeV.objValue;
    }
    // Without interception no config object is cached here, so each call hands out a separate
    // instance.
    return new SwanCryptoConfig();
  }
}
