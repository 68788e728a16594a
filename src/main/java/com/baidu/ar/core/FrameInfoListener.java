/*
 * Receives FrameInfo objects through a single method as the core makes them available.
 */
package com.baidu.ar.core;

public interface FrameInfoListener {
    void onFrameInfoAvailable(FrameInfo frameInfo);
}
