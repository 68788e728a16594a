package app.profile;

import androidx.lifecycle.Observer;

public final class ResultVoidObserver implements Observer {
    public PublishRepository viewModel;

    public ResultVoidObserver(PublishRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object Void) {
        PublishRepository.showContentState(viewModel, (Void) Void);
    }
}
