/*
 * Error callback for an audio apply request. It casts each accepted value to ApiException and
 * sends it, together with the presenter captured at construction, to the static
 * AudioUploadPresenter.handleApplyError. The static $ic interceptor is asked first and can take
 * over the call.
 */
package g.c.p.a.audio;

import com.baidu.kc.network.ApiException;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class AudioApplyErrorConsumer implements g_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AudioUploadPresenter owner;

    public AudioApplyErrorConsumer(AudioUploadPresenter audioUploadPresenter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{audioUploadPresenter};
            interceptable.invokeUnInit(65536, newInitContext);
            // If the lowest flag bit is set, the intercepted init body replaces the assignment,
            // and owner stays null.
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.owner = audioUploadPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // handleApplyError is static and takes the presenter as its first argument, so owner
            // decides which instance handles the error. A non-ApiException value fails the cast
            // first.
            AudioUploadPresenter.handleApplyError(this.owner, (ApiException) obj);
        }
    }
}
