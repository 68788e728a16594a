package com.baidu.swan.apps.adaptation.interfaces;

/**
 * A i landscape device config of the mini-app host.
 */
public interface ILandscapeDeviceConfig {
}
