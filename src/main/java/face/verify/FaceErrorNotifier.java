/*
 * Runnable that reports a failed face verify or compare start to the caller's FaceProcessCallback;
 * FaceVerifier.reportError posts it onto the activity's UI thread. It stores the verifier,
 * callback and error code given at construction and, when run, passes that code to onEnd with a
 * null second argument.
 */
package face.verify;

import com.baidu.sofire.ac.FaceProcessCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class FaceErrorNotifier implements Runnable {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public FaceVerifier verifier;

    public FaceProcessCallback callback;

    public int errorCode;

    public FaceErrorNotifier(FaceVerifier faceVerifier, FaceProcessCallback faceProcessCallback, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{faceVerifier, faceProcessCallback, Integer.valueOf(i)};
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // When the interceptor takes over construction (flag bit 1), the return above skips these
        // assignments.
        this.verifier = faceVerifier;
        this.callback = faceProcessCallback;
        this.errorCode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // reportError only builds this notifier with a non-null callback, so the dereference
            // holds for that path.
            this.callback.onEnd(this.errorCode, null);
        }
    }
}
