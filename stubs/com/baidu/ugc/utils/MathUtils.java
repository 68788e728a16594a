// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: clamping.
package com.baidu.ugc.utils;

public class MathUtils {
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
