/*
 * Observer that casts each value to Boolean and forwards it to
 * AudioRecorderFragment.onPlayingChanged for the fragment it holds; $ic, when set, is a Titan
 * interceptor that can take over construction or onChanged.
 */
package app.filechooser;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.record.AudioRecorderFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PlayActions implements Observer {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public AudioRecorderFragment fragment;

   public PlayActions(AudioRecorderFragment fragment) {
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
      if (interceptable == null || interceptable.invokeL(1048576, this, value) == null) {
         // A null value passes the Boolean cast unchanged, while a value of any other type throws
         // ClassCastException before the fragment is called.
         AudioRecorderFragment.onPlayingChanged(this.fragment, (Boolean)value);
         return;
      }
   }
}
