/*
 * Lifecycle observer that casts each emitted value to DialogViewModel and passes it to the profile
 * fragment's onDialogRequested.
 */
package app.profile;

import androidx.lifecycle.Observer;

public final class DialogRequestObserver implements Observer {
    public ProfileFragment viewModel;

    public DialogRequestObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object dialogData) {
        viewModel.onDialogRequested((DialogViewModel) dialogData);
    }
}
