/*
 * An RxJava Consumer that passes each WXMediaMessage it receives, with the ShareManager captured
 * at construction, to ShareManager.shareMessageToSession. Its constructor and accept first give
 * any installed hotfix interceptor the chance to act.
 */
package app.share;

import com.baidu.kc.share.ShareManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.rxjava3.functions.Consumer;

public final class WxMediaMessageConsumer implements Consumer {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareManager manager;

  public WxMediaMessageConsumer(ShareManager manager) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {manager};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // When bit 1 of the flag is set, the interceptor does the construction and manager stays at
      // its default null.
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.manager = manager;
  }

  @Override
  public final void accept(Object value) {
    Interceptable interceptable = $ic;
    // The session share runs only if there is no interceptor or its result is null; a value of
    // another type fails the WXMediaMessage cast.
    if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
      ShareManager.shareMessageToSession(manager, (WXMediaMessage) value);
    }
  }
}
