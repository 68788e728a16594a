/*
 * Adapts AudioMediaPlayer progress callbacks to an AudioRecorderViewModel. Each int passed to
 * onProgress goes unchanged, with the view model captured at construction, to the static
 * AudioRecorderViewModel.handlePlayerProgress. A set static $ic interceptor gets the first chance
 * to handle both construction and every progress update, and either can bypass the view model.
 */
package app.filechooser;

import com.baidu.eureka.page.audioplayer.AudioMediaPlayer;
import com.baidu.eureka.page.record.AudioRecorderViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class RecorderPlayerProgressListener implements AudioMediaPlayer.ProgressListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * View model that receives every playback progress value; it is assigned only on the
     * constructor path the interceptor leaves alone.
     */
    public AudioRecorderViewModel viewModel;

    public RecorderPlayerProgressListener(AudioRecorderViewModel viewModel) {
        Interceptable interceptable = $ic;
        // a Titan patch may take over the constructor body
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{viewModel};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // If bit 1 of the flag is set, initialization was done by the interceptor and the
            // return skips this assignment.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.viewModel = viewModel;
    }

    @Override // com.baidu.eureka.page.audioplayer.AudioMediaPlayer.ProgressListener
    public final void onProgress(int i) {
        Interceptable interceptable = $ic;
        // Progress reaches the view model only when no interceptor exists or invokeI returns null;
        // the int is passed without range checks, so any value the player reports is forwarded.
        if (interceptable == null || interceptable.invokeI(1048576, this, i) == null) {
            AudioRecorderViewModel.handlePlayerProgress(this.viewModel, i);
        }
    }
}
