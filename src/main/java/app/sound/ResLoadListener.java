/*
 * Starts playback of a raw resource sound once the shared pool has finished loading it.
 * SoundPlayer.playResource builds one with the new sample id on API 8 and above and sets it as the
 * pool's completion listener. The callback plays the sample only when loading succeeded and the
 * reported id equals the one it was built with.
 */
package app.sound;

import android.media.SoundPool;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 资源加载完成监听器
 */
public final class ResLoadListener implements SoundPool.OnLoadCompleteListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Sample id from SoundPool.load(context, resId, priority), compared against the id passed to
     * the callback.
     */
    public int loadId;

    public ResLoadListener(int streamId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = streamId;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.loadId = streamId;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Interceptable interceptable = $ic;
        // When the interceptor returns a non-null result, the default playback below is skipped.
        if (interceptable != null && interceptable.invokeLII(1048576, this, soundPool, sampleId, status) != null) {
            return;
        }
        // Status 0 is a successful load; e.g. with loadId 7, a completion for sample 7 with status
        // 0 plays it, while status 1 or sample 8 does nothing.
        if (status == 0 && loadId == sampleId) {
            SoundPlayer helper = SoundPlayer.getInstance();
            // Same playback settings as a cached play: full volume on both channels, priority 5,
            // no loop, normal rate.
            SoundPlayer.getSoundPool(helper).play(loadId, 1.0f, 1.0f, 5, 0, 1.0f);
        }
    }
}
