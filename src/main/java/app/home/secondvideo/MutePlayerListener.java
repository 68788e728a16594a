/*
 * AutoMutePlayer.Listener tied to one SecondVideoProvider.VideoHolder: each onEvent passes that
 * holder to the static VideoHolder.stopPlayback. The holder is stored in the constructor, but when
 * the interceptor sets flag bit 1 the assignment is skipped and holder stays null. onEvent runs
 * its body only when no interceptor is installed or the interceptor returns null.
 */
package app.home.secondvideo;

import com.baidu.baike.activity.home.video.SecondVideoProvider;
import com.baidu.kc.library.bellenex.AutoMutePlayer;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class MutePlayerListener implements AutoMutePlayer.Listener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SecondVideoProvider.VideoHolder holder;

    public MutePlayerListener(SecondVideoProvider.VideoHolder videoHolder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {videoHolder};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.holder = videoHolder;
    }

    @Override // com.baidu.kc.library.bellenex.AutoMutePlayer.Listener
    public final void onEvent() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // onEvent takes no arguments, so every event from the player leads to the same
            // stopPlayback call on this one holder.
            SecondVideoProvider.VideoHolder.stopPlayback(this.holder);
        }
    }
}
