/*
 * Starts two kinds of download work. executeRequest turns an info object and a task into a
 * DownloadTask through buildRequest and passes it to execute on the instance returned by the PMS
 * DownloadManager's getInstance. sendRequest instead builds version parameters from a SailorSpec,
 * merges the task's own parameters over them, marks the task started and calls PmsHttpClient.get
 * on the configured server URL, with a SailorHandler given the spec and task. Each static path
 * first defers to the interceptor $ic.
 */
package g.c.f0.download;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.sailor.SailorHandler;
import app.sailor.SailorInfo;
import app.sailor.SailorSpec;
import swan.download.pms.DownloadTask;
import swan.pms.http.PmsHttpClient;
import swan.pms.model.ActionResult;
import swan.pms.model.PmsBaseInfo;

import java.util.HashMap;

public class DownloadManager {
  public static /* synthetic */ Interceptable $ic;
  public transient /* synthetic */ FieldHolder $fh;

  public DownloadManager() {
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

  /**
   * Wraps the info and the task's session into a download task and hands it to the PMS download
   * pool.
   */
  public static <T extends PmsBaseInfo> void executeRequest(T t, AbstractDownloadTask abstractDownloadTask) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(65539, null, t, abstractDownloadTask) == null) {
      // When buildRequest returns null because the info or the task is null, that null is what
      // gets passed to execute.
      swan.download.pms.DownloadManager.getInstance().execute(buildRequest(t, abstractDownloadTask));
    }
  }

  public static void sendRequest(SailorSpec sailorSpec, AbstractDownloadTask<SailorInfo> abstractDownloadTask) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(65538, null, sailorSpec, abstractDownloadTask) == null) {
      // The whole setup, including the PmsHttpClient.get call, runs under the class lock, so
      // concurrent sendRequest calls build parameters and call onStart one at a time.
      synchronized (DownloadManager.class) {
        // With no task there is no callback to report to, so the method returns without making any
        // request.
        if (abstractDownloadTask == null) {
          return;
        }
        if (sailorSpec == null) {
          // A null spec is reported to the task as an ActionResult with code 2100, and no request
          // is made.
          abstractDownloadTask.onFetchError(new ActionResult(2100, "request\u5bf9\u8c61\u4e3a\u7a7a"));
          return;
        }
        // Spec values go in first and task parameters are merged over them, so a task parameter
        // with the same key, for example version_name, replaces the spec's value.
        HashMap<String, String> buildVersionParams = DownloadVersionInfo.buildVersionParams(sailorSpec);
        if (abstractDownloadTask.getParams() != null) {
          buildVersionParams.putAll(abstractDownloadTask.getParams());
        }
        // onStart is called before the request is issued, so the task sees the start before
        // anything reaches the handler.
        abstractDownloadTask.onStart();
        PmsHttpClient.get(DownloadConfig.getServerUrl(), buildVersionParams, null, new SailorHandler(sailorSpec, abstractDownloadTask));
      }
    }
  }

  public static <T extends PmsBaseInfo> DownloadTask<T> buildRequest(T t, AbstractDownloadTask<T> abstractDownloadTask) {
    Interceptable interceptable = $ic;
    InterceptResult invokeLL;
    if (interceptable != null && (invokeLL = interceptable.invokeLL(65537, null, t, abstractDownloadTask)) != null) {
      return (DownloadTask<T>) invokeLL.objValue;
    }
    // Returns null when either argument is null; otherwise the DownloadTask carries the info and
    // whatever getSession returns, which is null for a task that does not override it.
    if (t == null || abstractDownloadTask == null) {
      return null;
    }
    return new DownloadTask<>(t, abstractDownloadTask.getSession());
  }
}
