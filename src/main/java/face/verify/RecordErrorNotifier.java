/*
 * Runnable that reports a failed startRecord to the caller's RecordCallback;
 * FaceVerifier.reportRecordError posts it onto the activity's UI thread. It keeps the verifier,
 * callback and error code from construction and, when run, calls onEnd with that code and a null
 * second argument.
 */
package face.verify;

import com.baidu.sofire.ac.RecordCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class RecordErrorNotifier implements Runnable {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public FaceVerifier verifier;

    public RecordCallback callback;

    public int errorCode;

    public RecordErrorNotifier(FaceVerifier faceVerifier, RecordCallback recordCallback, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{faceVerifier, recordCallback, Integer.valueOf(i)};
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // These assignments are skipped when the interceptor has already run a replacement
        // constructor body and returned.
        this.verifier = faceVerifier;
        this.callback = recordCallback;
        this.errorCode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // reportRecordError only creates this notifier when the callback is non-null.
            this.callback.onEnd(this.errorCode, null);
        }
    }
}
