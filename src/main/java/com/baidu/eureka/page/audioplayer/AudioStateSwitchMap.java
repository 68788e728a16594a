/*
 * Builds two lookup tables once, when the class loads, that turn the ordinal of an
 * AudioMediaPlayer.AudioState or AudioPlayerView.AudioPlayerType constant into a fixed number (1
 * to 8 for states, 1 to 2 for player types). The static block first offers class initialization to
 * the Titan interceptor storage and fills the arrays only if that hook does not take over.
 */
package com.baidu.eureka.page.audioplayer;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class AudioStateSwitchMap {
    public static int[] audioStateMap;
    public static int[] audioPlayerTypeMap;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The labeled block lets the interceptor path leave with break and skip building both
        // tables.
        initMaps: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-118208367,
                        "Lcom/baidu/eureka/page/audioplayer/AudioPlayerView$b;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // With flag bit 1 set, the post-init hook runs and both arrays stay null.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-118208367,
                                "Lcom/baidu/eureka/page/audioplayer/AudioPlayerView$b;");
                        break initMaps;
                    }
                }
            }
            // The array is sized from the current enum count, so every ordinal is a valid index; a
            // slot that no line below sets keeps the default 0.
            audioStateMap = new int[AudioMediaPlayer.AudioState.values().length];
            try {
                // Each assignment has its own catch, so if a constant is missing at run time only
                // its slot stays 0 and the rest are still filled. For example, if IDLE has ordinal
                // 0, then audioStateMap[0] becomes 1.
                audioStateMap[AudioMediaPlayer.AudioState.IDLE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                audioStateMap[AudioMediaPlayer.AudioState.PREPAREING.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                audioStateMap[AudioMediaPlayer.AudioState.PREPARED.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                audioStateMap[AudioMediaPlayer.AudioState.PLAY.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                audioStateMap[AudioMediaPlayer.AudioState.PAUSE.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                audioStateMap[AudioMediaPlayer.AudioState.STOP.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                audioStateMap[AudioMediaPlayer.AudioState.ERROR.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                audioStateMap[AudioMediaPlayer.AudioState.COMPLETED.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
            }
            // Same scheme for player types: LIST maps to 1 and PUBLISH maps to 2.
            audioPlayerTypeMap = new int[AudioPlayerView.AudioPlayerType.values().length];
            try {
                audioPlayerTypeMap[AudioPlayerView.AudioPlayerType.LIST.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                audioPlayerTypeMap[AudioPlayerView.AudioPlayerType.PUBLISH.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
        }
    }
}
