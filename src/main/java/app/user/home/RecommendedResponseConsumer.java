/*
 * Delivers a DiscussionIssuerecommendedV1 result from an RxJava stream to
 * UserHomePresenter.onDiscussionSuccess for the stored presenter. Titan hooks in $ic may take over
 * construction or accept.
 */
package app.user.home;

import com.baidu.kc.network.DiscussionIssuerecommendedV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class RecommendedResponseConsumer implements io.reactivex.rxjava3.functions.Consumer<DiscussionIssuerecommendedV1> {
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips this field.
     */
    public transient FieldHolder $fh;
    /**
     * The presenter that each accepted result is forwarded to. Because it is public, other code
     * can read or replace it after construction.
     */
    public UserHomePresenter presenter;

    public RecommendedResponseConsumer(UserHomePresenter presenter) {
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
    public final void accept(DiscussionIssuerecommendedV1 v) {
        // Runs only if no Titan patch handled the call.
        Interceptable interceptable = $ic;
        // invokeL receives this consumer and the result. Any non-null return counts as handled and
        // skips the presenter call.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            UserHomePresenter.onDiscussionSuccess(presenter, (DiscussionIssuerecommendedV1) v);
        }
    }
}
