/*
 * A Runnable that, when run, calls ShareWeiboActivity.dismiss on the activity captured at
 * construction. The constructor and run each give a hotfix interceptor the first chance to act.
 */
package app.share;

import com.baidu.kc.share.ShareWeiboActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class WeiboDismissTask implements Runnable {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareWeiboActivity activity;

  public WeiboDismissTask(ShareWeiboActivity activity) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {activity};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // When flag bit 1 is set the interceptor completes construction and activity is left null.
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.activity = activity;
  }

  @Override
  public final void run() {
    Interceptable interceptable = $ic;
    // invokeV passes only this, since run takes no arguments; a non-null result cancels the
    // dismiss call.
    if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
      ShareWeiboActivity.dismiss(activity);
    }
  }
}
