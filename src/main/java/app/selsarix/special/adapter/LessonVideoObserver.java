/*
 * Observes a LiveData value of type LessonVideoV1 and, on each change, passes it with the stored
 * view holder to SpecialVideoAdapter.openVideo. The static $ic interceptor gets the first chance
 * at construction and at every onChanged call.
 */
package app.selsarix.special.adapter;

import androidx.lifecycle.Observer;

import com.baidu.kc.network.LessonVideoV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LessonVideoObserver implements Observer {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public SpecialVideoAdapter.VideoViewHolder2 listener;

   public LessonVideoObserver(SpecialVideoAdapter.VideoViewHolder2 videoViewHolder2) {
      // Titan hotfix hook: a patch may take over construction
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         (context.initArgs = new Object[1])[0] = videoViewHolder2;
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Bit 1 set means the interceptor built the object, so listener stays unassigned.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
      listener = videoViewHolder2;
   }

   @Override
   public final void onChanged(Object lessonVideo) {
      Interceptable interceptable = $ic;
      // A non-null invokeL result marks the change as handled and skips openVideo.
      if (interceptable == null || interceptable.invokeL(1048576, this, lessonVideo) == null) {
         // The value must be a LessonVideoV1 or this cast fails.
         SpecialVideoAdapter.openVideo(this.listener, (LessonVideoV1) lessonVideo);
         return;
      }
   }
}
