package com.baidu.kc.recorder.recorder.mp3;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Encoder using LibLame in JNI
 */
public class Mp3Encoder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // A Titan patch may take over the static initializer; otherwise the native library is loaded.
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(217063143,
                    "Lcom/baidu/kc/recorder/recorder/mp3/Mp3Encoder;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // If bit 1 of the flags is set, the patch's post-clinit hook runs and this block
                // does not load mp3lame.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(217063143, "Lcom/baidu/kc/recorder/recorder/mp3/Mp3Encoder;");
                } else {
                    // Every path that leaves the static initializer to this class loads mp3lame
                    // before any native method can be called.
                    System.loadLibrary("mp3lame");
                }
            } else {
                System.loadLibrary("mp3lame");
            }
        } else {
            System.loadLibrary("mp3lame");
        }
    }

    // FUNCTIONS TO IMPLEMENT IN NATIVE

    public static native void init(int channels, int sampleRate, int bitrate, int mode, int quality);

    
    public static native void close();

    
    public static native int encode(short[] buffer_l, short[] buffer_r, int samples, byte[] mp3buf);

    
    public static native int flush(byte[] mp3buf);

    
    /**
     * With bit 1 of the init flag set, the patch supplies the constructor body and the rest of
     * this constructor is skipped.
     */
    public Mp3Encoder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Initializes the native encoder with a fixed quality of 7.
     *
     * @param inChannels    first value passed to the native init
     * @param inSampleRate  second value passed to the native init
     * @param outSampleRate third value passed to the native init
     * @param outBitrate    fourth value passed to the native init
     */
    public static void initEncoder(int inChannels, int inSampleRate, int outSampleRate, int outBitrate) {
        Interceptable interceptable = $ic;
        // The native init runs only when no interceptor is installed or the interceptor returns
        // null. A non-null result means the patch handled the call.
        if (interceptable == null
                || interceptable.invokeIIII(65538, null, inChannels, inSampleRate, outSampleRate, outBitrate) == null) {
            init(inChannels, inSampleRate, outSampleRate, outBitrate, 7); // fixed encoder quality
        }
    }

}
