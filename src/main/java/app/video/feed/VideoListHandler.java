/*
 * Stateless ObservableOnSubscribe singleton that passes the emitter of each subscription to the
 * static FeedPresenter.emitPageInfo, which produces the values. Unlike the other types here, it
 * has no constructor hook. Instead, its static initializer asks the Titan class-init interceptor
 * for a patch, installs any returned Interceptable into $ic and may skip creating INSTANCE.
 */
package app.video.feed;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class VideoListHandler implements ObservableOnSubscribe {
    /**
     * Shared instance, which is not assigned here when a patch takes over static initialization.
     */
    public static VideoListHandler INSTANCE;
    // Set by the Titan hotfix runtime to intercept calls
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                // A null result means no patch applies, so initialization falls through to create
                // INSTANCE normally.
                InterceptResult result = interceptable.invokeClinit(-2036234314, "Lg/c/p/a/h/a/g;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // A patch may take over the static initialization
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-2036234314, "Lg/c/p/a/h/a/g;");
                        break init;
                    }
                }
            }
            INSTANCE = new VideoListHandler();
        }
    }

    /**
     * The constructor is private, so instances come only from this class, and the static
     * initializer creates just INSTANCE.
     */
    private VideoListHandler() {}

    @Override
    public final void subscribe(ObservableEmitter resultEvent) throws Throwable {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, resultEvent) == null) {
            FeedPresenter.emitPageInfo(resultEvent);
        }
    }
}
