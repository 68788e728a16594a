/*
 * Reports, as booleans, whether core setup and release, and each detector's setup and release
 * named by a type string, succeeded.
 */
package com.baidu.ar.core;

public interface DuMixCoreCallback {
    void onDetectorRelease(boolean result, String type);

    void onDetectorSetup(boolean result, String type);

    void onRelease(boolean result);

    void onSetup(boolean result, DuMixCoreSource source, DuMixCoreTarget target);
}
