/*
 * Client build hook that passes the flag captured at construction, together with the OkHttp
 * builder, to HttpHelper.configureOkClient when call is invoked.
 */
package app.network;

import com.baidu.kc.net.HttpBuilder;
import com.baidu.kc.network.HttpHelper;

import okhttp3.OkHttpClient;

public final class NetworkBuildAction implements HttpBuilder.BuildAction {

  public boolean enabled;

  public NetworkBuildAction(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void call(OkHttpClient.Builder builder) {
    HttpHelper.configureOkClient(enabled, builder);
  }
}
