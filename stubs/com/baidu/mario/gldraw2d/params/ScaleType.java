// Stand-in for the draw parameters of the maker's Mario render SDK (com.baidu.mario.gldraw2d), not
// served: how a frame is fitted to the canvas it is drawn on.
package com.baidu.mario.gldraw2d.params;

public enum ScaleType {
    FIT_XY, CENTER_CROP, FIT_CENTER, EQUAL_SCALE
}
