// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the blend engine's
// resizing filter (obfuscated name), which scales the camera texture to the read size.
package com.baidu.ar.blend.gpuimage.a;

public class j extends k {
}
