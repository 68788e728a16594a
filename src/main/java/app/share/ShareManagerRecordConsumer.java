/*
 * Provides subscribe logic for an RxJava Observable: each subscription sends the stored
 * ShareContentFactory and that observer's emitter to ShareManager.fetchWechatSessionThumb, which
 * fills the stream. The constructor and subscribe each defer first to an installed hotfix
 * interceptor.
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

public final class ShareManagerRecordConsumer implements ObservableOnSubscribe {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareContentFactory params;

  public ShareManagerRecordConsumer(ShareContentFactory params) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {params};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // A set bit 1, for example flag 5 giving 5 & 1 = 1, means the interceptor ran the body and
      // params stays unassigned.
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
    // Each subscriber gets its own fetch call; a non-null interceptor result replaces that call.
    if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
      ShareManager.fetchWechatSessionThumb(params, result);
    }
  }
}
