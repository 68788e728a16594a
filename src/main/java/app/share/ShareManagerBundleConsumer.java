/*
 * Passes each Bundle it accepts to ShareManager.shareBundleToQQ, together with the ShareManager
 * given to the constructor. It serves as an RxJava Consumer, and the hotfix interceptor may take
 * over its construction or its accept body.
 */
package app.share;

import android.os.Bundle;

import com.baidu.kc.share.ShareManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class ShareManagerBundleConsumer implements Consumer {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareManager manager;

  public ShareManagerBundleConsumer(ShareManager manager) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {manager};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Flag bit 1 set, as in flag 1 or 3, hands construction to the interceptor and leaves
      // manager unset.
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
    // Only a null interceptor result, or no interceptor at all, lets the QQ share run; a
    // non-Bundle value fails the cast.
    if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
      ShareManager.shareBundleToQQ(manager, (Bundle) value);
    }
  }
}
