/*
 * Forwards each WeiboMultiMessage it accepts, with the ShareWeiboActivity captured at
 * construction, to ShareWeiboActivity.shareMessage. It serves as an RxJava Consumer, and a hotfix
 * interceptor may replace the work of its constructor or accept.
 */
package app.share;

import com.baidu.kc.share.ShareWeiboActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import io.reactivex.rxjava3.functions.Consumer;

public final class WeiboMultiMessageConsumer implements Consumer {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareWeiboActivity activity;

  public WeiboMultiMessageConsumer(ShareWeiboActivity activity) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {activity};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Bit 1 of context.flag hands the constructor body to the interceptor; the early return then
      // leaves activity null.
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
    // The share runs only with no interceptor, or one whose result is null; values of another type
    // break on the WeiboMultiMessage cast.
    if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
      ShareWeiboActivity.shareMessage(activity, (WeiboMultiMessage) value);
    }
  }
}
