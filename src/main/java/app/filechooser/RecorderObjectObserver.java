/*
 * Observer of Object values that hands each emitted value, uncast, to
 * AudioRecorderFragment.onRecorderEvent for its stored fragment; a Titan interceptor in $ic can
 * take over construction or onChanged.
 */
package app.filechooser;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.record.AudioRecorderFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class RecorderObjectObserver implements Observer<Object> {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * The constructor sets this field unless a patch takes over construction; onChanged passes it
    * to the fragment method as it stands.
    */
   public AudioRecorderFragment fragment;

   public RecorderObjectObserver(AudioRecorderFragment fragment) {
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
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      // Titan hotfix hook: a patch may handle the call instead
      Interceptable interceptable = $ic;
      // Any non-null result from invokeL counts as handled by the patch, so onRecorderEvent is
      // skipped.
      if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
         AudioRecorderFragment.onRecorderEvent(this.fragment, value);
         return;
      }
   }
}
