package app.swan.media.camera;

import app.swan.core.host.api.CameraWrapper;

/**
 * The host's own CameraWrapper: this host adds nothing of its own to it, so each call answers plainly.
 */
public class CameraWrapperImpl implements CameraWrapper {
}
