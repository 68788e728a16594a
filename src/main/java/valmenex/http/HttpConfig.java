/*
 * Compile-time build constants for the http package: its package name, a release build type,
 * version code 1 and version name 1.0.
 */
package valmenex.http;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class HttpConfig {
  public static Interceptable $ic;
  // Fields from default config.
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.baidu.helios.clouds.valmenex.http";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public transient FieldHolder $fh;

  /**
   * Only the Titan hook runs here. Without an interceptor the constructor does nothing, so the
   * class is used only through its static fields.
   */
  public HttpConfig() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
