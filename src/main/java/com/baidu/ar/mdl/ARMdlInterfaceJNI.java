/*
 * Static native bindings to the ARMdlSDK library, most of them addressed by an int handle; init
 * takes MdlConfig entries and predict returns an MdlResponse.
 */
package com.baidu.ar.mdl;

public class ARMdlInterfaceJNI {
    static {
        System.loadLibrary("ARMdlSDK");
    }

    public static native int getOutput(int handle, int[] output);

    public static native int getVersion();

    public static native int init(int handle, MdlConfig[] configs);

    public static native MdlResponse predict(int handle, byte[] data, int width, int height, int angle, boolean isFront);

    public static native int release(int handle);

    public static native int releaseAll();
}
