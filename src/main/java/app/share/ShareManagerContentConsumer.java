/*
 * RxJava Consumer that receives WeiboShareStatus values and forwards each, with the ShareManager
 * captured at construction, to ShareManager.shareWeiboStatus. Its constructor and accept first
 * check the hotfix interceptor.
 */
package app.share;

import com.baidu.kc.share.ShareManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class ShareManagerContentConsumer implements Consumer {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareManager manager;

  public ShareManagerContentConsumer(ShareManager manager) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {manager};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // When bit 1 of context.flag is set, the interceptor's body replaces this one, so manager is
      // not assigned here.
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
    // A non-null result from invokeL means the patch handled the value and the forward is skipped;
    // values of another type fail the cast.
    if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
      ShareManager.shareWeiboStatus(manager, (WeiboShareStatus) value);
    }
  }
}
