package app.profile;

import androidx.lifecycle.Observer;

public final class StateObserver implements Observer {
    public PublishRepository viewModel;

    public StateObserver(PublishRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object dialogData) {
        PublishRepository.onDialogRequested(viewModel, (AvatarDialogData) dialogData);
    }
}
