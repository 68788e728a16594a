/*
 * Provides the subscribe step of an RxJava Observable: each subscription passes the stored
 * activity and the observer's emitter to ShareWeiboActivity.emitMessage, which does the emitting.
 * The hotfix interceptor is consulted first in both the constructor and subscribe.
 */
package app.share;

import com.baidu.kc.share.ShareWeiboActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class WeiboResultConsumer implements ObservableOnSubscribe {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareWeiboActivity activity;

  public WeiboResultConsumer(ShareWeiboActivity activity) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {activity};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // If flag & 1 is non-zero, construction is done by the interceptor and activity stays
      // unassigned.
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
    this.activity = activity;
  }

  @Override
  public final void subscribe(ObservableEmitter result) {
    Interceptable interceptable = $ic;
    // Runs once per subscriber, so every subscription calls emitMessage again unless a non-null
    // interceptor result takes its place.
    if (interceptable == null || interceptable.invokeL(1048576, this, result) == null) {
      ShareWeiboActivity.emitMessage(activity, result);
    }
  }
}
