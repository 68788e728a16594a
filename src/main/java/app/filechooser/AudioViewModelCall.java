/*
 * Adapts an AudioViewModel to a Callback: the constructor keeps the view model and call() passes
 * it to AudioViewModel.onPlayBtnClick, unless a Titan interceptor held in $ic handles either step
 * first.
 */
package app.filechooser;

import app.common.callback.Callback;

import com.baidu.eureka.page.record.AudioViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AudioViewModelCall implements Callback {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public AudioViewModel viewModel;

   public AudioViewModelCall(AudioViewModel viewModel) {
      // Titan hotfix hook: an installed patch may take over construction
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         (context.initArgs = new Object[1])[0] = viewModel;
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Only bit 1 of the flag hands construction to the patch: flag 3 runs invokeInitBody and
         // returns before viewModel is set, while flag 2 falls through to the assignment.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
      this.viewModel = viewModel;
   }

   @Override
   public final void call() {
      // Titan hotfix hook: a patch may handle the call instead
      Interceptable interceptable = $ic;
      // A null result from invokeV means the patch did not handle the call, so the view model's
      // handler runs; any non-null result skips it.
      if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
         AudioViewModel.onPlayBtnClick(this.viewModel);
         return;
      }
   }
}
