/*
 * Click listener bound to a LocalAudioFragment that passes each click, with the clicked View, to
 * LocalAudioFragment.onAuthClick, while a Titan Interceptable in $ic may replace construction or
 * the click handling.
 */
package app.filechooser;

import android.view.View;

import com.baidu.eureka.page.record.LocalAudioFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AuthClickListener implements View.OnClickListener {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public LocalAudioFragment fragment;

   public AuthClickListener(LocalAudioFragment fragment) {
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
   public final void onClick(View view) {
      // Titan hotfix hook: a patch may handle the call instead
      Interceptable interceptable = $ic;
      // The fragment handler runs when no interceptor is set or invokeL returns null; a non-null
      // return means the patch consumed the click.
      if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
         LocalAudioFragment.onAuthClick(this.fragment, view);
         return;
      }
   }
}
