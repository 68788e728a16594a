package app.profile;

import androidx.lifecycle.Observer;

public final class StateObserver implements Observer {
    public ProfileFragment viewModel;

    public StateObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object dialogData) {
        viewModel.onDialogRequested((DialogViewModel) dialogData);
    }
}
