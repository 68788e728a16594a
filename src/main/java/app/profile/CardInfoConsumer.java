/*
 * An RxJava Consumer that delivers each loaded CardInfoV1 to the CardPresenter captured at
 * construction. It calls the presenter's static onCardInfoLoaded with the presenter passed
 * explicitly. The interceptor in $ic gets the first chance at construction and at each accept.
 */
package app.profile;

import com.baidu.kc.network.CardInfoV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class CardInfoConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Passed as the first argument of onCardInfoLoaded; it stays null when an interceptor ran the
     * constructor body.
     */
    public CardPresenter presenter;

    public CardInfoConsumer(CardPresenter presenter) {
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
            // The input is cast to CardInfoV1 before forwarding, so a stream emitting other types
            // would throw here.
            CardPresenter.onCardInfoLoaded(presenter, (CardInfoV1) input);
            return;
        }
    }
}
