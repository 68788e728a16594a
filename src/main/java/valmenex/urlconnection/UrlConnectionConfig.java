/*
 * Build constants for the urlconnection package, laid out like HttpConfig: package name, release
 * build type, version code 1 and version name 1.0.
 */
package valmenex.urlconnection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class UrlConnectionConfig {
  public static Interceptable $ic;
  // Fields from default config.
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.baidu.helios.clouds.valmenex.urlconnection";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public transient FieldHolder $fh;

  /**
   * The constructor only runs the Titan hook. Without an interceptor it does nothing, so the class
   * serves through its static fields alone.
   */
  public UrlConnectionConfig() {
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
