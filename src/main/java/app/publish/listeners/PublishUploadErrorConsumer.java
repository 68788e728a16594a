/*
 * Stores one PublishRepository and, for an accepted value, calls the static
 * PublishRepository.onUploadError with it and the value cast to ApiException. Construction and
 * accept both consult the class-wide $ic, where an installed Titan Interceptable can replace them.
 */
package app.publish.listeners;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class PublishUploadErrorConsumer implements g_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PublishRepository repository;

    public PublishUploadErrorConsumer(PublishRepository repository) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = repository;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 of flag decides the path. If it is set (1 or 3), invokeInitBody does the build
            // and repository is not assigned here; if it is clear (0 or 2), it is.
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
        // A non-null InterceptResult ends accept without calling onUploadError. Otherwise the cast
        // runs and throws ClassCastException for a value that is not an ApiException.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            PublishRepository.onUploadError(this.repository, (ApiException) obj);
            return;
        }
    }
}
