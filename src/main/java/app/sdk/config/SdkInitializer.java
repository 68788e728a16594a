/*
 * Offers a static init entry point whose only possible work is whatever the hotfix interceptor
 * runs under id 65537.
 */
package app.sdk.config;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SdkInitializer {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public SdkInitializer() {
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

  public static void init() {
    Interceptable interceptable = $ic;
    // Both branches end the method: a missing interceptor or a null result returns at once, and a
    // non-null result falls through to the end, so an unpatched call has no effect.
    if (interceptable == null || interceptable.invokeV(65537, null) == null) {
      return;
    }
  }
}
