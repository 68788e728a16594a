/*
 * Keeps the server address for download version requests in one static field shared by all
 * callers: setServerUrl stores it, getServerUrl reads it, and DownloadManager.sendRequest passes
 * it to PmsHttpClient.get. Until setServerUrl succeeds the field holds the empty string, so a
 * request sent before then gets an empty address.
 */
package g.c.f0.download;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DownloadConfig {
  public static String serverUrl = "";
  public static /* synthetic */ Interceptable $ic;
  public transient /* synthetic */ FieldHolder $fh;

  static {
    // Lets the Titan runtime intercept class initialization.
    ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
    if (clinitInterceptable != null) {
      InterceptResult invokeClinit = clinitInterceptable.invokeClinit(-612877572, "Lg/c/f0/n/e;");
      if (invokeClinit != null) {
        Interceptable interceptor = invokeClinit.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        // Bit 1 of the returned flags asks for the post-initialization callback, made with the
        // same arguments as the first call.
        if ((invokeClinit.flags & 1) != 0) {
          clinitInterceptable.invokePostClinit(-612877572, "Lg/c/f0/n/e;");
        }
      }
    }
  }

  public DownloadConfig() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, initContext);
      int flags = initContext.flag;
      if ((flags & 1) != 0) {
        initContext.thisArg = this;
        interceptable.invokeInitBody(65537, initContext);
        return;
      }
    }
  }

  public static String getServerUrl() {
    Interceptable interceptable = $ic;
    InterceptResult invokeV;
    // Returns serverUrl unless an interceptor answers with a non-null result, whose value is cast
    // to String and returned instead.
    return (interceptable == null || (invokeV = interceptable.invokeV(65538, null)) == null) ? serverUrl : (String) invokeV.objValue;
  }

  public static void setServerUrl(String url) {
    Interceptable interceptable = $ic;
    // A null result from invokeL means the call was not intercepted, so validation and storing
    // run; a non-null result skips both.
    if (interceptable == null || interceptable.invokeL(65539, null, url) == null) {
      // TextUtils.isEmpty treats both null and "" as empty, so for example setServerUrl(null)
      // throws RuntimeException and the previous address stays in place.
      if (!TextUtils.isEmpty(url)) {
        serverUrl = url;
        return;
      }
      throw new RuntimeException("url can not be empty");
    }
  }
}
