/*
 * Lifecycle observer that casts each emitted value to DialogViewModel and hands it to the avatar
 * editor fragment's forwardConfirmDialog.
 */
package app.profile;

import androidx.lifecycle.Observer;

public final class PageStateObserver implements Observer {
    public AvatarEditorFragment host;

    public PageStateObserver(AvatarEditorFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object dialogData) {
        host.forwardConfirmDialog((DialogViewModel) dialogData);
    }
}
