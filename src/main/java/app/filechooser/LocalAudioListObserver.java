/*
 * Delivers Observer changes to a LocalAudioFragment as lists. Each emitted value is cast to a raw
 * ArrayList and passed, with the fragment captured at construction, to the static
 * LocalAudioFragment.handleAudioList. The static $ic interceptor, when non-null, is checked first
 * and can take over construction or the callback.
 */
package app.filechooser;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.record.LocalAudioFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

public final class LocalAudioListObserver implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fragment every emitted list is handed to; it is assigned only when the constructor is not
     * intercepted.
     */
    public LocalAudioFragment fragment;

    public LocalAudioListObserver(LocalAudioFragment localAudioFragment) {
        Interceptable interceptable = $ic;
        // a Titan patch may take over the constructor body
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{localAudioFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // A set bit 1 means the interceptor ran initialization, so the return leaves this
            // field unassigned by the constructor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fragment = localAudioFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Interceptable interceptable = $ic;
        // The list is forwarded only with no interceptor or a null from invokeL; the raw cast
        // checks only for ArrayList, not its element type, and null passes through.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            LocalAudioFragment.handleAudioList(this.fragment, (ArrayList) obj);
        }
    }
}
