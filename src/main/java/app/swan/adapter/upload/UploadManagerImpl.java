package app.swan.adapter.upload;

import app.swan.core.host.api.UploadManager;

/**
 * The host's own UploadManager: this host adds nothing of its own to it, so each call answers plainly.
 */
public class UploadManagerImpl implements UploadManager {
}
