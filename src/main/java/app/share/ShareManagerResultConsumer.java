/*
 * Forms the subscribe step of an RxJava Observable, giving the stored ShareContentFactory and each
 * subscriber's emitter to ShareManager.buildQQContent so that it can emit the QQ share content.
 * Either member may be replaced through the hotfix interceptor, which is checked before any work.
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

import java.io.IOException;

public final class ShareManagerResultConsumer implements ObservableOnSubscribe {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareContentFactory params;

  public ShareManagerResultConsumer(ShareContentFactory params) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {params};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // If flag bit 1 is set, construction belongs to the interceptor and params keeps its default
      // null.
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.params = params;
  }

  @Override
  public final void subscribe(ObservableEmitter result) throws IOException {
    Interceptable interceptable = $ic;
    // buildQQContent may throw IOException, which leaves subscribe uncaught here; RxJava's create
    // operator turns such a throw into an onError signal to the observer.
    if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
      ShareManager.buildQQContent(params, result);
    }
  }
}
