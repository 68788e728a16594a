/*
 * Builds the query parameters that describe a SailorSpec for a version request: its size under
 * version_code, its name under version_name, and the device ABI from AbiType.getAbi under
 * abi_type. DownloadManager.sendRequest calls buildVersionParams and then merges the task's own
 * parameters over the map it returns.
 */
package g.c.f0.download;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.sailor.SailorSpec;
import com.baidu.swan.pms.utils.AbiType;

import java.util.HashMap;

public class DownloadVersionInfo {
  public static /* synthetic */ Interceptable $ic;
  public static final String ABI_TYPE_KEY = "abi_type";
  public static final String VERSION_CODE_KEY = "version_code";
  public static final String VERSION_NAME_KEY = "version_name";
  public transient /* synthetic */ FieldHolder $fh;

  public DownloadVersionInfo() {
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

  public static HashMap<String, String> buildVersionParams(SailorSpec sailorSpec) {
    Interceptable interceptable = $ic;
    InterceptResult invokeL;
    // A non-null interceptor result is cast to HashMap and returned in place of the built map.
    if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, sailorSpec)) != null) {
      return (HashMap) invokeL.objValue;
    }
    if (sailorSpec != null) {
      HashMap<String, String> params = new HashMap<>();
      // The size goes through String.valueOf, so a spec whose getSize returns 42 is sent as
      // version_code "42".
      params.put(VERSION_CODE_KEY, String.valueOf(sailorSpec.getSize()));
      params.put(VERSION_NAME_KEY, sailorSpec.getName());
      params.put(ABI_TYPE_KEY, AbiType.getAbi());
      return params;
    }
    // A null spec yields null rather than an empty map; sendRequest rejects a null spec before
    // calling this, so its own path does not reach that null.
    return null;
  }
}
