// Stand-in for the draw parameters of the maker's Mario render SDK (com.baidu.mario.gldraw2d), not
// served: how a frame is mirrored when it is drawn.
package com.baidu.mario.gldraw2d.params;

public enum MirrorType {
    NO_MIRROR, HORIZONTALLY, VERTICALLY
}
