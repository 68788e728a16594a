/*
 * Base type for download tasks over a PMS info type T; it extends AppInfo and adds a session
 * accessor. DownloadManager.buildRequest reads getSession from a task when it wraps an info object
 * into a DownloadTask, so the session returned here becomes part of that DownloadTask.
 */
package g.c.f0.download;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.swan.pms.callback.ResponseCallback;
import app.swan.pms.model.AppInfo;
import swan.pms.model.PmsBaseInfo;

public abstract class AbstractDownloadTask<T extends PmsBaseInfo> extends AppInfo {
  public static /* synthetic */ Interceptable $ic;
  public transient /* synthetic */ FieldHolder $fh;

  public AbstractDownloadTask() {
    super();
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

  public ResponseCallback<T> getSession() {
    Interceptable interceptable = $ic;
    InterceptResult invokeV;
    // A non-null result from the interceptor is cast and returned as the session in place of the
    // default.
    if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
      return (ResponseCallback) invokeV.objValue;
    }
    // The default session is null; without an override, buildRequest builds its DownloadTask with
    // a null session.
    return null;
  }
}
