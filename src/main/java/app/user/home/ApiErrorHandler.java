/*
 * Hands an ApiException from an RxJava stream to UserHomePresenter.onUserHomeError, along with the
 * presenter stored at construction. A Titan patch in $ic may take over either the constructor or
 * accept.
 */
package app.user.home;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;

public final class ApiErrorHandler implements io.reactivex.rxjava3.functions.Consumer<ApiException> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set only on the unpatched constructor path. If a patch runs the constructor body, this stays
     * null unless that body assigns it.
     */
    public UserHomePresenter presenter;

    public ApiErrorHandler(UserHomePresenter presenter) {
        // Lets a Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = presenter;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiException v) throws JSONException {
        // Runs only if no Titan patch handled the call.
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the call is skipped and the presenter never sees
        // the error. The throws clause lets a JSONException raised here propagate to the RxJava
        // caller.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            UserHomePresenter.onUserHomeError(presenter, (ApiException) v);
        }
    }
}
