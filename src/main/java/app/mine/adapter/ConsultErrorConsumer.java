/*
 * Error callback for a consult request. Each value it accepts is cast to ApiException and passed
 * to onConsultError on the CardConsultTask captured at construction. When the static $ic
 * interceptor is set and returns a non-null result, that result stands in for the forwarding.
 */
package app.mine.adapter;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class ConsultErrorConsumer implements Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CardConsultTask owner;

    public ConsultErrorConsumer(CardConsultTask cardConsultTask) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{cardConsultTask};
            interceptable.invokeUnInit(65536, newInitContext);
            // When the context's lowest flag bit is set, the intercepted init body replaces the
            // rest of the constructor, and the return leaves owner unassigned.
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.owner = cardConsultTask;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // Any error that is not an ApiException makes the cast throw ClassCastException before
            // onConsultError runs.
            this.owner.onConsultError((ApiException) obj);
        }
    }
}
