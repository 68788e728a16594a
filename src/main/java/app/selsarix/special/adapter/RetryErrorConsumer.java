/*
 * Relays an RxJava error to the presenter's onLessonsError, along with the retry flag chosen at
 * construction. Both the constructor and accept defer to the static $ic interceptor when one is
 * set.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import io.reactivex.rxjava3.functions.Consumer;

public final class RetryErrorConsumer implements Consumer {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public LessonPresenter owner;
   public boolean retry;

   public RetryErrorConsumer(LessonPresenter lessonPresenter, boolean retry) {
      // Titan hotfix hook: a patch may take over construction
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         Object[] os = new Object[2];
         context.initArgs = os;
         os[0] = lessonPresenter;
         // The boolean is autoboxed into the slot after the presenter, matching constructor order.
         os[1] = retry;
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // If bit 1 is set the interceptor ran the constructor body, and owner and retry keep
         // their defaults, null and false.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
      this.owner = lessonPresenter;
      this.retry = retry;
   }

   @Override
   public final void accept(Object error) throws Throwable {
      Interceptable interceptable = $ic;
      // invokeL returning non-null means the error was handled, and onLessonsError is skipped.
      if (interceptable == null || interceptable.invokeL(1048576, this, error) == null) {
         this.owner.onLessonsError(retry, (ApiException) error);
         return;
      }
   }
}
