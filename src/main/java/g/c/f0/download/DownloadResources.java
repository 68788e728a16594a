/*
 * Gathers Android string resource IDs in the nested StringIds class, where the IDs are read from
 * two different generated R classes: app_name from one, and the dialog and toast messages for a
 * failed swan launch from the other. Neither class holds state beyond these constants and the
 * interceptor fields, and neither constructor does anything unless an interceptor is installed.
 */
package g.c.f0.download;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.util.R;

public final class DownloadResources {
  public static /* synthetic */ Interceptable $ic;
  public transient /* synthetic */ FieldHolder $fh;

  /**
   * Holds only static int IDs plus the interceptor fields, so callers read them as
   * StringIds.app_name and the like without creating an instance.
   */
  public static final class StringIds {
    public static /* synthetic */ Interceptable $ic;
    public static final int app_name = R.string.app_name;
    public static final int swan_launch_failed_default_dialog_msg = com.baidu.baike.R.string.swan_launch_failed_default_dialog_msg;
    public static final int swan_launch_failed_default_toast_msg = com.baidu.baike.R.string.swan_launch_failed_default_toast_msg;
    public transient /* synthetic */ FieldHolder $fh;

    public StringIds() {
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
  }

  public DownloadResources() {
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
}
