/*
 * Supplies a final ReaderException subtype through two static factories that either build a new
 * instance or return one shared instance made during class initialization with an empty stack
 * trace, choosing by ReaderException.isStackTrace. Each constructor and factory first asks the
 * interceptor held in $ic. When that interceptor returns a result, or claims construction through
 * preInit, its value or init body is used instead of the default path. The class initializer may
 * install that interceptor and may skip creating the shared instance.
 */
package com.google.zxing;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class FormatException extends ReaderException {

  /**
   * Interceptor consulted by the constructors and factories; while it is null the default code
   * runs. Set in the static initializer when the class-init hook supplies one.
   */
  public static Interceptable $ic;

  /**
   * Shared instance returned by the factories when stack traces are off, so repeated calls receive
   * the same object with no trace.
   */
  public static final FormatException PREALLOCATED_INSTANCE;
  public transient FieldHolder $fh;

  public FormatException() {
    this(preInit(65537, null));
  }

  /**
   * preInit has to run before the superclass constructor, so its context is passed down here; the
   * interceptor then runs the body for key 65537 with thisArg already set to the new object.
   */
  private FormatException(InitContext newInitContext) {
    super();
    if (newInitContext != null) {
      newInitContext.thisArg = this;
      $ic.invokeInitBody(65537, newInitContext);
    }
  }

  public static FormatException getFormatInstance() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable == null || (invokeV = interceptable.invokeV(65539, null)) == null) {
      // With no interceptor answer, a test run where isStackTrace is true gets a new exception on
      // each call, while a normal run gets PREALLOCATED_INSTANCE, so two calls return the
      // identical object.
      return ReaderException.isStackTrace ? new FormatException() : PREALLOCATED_INSTANCE;
    }
    return (FormatException) invokeV.objValue;
  }

  public FormatException(Throwable th) {
    this(th, preInit(65538, new Object[]{th}));
  }

  private FormatException(Throwable th, InitContext newInitContext) {
    // When the interceptor took over construction, the cause comes from callArgs[0] of its context
    // rather than from the th argument.
    super(newInitContext != null ? (Throwable) newInitContext.callArgs[0] : th);
    if (newInitContext != null) {
      newInitContext.thisArg = this;
      $ic.invokeInitBody(65538, newInitContext);
    }
  }

  public static FormatException getFormatInstance(Throwable th) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable == null || (invokeL = interceptable.invokeL(65540, null, th)) == null) {
      // Outside stack-trace mode th is not attached to anything: the shared instance is returned
      // unchanged.
      return ReaderException.isStackTrace ? new FormatException(th) : PREALLOCATED_INSTANCE;
    }
    return (FormatException) invokeL.objValue;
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
    if ((flag & 1) != 0) {
      return newInitContext;
    }
    return null;
  }

  static {
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    classInit: {
      if (interceptable != null) {
        // Lets the class-init hook supply an interceptor for $ic and, when bit 0 of its flags is
        // set, replace the default static setup.
        InterceptResult invokeClinit = interceptable.invokeClinit(-252317238, "Lcom/google/zxing/FormatException;");
        if (invokeClinit != null) {
          Interceptable interceptor = invokeClinit.interceptor;
          if (interceptor != null) {
            $ic = interceptor;
          }
          if ((invokeClinit.flags & 1) != 0) {
            interceptable.invokePostClinit(-252317238, "Lcom/google/zxing/FormatException;");
            // the hook skips the default initialization
            PREALLOCATED_INSTANCE = null;
            break classInit;
          }
        }
      }
      FormatException formatException = new FormatException();
      PREALLOCATED_INSTANCE = formatException;
      // The superclass is initialized first, so NO_TRACE is already the empty array here and the
      // shared instance reports no frames.
      formatException.setStackTrace(ReaderException.NO_TRACE);
    }
  }
}
