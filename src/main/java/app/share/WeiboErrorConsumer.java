/*
 * RxJava Consumer of errors: each Throwable it accepts is handed with the stored activity to
 * ShareWeiboActivity.handleError. The constructor and accept check the hotfix interceptor before
 * doing their own work.
 */
package app.share;

import com.baidu.kc.share.ShareWeiboActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class WeiboErrorConsumer implements Consumer {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareWeiboActivity activity;

  public WeiboErrorConsumer(ShareWeiboActivity activity) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {activity};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Flag bit 1 set, such as flag 3, means the interceptor built the object and activity was
      // never assigned.
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.activity = activity;
  }

  @Override
  public final void accept(Object value) {
    Interceptable interceptable = $ic;
    // A non-null interceptor result skips error handling; a value that is not a Throwable fails
    // the cast with ClassCastException.
    if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
      ShareWeiboActivity.handleError(activity, (Throwable) value);
    }
  }
}
