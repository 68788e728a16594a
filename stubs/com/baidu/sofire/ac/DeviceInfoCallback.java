/*
 * Stand-in for the maker's security SDK (com.baidu.sofire), which is not served and not rebuilt:
 * the callback type that device.info.DeviceInfo2 holds for the SDK; nothing is called on it.
 */
package com.baidu.sofire.ac;

public interface DeviceInfoCallback {
}
