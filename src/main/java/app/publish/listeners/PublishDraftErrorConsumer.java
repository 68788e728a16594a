/*
 * Keeps one PublishRepository and, on accept, passes it with the value cast to ApiException to the
 * static PublishRepository.onDraftError. The shared static $ic lets an installed Titan
 * Interceptable take over construction or accept for every instance.
 */
package app.publish.listeners;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class PublishDraftErrorConsumer implements g_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PublishRepository repository;

    public PublishDraftErrorConsumer(PublishRepository repository) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = repository;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With flag 1 or 3, the init body runs on this instance and the constructor returns
            // before storing repository. Flag 0 or 2 stores it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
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
        // This line is reached only with no handler or a null InterceptResult. A value that is not
        // an ApiException throws ClassCastException here.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            PublishRepository.onDraftError(this.repository, (ApiException) obj);
            return;
        }
    }
}
