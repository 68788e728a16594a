/*
 * An RxJava Consumer that takes each Bundle it receives and passes it, with the ShareManager
 * captured at construction, to ShareManager.shareBundleToQzone. The hotfix interceptor gets the
 * first say in both the constructor and accept.
 */
package app.share;

import android.os.Bundle;

import com.baidu.kc.share.ShareManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class BundleShareConsumer implements Consumer {
  // Titan hotfix interceptor; when set it may take over constructor and method bodies.
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public ShareManager manager;

  public BundleShareConsumer(ShareManager manager) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      context.initArgs = new Object[] {manager};
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // If flag bit 1 is set, the early return skips the assignment below and manager keeps its
      // default null.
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
    // The interceptor is only consulted when one exists; a non-null result skips the share. A
    // value that is not a Bundle fails the cast with ClassCastException.
    if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
      ShareManager.shareBundleToQzone(manager, (Bundle) value);
    }
  }
}
