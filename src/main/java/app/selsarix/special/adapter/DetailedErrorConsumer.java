/*
 * Relays an RxJava error to the presenter's onSetLessonTopError, together with the tag and message
 * fixed at construction. The constructor and accept each let the static $ic interceptor act first,
 * and run their own body only when it is absent or declines.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import io.reactivex.rxjava3.functions.Consumer;

public final class DetailedErrorConsumer implements Consumer {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public LessonPresenter owner;
   public String tag;
   public String message;

   public DetailedErrorConsumer(LessonPresenter lessonPresenter, String tag, String message) {
      // Titan hotfix hook: a patch may take over construction
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         // The slots follow constructor order (presenter, tag, message), so a patch reads them by
         // index.
         Object[] os = new Object[3];
         context.initArgs = os;
         os[0] = lessonPresenter;
         os[1] = tag;
         os[2] = message;
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Bit 1 means the interceptor ran the body itself, so these fields are left unassigned.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
      this.owner = lessonPresenter;
      this.tag = tag;
      this.message = message;
   }

   @Override
   public final void accept(Object error) throws Throwable {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, error) == null) {
         // error must be an ApiException; any other Throwable fails this cast with
         // ClassCastException.
         this.owner.onSetLessonTopError(this.tag, this.message, (ApiException) error);
         return;
      }
   }
}
