/*
 * Supplies one shared PmsContext, created on the first getInstance call and kept in the static
 * volatile instance field. A hotfix interceptor, when installed, is asked first in both the
 * constructor and getInstance.
 */
package app.config6;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BundleShareHandlerHolder {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public static volatile PmsContext instance;
  public transient FieldHolder $fh;

  public BundleShareHandlerHolder() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Bit 1 of the flag decides who builds the object: flag 3 gives 3 & 1 = 1, so the
      // interceptor runs the body on this and the constructor returns; flag 2 gives 0 and the
      // normal empty body goes on.
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }

  public static PmsContext getInstance() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(65537, null);
      // A non-null result ends the call here, so instance is neither read nor created.
      if (result != null) {
        return (PmsContext) result.objValue;
      }
    }
    PmsContext current;
    // Every call takes the class lock, even after creation, so concurrent first callers still
    // create only one PmsContext.
    synchronized (BundleShareHandlerHolder.class) {
      if (instance == null) {
        instance = new PmsContext();
      }
      current = instance;
    }
    return current;
  }
}
