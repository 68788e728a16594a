package app.databinding2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class BuildConfig {

  public static Interceptable $ic;

  public transient FieldHolder $fh;

  public final static String BUILD_TYPE = "release";

  public final static String FLAVOR = "";

  public final static int VERSION_CODE = -1;

  public final static String VERSION_NAME = "";

  
  public final static boolean DEBUG = false;

  public final static String LIBRARY_PACKAGE_NAME = "me.tatarka.bindingcollectionadapter2";

  @Deprecated
  public final static String LEGACY_PACKAGE_NAME = "me.tatarka.bindingcollectionadapter2";

  public BuildConfig() {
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
}
