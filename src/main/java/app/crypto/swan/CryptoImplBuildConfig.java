/*
 * Holds compile-time build constants for the crypto implementation library: a release build type,
 * debugging off, and its library package name. These are static final constants, so callers read
 * them without creating an instance.
 */
package app.crypto.swan;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class CryptoImplBuildConfig {
  public static /* synthetic */ Interceptable $ic;
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.baidu.swan.crypto.impl";
  public transient /* synthetic */ FieldHolder $fh;

  public CryptoImplBuildConfig() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, initContext);
      int flags = initContext.flag;
      // The interceptor runs the constructor body only when bit 1 of its flag is set; otherwise
      // construction completes with nothing to do.
      if ((flags & 1) != 0) {
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
  }
}
