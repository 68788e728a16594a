/*
 * Lifecycle observer that calls the profile fragment's showContentState on each emission; because
 * the value is cast to Void, only null passes the cast.
 */
package app.profile;

import androidx.lifecycle.Observer;

public final class ContentStateObserver implements Observer {
    public ProfileFragment viewModel;

    public ContentStateObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object Void) {
        viewModel.showContentState((Void) Void);
    }
}
