/*
 * Holds an app_name resource id under AppInfo.Strings. Neither class does anything beyond the
 * Titan hook in its constructor.
 */
package valmenex.http;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.util.R;

public final class AppInfo {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  /**
   * When a Titan interceptor is installed it is asked first. If the context flag comes back with
   * its lowest bit set, the interceptor runs the constructor body for this object and the
   * constructor returns at once.
   */
  public AppInfo() {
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

  public static final class Strings {
    public static Interceptable $ic;
    /**
     * Copies R.string.app_name so that callers can reach it as AppInfo.Strings.app_name.
     */
    public static final int app_name = R.string.app_name;
    public transient FieldHolder $fh;

    public Strings() {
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
}
