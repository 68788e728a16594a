/*
 * Serves as the abstract checked-exception base for the reader exceptions, turning off stack
 * capture by overriding fillInStackTrace and holding two static settings that subclasses read.
 * isStackTrace chooses between fresh and shared instances, and NO_TRACE is the empty trace given
 * to shared ones. The constructors and fillInStackTrace consult the interceptor in $ic first and
 * defer to it when it answers. This class initializer finishes before a subclass initializer reads
 * NO_TRACE, which Java guarantees for superclasses.
 */
package com.google.zxing;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class ReaderException extends Exception {

  public static Interceptable $ic;

  /**
   * True only when the surefire.test.class.path system property was present at class load; the
   * shown code assigns it nowhere else.
   */
  public static boolean isStackTrace;
  /**
   * Zero-length trace assigned to the shared FormatException and NotFoundException instances.
   */
  public static StackTraceElement[] NO_TRACE;
  public transient FieldHolder $fh;

  public ReaderException() {
    this(preInit(65537, null));
  }

  private ReaderException(InitContext newInitContext) {
    super();
    if (newInitContext != null) {
      newInitContext.thisArg = this;
      $ic.invokeInitBody(65537, newInitContext);
    }
  }

  /**
   * Throwable's constructors call this method, so unless the interceptor answers, no instance
   * walks the stack when it is built; being final, it cannot be overridden by a subclass to
   * capture one.
   */
  @Override
  public final Throwable fillInStackTrace() {
    InterceptResult invokeV;
    Interceptable interceptable = $ic;
    if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
      synchronized (this) {
      }
      // no stack trace is captured
      return null;
    }
    return (Throwable) invokeV.objValue;
  }

  public ReaderException(Throwable th) {
    this(th, preInit(65538, new Object[]{th}));
  }

  private ReaderException(Throwable th, InitContext newInitContext) {
    // When the interceptor took over construction, the cause is taken from callArgs[0] of its
    // context instead of th.
    super(newInitContext != null ? (Throwable) newInitContext.callArgs[0] : th);
    if (newInitContext != null) {
      newInitContext.thisArg = this;
      $ic.invokeInitBody(65538, newInitContext);
    }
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
    boolean z;
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    classInit: {
      if (interceptable != null) {
        InterceptResult invokeClinit = interceptable.invokeClinit(-1813920874, "Lcom/google/zxing/ReaderException;");
        if (invokeClinit != null) {
          Interceptable interceptor = invokeClinit.interceptor;
          if (interceptor != null) {
            $ic = interceptor;
          }
          // When the hook sets bit 0, neither field is assigned, so isStackTrace keeps false and
          // NO_TRACE keeps null.
          if ((invokeClinit.flags & 1) != 0) {
            interceptable.invokePostClinit(-1813920874, "Lcom/google/zxing/ReaderException;");
            break classInit;
          }
        }
      }
      // For example, a test run with this property set gives z = true, so FormatException
      // factories build fresh instances; in a normal run z = false and they return the shared one.
      if (System.getProperty("surefire.test.class.path") != null) {
        z = true;
      } else {
        z = false;
      }
      isStackTrace = z;
      NO_TRACE = new StackTraceElement[0];
    }
  }
}
