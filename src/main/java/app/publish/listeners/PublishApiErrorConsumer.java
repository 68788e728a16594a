/*
 * RxJava 3 Consumer that hands ApiException values to the static CommonPublishPresenter.onApiError
 * along with the presenter stored at construction. It defers first to any Titan Interceptable in
 * the class-wide $ic.
 */
package app.publish.listeners;

import com.baidu.eureka.page.publish.CommonPublishPresenter;
import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Routes each accepted ApiException to CommonPublishPresenter.onApiError, using the repository captured
 * at construction.
 */
public final class PublishApiErrorConsumer implements Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CommonPublishPresenter repository;

    public PublishApiErrorConsumer(CommonPublishPresenter repository) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = repository;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 of flag set (flag 1 or 3) means invokeInitBody builds the object and this
            // constructor leaves repository unassigned. Flag 0 or 2 reaches the plain assignment.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.repository = repository;
    }

    @Override
    public final void accept(Object obj) {
        // Runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // The cast is reached only when no handler returned a non-null result. A value that is not
        // an ApiException then throws ClassCastException, and null is forwarded unchanged.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            CommonPublishPresenter.onApiError(this.repository, (ApiException) obj);
            return;
        }
    }
}
