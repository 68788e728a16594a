/*
 * IntListener adapter that forwards each int to AudioRecorderViewModel.onRecorderValue together
 * with the view model given at construction; a Titan interceptor in $ic can replace the
 * constructor body or onValue.
 */
package app.filechooser;

import app.common.record.listener.IntListener;

import com.baidu.eureka.page.record.AudioRecorderViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class RecorderViewModelIntListener implements IntListener {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public AudioRecorderViewModel viewModel;

   public RecorderViewModelIntListener(AudioRecorderViewModel viewModel) {
      // Titan hotfix hook: an installed patch may take over construction
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         (context.initArgs = new Object[1])[0] = viewModel;
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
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
   public final void onValue(int value) {
      // Titan hotfix hook: a patch may handle the call instead
      Interceptable interceptable = $ic;
      // invokeI receives the primitive int unchanged; if it returns null, or $ic is null, the
      // value goes to the view model, so a value of 0 is forwarded like any other.
      if (interceptable == null || interceptable.invokeI(1048576, this, value) == null) {
         AudioRecorderViewModel.onRecorderValue(this.viewModel, value);
         return;
      }
   }
}
