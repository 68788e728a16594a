/*
 * Builds a static table that turns an EurekaRefreshView.PointType ordinal into 1, 2 or 3 for
 * FIRST, SECOND and THIRD, and 0 for any other ordinal.
 */
package com.baidu.kc.widget.loading;

// Maps each PointType ordinal to its switch case number.
public class PointTypeMap {
    public static final int[] POINT_TYPE_CASES;

    static {
        // Sizing by values().length keeps every ordinal in range.
        POINT_TYPE_CASES = new int[EurekaRefreshView.PointType.values().length];
        // If a constant can't be resolved at run time, the catch leaves its slot at 0 and the
        // table still loads.
        try {
            POINT_TYPE_CASES[EurekaRefreshView.PointType.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            POINT_TYPE_CASES[EurekaRefreshView.PointType.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            POINT_TYPE_CASES[EurekaRefreshView.PointType.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
