/*
 * Relays an RxJava error to the presenter's onCardInfoError. As in the sibling consumers, $ic may
 * intercept construction and accept, and the plain body runs only when $ic is null or returns
 * null.
 */
package app.selsarix.special.adapter;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public LessonPresenter owner;

   public ErrorConsumer(LessonPresenter lessonPresenter) {
      // Titan hotfix hook: a patch may take over construction
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         (context.initArgs = new Object[1])[0] = lessonPresenter;
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // When bit 1 is set the interceptor has run the constructor body, so owner is not
         // assigned here and stays null.
         if ((flag & 1) != 0) {
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
      this.owner = lessonPresenter;
   }

   @Override
   public final void accept(Object error) throws Throwable {
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, error) == null) {
         // Only ApiException errors pass this cast; any other Throwable throws ClassCastException.
         this.owner.onCardInfoError((ApiException) error);
         return;
      }
   }
}
