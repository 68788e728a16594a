/*
 * Acts as the subscribe step of an RxJava Observable: on each subscription it hands the stored
 * ShareContentFactory and that subscriber's emitter to ShareManager.buildQzoneContent, which is
 * left to emit the items. The hotfix interceptor may replace either the constructor or subscribe.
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

public final class ShareBroadcastConsumer implements ObservableOnSubscribe {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareContentFactory params;

  public ShareBroadcastConsumer(ShareContentFactory params) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {params};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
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
    // An IOException from buildQzoneContent is not caught here; RxJava's create operator catches
    // what subscribe throws and routes it to the observer's onError.
    if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
      ShareManager.buildQzoneContent(params, result);
    }
  }
}
