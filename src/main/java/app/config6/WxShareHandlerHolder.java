/*
 * Lazily creates and returns a single ProcessorRegistrar stored in a static volatile field.
 * Construction and lookup both let an installed hotfix interceptor act first and possibly return
 * early.
 */
package app.config6;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WxShareHandlerHolder {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public static volatile ProcessorRegistrar instance;
  public transient FieldHolder $fh;

  public WxShareHandlerHolder() {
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

  public static ProcessorRegistrar getInstance() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(65537, null);
      // With an interceptor whose result is not null, its object is returned in place of the
      // shared one, and instance stays untouched, possibly still null.
      if (result != null) {
        return (ProcessorRegistrar) result.objValue;
      }
    }
    ProcessorRegistrar current;
    // The null check and the assignment share one lock on the class, so two first callers cannot
    // each build a registrar. The local current is returned so that the value comes from inside
    // the lock.
    synchronized (WxShareHandlerHolder.class) {
      if (instance == null) {
        instance = new ProcessorRegistrar();
      }
      current = instance;
    }
    return current;
  }
}
