// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the kinds of
// detector the engine builds from DetectorParams.
package com.baidu.ar.core.builders;

public class DetectorBuilder {
    public enum Type {
        FACE, SLAM, TRACK2D
    }
}
