package app.host.impl;

import com.baidu.swan.apps.adaptation.interfaces.ILandscapeDeviceConfig;

/**
 * The host's own ILandscapeDeviceConfig: this host adds nothing of its own to it, so each call answers plainly.
 */
public class LandscapeDebugConfig implements ILandscapeDeviceConfig {
}
