package g.c.f0.download;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.sailor.SailorHandler;
import app.sailor.SailorInfo;
import app.sailor.SailorSpec;
import app.swan.pms.NodeRuntimeHolder;
import app.swan.modules.pms.http.download.task.PmsRequest;
import app.swan.modules.pms.http.download.task.PmsSessionHolder;
import app.swan.modules.pms.http.download.task.PmsTask;
import app.swan.modules.pms.http.download.task.PmsTaskManager;
import app.swan.modules.pms.http.download.task.PmsTaskRunner;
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
        int secondBit = flags & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65536, initContext);
        return;
      }
    }
  }

  /**
   * Wraps the info and the task's session into a PmsTask. It then runs that PmsTask through a
   * runner that reports back to the same download task.
   */
  public static <T extends PmsBaseInfo> void executeRequest(T t, AbstractDownloadTask abstractDownloadTask) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(65539, null, t, abstractDownloadTask) == null) {
      PmsTask buildRequest = buildRequest(t, abstractDownloadTask);
      PmsTaskRunner pmsTaskRunner = new PmsTaskRunner(abstractDownloadTask);
      pmsTaskRunner.setTask(PmsTaskManager.getInstance().create(buildRequest));
      pmsTaskRunner.execute();
    }
  }

  /**
   * Setup is serialized on DownloadManager.class, and the network send is started while the lock
   * is still held.
   */
  public static void sendRequest(SailorSpec sailorSpec, AbstractDownloadTask<SailorInfo> abstractDownloadTask) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(65538, null, sailorSpec, abstractDownloadTask) == null) {
      synchronized (DownloadManager.class) {
        // A null task has nowhere to report, so the request is dropped silently.
        if (abstractDownloadTask == null) {
          return;
        }
        // A null spec is reported through onFailed with code 2100, before onStart is ever called.
        if (sailorSpec == null) {
          abstractDownloadTask.onFailed(new ActionResult(2100, "request\u5bf9\u8c61\u4e3a\u7a7a"));
          return;
        }
        HashMap<String, String> buildVersionParams = DownloadVersionInfo.buildVersionParams(sailorSpec);
        // Task params are merged last, so they override version_code, version_name or abi_type
        // when a key matches.
        if (abstractDownloadTask.getParams() != null) {
          buildVersionParams.putAll(abstractDownloadTask.getParams());
        }
        // onStart always fires after the params are built and before the send begins.
        abstractDownloadTask.onStart();
        NodeRuntimeHolder.getRuntime().getNetwork().send(DownloadConfig.getServerUrl(), buildVersionParams, abstractDownloadTask.getCallback(), new SailorHandler(sailorSpec, abstractDownloadTask));
      }
    }
  }

  public static <T extends PmsBaseInfo> PmsTask buildRequest(T t, AbstractDownloadTask<T> abstractDownloadTask) {
    Interceptable interceptable = $ic;
    InterceptResult invokeLL;
    if (interceptable != null && (invokeLL = interceptable.invokeLL(65537, null, t, abstractDownloadTask)) != null) {
      return (PmsTask) invokeLL.objValue;
    }
    // Returns null when either argument is null.
    if (t == null || abstractDownloadTask == null) {
      return null;
    }
    return new PmsTask(new PmsRequest(t), t, new PmsSessionHolder(abstractDownloadTask.getSession()));
  }
}
