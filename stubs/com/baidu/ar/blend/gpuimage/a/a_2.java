// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the blend engine's
// RGBA-to-BGR packing filter (obfuscated name) for frames of the given width.
package com.baidu.ar.blend.gpuimage.a;

public class a_2 extends k {
    public final int frameWidth;

    public a_2(int frameWidth) {
        this.frameWidth = frameWidth;
    }
}
