// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: per-device settings. No device
// here needs software layers.
package com.baidu.ugc.config;

public class DeviceConfig {
    public static boolean isSoftwareLayerEnabled() {
        return false;
    }
}
