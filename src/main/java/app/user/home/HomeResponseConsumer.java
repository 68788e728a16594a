/*
 * Routes a successful UsercenterHomeV1 response from an RxJava stream to
 * UserHomePresenter.onUserHomeSuccess, using the presenter this consumer holds. Titan hooks in $ic
 * can replace both the constructor and accept.
 */
package app.user.home;

import com.baidu.kc.network.UsercenterHomeV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONException;

public final class HomeResponseConsumer implements io.reactivex.rxjava3.functions.Consumer<UsercenterHomeV1> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UserHomePresenter presenter;

    public HomeResponseConsumer(UserHomePresenter presenter) {
        // Lets a Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = presenter;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 1 is tested. A flag of 1 runs the patched body and returns, so this code
            // never sets presenter. A flag of 0 assigns it normally.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.presenter = presenter;
    }

    @Override
    public final void accept(UsercenterHomeV1 v) throws JSONException {
        // Runs only if no Titan patch handled the call.
        Interceptable interceptable = $ic;
        // This short-circuits when no patch is installed. Otherwise a null from invokeL lets the
        // presenter still receive the response. A JSONException raised here propagates to the
        // caller.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            UserHomePresenter.onUserHomeSuccess(presenter, (UsercenterHomeV1) v);
        }
    }
}
