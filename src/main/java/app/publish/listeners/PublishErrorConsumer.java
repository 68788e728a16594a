/*
 * Implements the raw RxJava 3 Consumer, so accept takes an Object, casts it to ApiException and
 * passes it, with the repository given at construction, to the static
 * PublishRepository.onPublishError. An item that is not an ApiException fails the cast with
 * ClassCastException.
 */
package app.publish.listeners;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Hands a failed publish request to the publish repository.
 * A Titan patch may take over construction and the call.
 */
public final class PublishErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PublishRepository repository;

    public PublishErrorConsumer(PublishRepository publishRepository) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = publishRepository;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag from invokeUnInit hands the body to invokeInitBody, and repository
            // is left unassigned by this code.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.repository = publishRepository;
    }

    @Override
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        // onPublishError runs only when no hook is set or invokeL returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            PublishRepository.onPublishError(this.repository, (ApiException) obj);
            return;
        }
    }
}
