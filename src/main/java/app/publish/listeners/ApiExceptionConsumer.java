/*
 * Acts as an RxJava 3 Consumer of ApiException and passes each exception it receives, with the
 * presenter given at construction, to the static RecommendTagPresenter.onTagsError. Because accept
 * is typed to ApiException, the exception is forwarded without a cast.
 */
package app.publish.listeners;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Hands a failed tag request to the recommend tag presenter.
 * A Titan patch may take over construction and the call.
 */
public final class ApiExceptionConsumer implements io.reactivex.rxjava3.functions.Consumer<ApiException> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public RecommendTagPresenter presenter;

    public ApiExceptionConsumer(RecommendTagPresenter recommendTagPresenter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = recommendTagPresenter;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set, invokeInitBody runs the constructor body and presenter is not
            // assigned here.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.presenter = recommendTagPresenter;
    }

    @Override
    public final void accept(ApiException obj) {
        Interceptable interceptable = $ic;
        // onTagsError runs only when no hook is set or invokeL returns null; any non-null result
        // skips it.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            RecommendTagPresenter.onTagsError(this.presenter, obj);
            return;
        }
    }
}
