// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the pixel layouts a
// frame is read in; the order is PixelReader's PIXEL_TYPE_RGBA, _BGR, _NV21.
package com.baidu.ar.glreader;

public enum PixelType {
    RGBA, BGR, NV21
}
