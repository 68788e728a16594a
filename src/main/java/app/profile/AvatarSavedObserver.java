/*
 * Lifecycle observer that calls the avatar editor fragment's launchAlbum on each emission; the
 * value is cast to Void, so only null passes.
 */
package app.profile;

import androidx.lifecycle.Observer;

public final class AvatarSavedObserver implements Observer {
    public AvatarEditorFragment host;

    public AvatarSavedObserver(AvatarEditorFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object unused) {
        host.launchAlbum((Void) unused);
    }
}
