/*
 * Receives setup and release outcomes as booleans and tracking results as CloudModel instances.
 */
package com.baidu.ar.cloud.detector;

public interface CloudCallback {

    void onRelease(boolean result);

    void onSetup(boolean result);

    void onTrack(CloudModel cloudModel);
}
