/*
 * Wraps an AudioRecorderFragment as a Runnable. Running it calls the static
 * AudioRecorderFragment.handleRunnable with the fragment captured at construction; no arguments
 * flow through. The static $ic interceptor, when set, is asked first in the constructor and in run
 * and can replace either body.
 */
package app.filechooser;

import com.baidu.eureka.page.record.AudioRecorderFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class FragmentRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fragment handed to handleRunnable on each run; it is assigned only on the non-intercepted
     * constructor path.
     */
    public AudioRecorderFragment fragment;

    public FragmentRunnable(AudioRecorderFragment audioRecorderFragment) {
        Interceptable interceptable = $ic;
        // a Titan patch may take over the constructor body
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{audioRecorderFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 of the flag tells this constructor that the interceptor ran the init body, so
            // it returns before the assignment.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fragment = audioRecorderFragment;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        // invokeV returning null, or no interceptor at all, lets the fragment handler run; any
        // non-null result skips it for that run.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AudioRecorderFragment.handleRunnable(this.fragment);
        }
    }
}
