/*
 * Dismisses the SpecialTipView given at construction when run. The static $ic interceptor may
 * replace both construction and run; the default paths store the view and call dismiss.
 */
package app.selsarix.special.adapter;

import com.baidu.eureka.page.selsarix.special.SpecialTipView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class TipDismissTask implements Runnable {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public SpecialTipView tipView;

   public TipDismissTask(SpecialTipView tipView) {
      // Titan hotfix hook: a patch may take over construction
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         (context.initArgs = new Object[1])[0] = tipView;
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // With bit 1 set the interceptor ran the constructor, leaving tipView null.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
      this.tipView = tipView;
   }

   @Override
   public final void run() {
      Interceptable interceptable = $ic;
      // invokeV passes no argument beyond this; a non-null result skips dismiss.
      if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
         this.tipView.dismiss();
         return;
      }
   }
}
