/*
 * A Runnable that keeps a ShareWeiboActivity and an Oauth2AccessToken and, when run, passes both
 * to handleToken of ShareWeiboActivity.TokenHandler. The constructor and run each let a hotfix
 * interceptor act before their own body.
 */
package app.share;

import com.baidu.kc.share.ShareWeiboActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public final class WeiboTokenLoginTask implements Runnable {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareWeiboActivity activity;
  public Oauth2AccessToken token;

  public WeiboTokenLoginTask(ShareWeiboActivity activity, Oauth2AccessToken token) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      // The arguments go to the interceptor in parameter order, activity first and then token.
      context.initArgs = new Object[] {activity, token};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // With flag bit 1 set, the early return skips both assignments, so activity and token stay
      // null.
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.activity = activity;
    this.token = token;
  }

  @Override
  public final void run() {
    Interceptable interceptable = $ic;
    // A non-null result from invokeV replaces the token hand-off entirely.
    if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
      ((ShareWeiboActivity.TokenHandler) null).handleToken(activity, token);
    }
  }
}
