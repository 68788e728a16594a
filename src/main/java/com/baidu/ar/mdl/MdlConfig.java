/*
 * Plain settings passed as an array to the native init, with type holding one of the TYPE
 * constants; threadsNum defaults to 1 and both thresholds default to -1.
 */
package com.baidu.ar.mdl;

public class MdlConfig {
    public static final int TYPE_BG_SEG = 2;
    public static final int TYPE_GESTURE = 1;
    public static final int TYPE_POSE = 0;
    public static final int TYPE_STRETCH = -1;
    public int clusterFlag = 0;
    public float[] means;
    public String modelPath;
    public float[] scales;
    public int threadsNum = 1;
    public int type;
    public float fgThres = -1.0f;
    public float bgThres = -1.0f;
}
