/*
 * Serves as the subscribe callback of an RxJava Observable: on each subscription it forwards the
 * stored ShareContentFactory and the observer's emitter to ShareManager.fetchShareContent, which
 * decides what to emit. A hotfix interceptor, when present, may take over construction or
 * subscribe.
 */
package app.share;

import com.baidu.kc.share.ShareContentFactory;
import com.baidu.kc.share.ShareManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ShareManagerTextConsumer implements ObservableOnSubscribe {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareContentFactory params;

  public ShareManagerTextConsumer(ShareContentFactory params) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {params};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Flag bit 1 turns construction over to the interceptor, and the early return skips storing
      // params.
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.params = params;
  }

  @Override
  public final void subscribe(ObservableEmitter result) {
    Interceptable interceptable = $ic;
    // Called anew for each subscriber, so the content fetch repeats per subscription unless a
    // non-null interceptor result stands in.
    if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
      ShareManager.fetchShareContent(params, result);
    }
  }
}
