/*
 * Implements the subscribe side of an RxJava Observable: for every subscription it passes the
 * stored ShareContentFactory and the subscriber's emitter to
 * ShareManager.fetchWechatTimelineThumb, which produces what gets emitted. The hotfix interceptor
 * may stand in for the constructor or subscribe.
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

public final class ShareManagerDataConsumer implements ObservableOnSubscribe {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareContentFactory params;

  public ShareManagerDataConsumer(ShareContentFactory params) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {params};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // With flag & 1 non-zero the interceptor completes construction itself and params is left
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
  public final void subscribe(ObservableEmitter result) {
    Interceptable interceptable = $ic;
    // Running again for each new subscriber means each subscription triggers its own fetch through
    // this call, unless a non-null interceptor result skips it.
    if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
      ShareManager.fetchWechatTimelineThumb(params, result);
    }
  }
}
