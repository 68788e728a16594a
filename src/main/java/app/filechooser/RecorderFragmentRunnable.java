/*
 * Runnable bound to an AudioRecorderFragment whose run() calls
 * AudioRecorderFragment.runRecorderRunnable with that fragment, unless a Titan interceptor in $ic,
 * checked in both the constructor and run(), handles the step itself.
 */
package app.filechooser;

import com.baidu.eureka.page.record.AudioRecorderFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class RecorderFragmentRunnable implements Runnable {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public AudioRecorderFragment fragment;

   public RecorderFragmentRunnable(AudioRecorderFragment fragment) {
      // Titan hotfix hook: an installed patch may take over construction
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         (context.initArgs = new Object[1])[0] = fragment;
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
      // Reached only when no interceptor exists or flag bit 1 is clear.
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // Titan hotfix hook: a patch may handle the call instead
      Interceptable interceptable = $ic;
      // The || short-circuits, so invokeV is never called when $ic is null; otherwise a null
      // result means falling back to the fragment method.
      if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
         AudioRecorderFragment.runRecorderRunnable(this.fragment);
         return;
      }
   }
}
