/*
 * Supplies a final ReaderException subtype whose only factory returns one shared instance built
 * during class initialization with an empty stack trace, whatever ReaderException.isStackTrace
 * holds. The constructor and the factory consult the interceptor in $ic first, through preInit for
 * construction, and use the interceptor's result when it gives one. The class initializer may
 * install that interceptor and may skip building the shared instance.
 */
package com.google.zxing;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class NotFoundException extends ReaderException {

  public static Interceptable $ic;

  /**
   * Created once in the static initializer; unlike FormatException, no fresh instance is made in
   * stack-trace mode.
   */
  public static final NotFoundException PREALLOCATED_INSTANCE;
  public transient FieldHolder $fh;

  public NotFoundException() {
    this(preInit(65537, null));
  }

  /**
   * The super call cannot be skipped, so any interceptor work runs after it, under the same key
   * 65537 that preInit used.
   */
  private NotFoundException(InitContext newInitContext) {
    super();
    if (newInitContext != null) {
      newInitContext.thisArg = this;
      $ic.invokeInitBody(65537, newInitContext);
    }
  }

  public static NotFoundException getNotFoundInstance() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    // Unless the interceptor returns an object, every call yields the same PREALLOCATED_INSTANCE,
    // so callers comparing by identity see one object.
    return (interceptable == null || (invokeV = interceptable.invokeV(65538, null)) == null) ? PREALLOCATED_INSTANCE : (NotFoundException) invokeV.objValue;
  }

  // Runs the hot-fix pre-init hook; returns its context if the hook takes over construction, else null.
  private static InitContext preInit(int key, Object[] initArgs) {
    Interceptable interceptable = $ic;
    if (interceptable == null) {
      return null;
    }
    InitContext newInitContext = TitanRuntime.newInitContext();
    if (initArgs != null) {
      newInitContext.initArgs = initArgs;
    }
    interceptable.invokeUnInit(key, newInitContext);
    int flag = newInitContext.flag;
    // The interceptor sets bit 0 of flag to take over the constructor body; otherwise the context
    // is dropped and the default constructor runs alone.
    if ((flag & 1) != 0) {
      return newInitContext;
    }
    return null;
  }

  static {
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    classInit: {
      if (interceptable != null) {
        InterceptResult invokeClinit = interceptable.invokeClinit(-1316815230, "Lcom/google/zxing/NotFoundException;");
        if (invokeClinit != null) {
          Interceptable interceptor = invokeClinit.interceptor;
          if (interceptor != null) {
            $ic = interceptor;
          }
          if ((invokeClinit.flags & 1) != 0) {
            interceptable.invokePostClinit(-1316815230, "Lcom/google/zxing/NotFoundException;");
            // the hook skips the default initialization
            PREALLOCATED_INSTANCE = null;
            break classInit;
          }
        }
      }
      // This construction goes through preInit, so an interceptor installed just above already
      // applies to the shared instance.
      NotFoundException notFoundException = new NotFoundException();
      PREALLOCATED_INSTANCE = notFoundException;
      notFoundException.setStackTrace(ReaderException.NO_TRACE);
    }
  }
}
