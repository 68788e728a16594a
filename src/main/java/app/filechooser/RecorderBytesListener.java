/*
 * Adapts AudioDataListener callbacks to an AudioRecorderViewModel. Each byte array delivered to
 * onAudioData goes, together with the view model captured at construction, to the static
 * AudioRecorderViewModel.handleAudioData. A non-null static $ic interceptor is consulted first in
 * the constructor and in onAudioData and can replace either body.
 */
package app.filechooser;

import app.common.recorder.AudioDataListener;

import com.baidu.eureka.page.record.AudioRecorderViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class RecorderBytesListener implements AudioDataListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * View model that receives every audio chunk; it is assigned only on the constructor path the
     * interceptor does not take over.
     */
    public AudioRecorderViewModel viewModel;

    public RecorderBytesListener(AudioRecorderViewModel viewModel) {
        Interceptable interceptable = $ic;
        // a Titan patch may take over the constructor body
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{viewModel};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // If bit 1 is set, the interceptor has performed the init body, so the constructor
            // returns before storing the view model.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.viewModel = viewModel;
    }

    @Override // app.common.recorder.AudioDataListener
    public final void onAudioData(byte[] bytes) {
        Interceptable interceptable = $ic;
        // Data reaches the view model only when there is no interceptor or invokeL returns null;
        // the array is passed by reference, so the view model sees the same byte[] the caller
        // supplied.
        if (interceptable == null || interceptable.invokeL(1048576, this, bytes) == null) {
            AudioRecorderViewModel.handleAudioData(this.viewModel, bytes);
        }
    }
}
