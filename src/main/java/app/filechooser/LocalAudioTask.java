/*
 * Runnable that calls LocalAudioFragment.runLocalAudioTask on the fragment given to its
 * constructor when it runs; a Titan interceptor in $ic may replace the constructor body or the
 * run.
 */
package app.filechooser;

import com.baidu.eureka.page.record.LocalAudioFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LocalAudioTask implements Runnable {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public LocalAudioFragment fragment;

   public LocalAudioTask(LocalAudioFragment fragment) {
      // Titan hotfix hook: an installed patch may take over construction
      Interceptable interceptable = $ic;
      // With no interceptor installed, the constructor just stores the fragment.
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
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      // Titan hotfix hook: a patch may handle the call instead
      Interceptable interceptable = $ic;
      // A non-null result from invokeV means the patch ran in place of runLocalAudioTask; a null
      // result, or no interceptor at all, falls back to it.
      if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
         LocalAudioFragment.runLocalAudioTask(this.fragment);
         return;
      }
   }
}
