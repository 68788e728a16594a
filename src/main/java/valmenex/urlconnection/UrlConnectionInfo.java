/*
 * Mirrors AppInfo for the urlconnection package. The outer class has nothing of its own beyond the
 * Titan hook, and its nested Strings class holds the app_name resource id.
 */
package valmenex.urlconnection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.util.R;

public final class UrlConnectionInfo {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  /**
   * When an interceptor is installed and reports the lowest flag bit set, it runs this
   * constructor's body for the new object and the constructor returns at once.
   */
  public UrlConnectionInfo() {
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
