/*
 * Routes Observer changes to an AudioRecorderFragment as signals. The emitted value is passed
 * uncast, with the fragment captured at construction, to the static
 * AudioRecorderFragment.handleSignal. A set static $ic interceptor gets the first chance to handle
 * construction and every change.
 */
package app.filechooser;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.record.AudioRecorderFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class FragmentSignalObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fragment that every signal is passed to; it is assigned only when the constructor is not
     * taken over.
     */
    public AudioRecorderFragment fragment;

    public FragmentSignalObserver(AudioRecorderFragment audioRecorderFragment) {
        Interceptable interceptable = $ic;
        // a Titan patch may take over the constructor body
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{audioRecorderFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 in the flag means initialization was done by the interceptor, so the early
            // return skips the field assignment.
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
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        // With no interceptor, or a null from invokeL, the raw value, null included, reaches
        // handleSignal without any cast.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            AudioRecorderFragment.handleSignal(this.fragment, obj);
        }
    }
}
