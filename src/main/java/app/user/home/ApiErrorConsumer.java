/*
 * Forwards each ApiException this RxJava consumer receives to UserHomePresenter.onDiscussionError,
 * together with the presenter captured at construction. A Titan patch installed in $ic can take
 * over the constructor or accept before the plain code runs.
 */
package app.user.home;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ApiErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<ApiException> {
    /**
     * Shared by every instance. While it stays null, construction and accept always take the plain
     * path below.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UserHomePresenter presenter;

    public ApiErrorConsumer(UserHomePresenter presenter) {
        // Lets a Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = presenter;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag selects the patched body. A flag of 1 or 3 returns here and skips
            // the presenter assignment, while 0 or 2 falls through to it.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiException v) {
        // Runs only if no Titan patch handled the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            UserHomePresenter.onDiscussionError(presenter, (ApiException) v);
        }
    }
}
