/*
 * An RxJava Consumer that hands each CreateCardV1 response to CardPresenter.onCardCreated, along
 * with the presenter it was built with. Construction and each accept first go to the interceptor
 * held in $ic. The normal path runs only when there is no interceptor or it returns null.
 */
package app.profile;

import com.baidu.kc.network.CreateCardV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class CreateCardConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Supplied once at construction and reused for every response this consumer receives.
     */
    public CardPresenter presenter;

    public CreateCardConsumer(CardPresenter presenter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = presenter;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object input) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, input) == null) {
            // A non-null return from invokeL above means the interceptor handled this response,
            // and onCardCreated is not called.
            CardPresenter.onCardCreated(presenter, (CreateCardV1) input);
            return;
        }
    }
}
