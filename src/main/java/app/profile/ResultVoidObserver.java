package app.profile;

import androidx.lifecycle.Observer;

public final class ResultVoidObserver implements Observer {
    public ProfileFragment viewModel;

    public ResultVoidObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object Void) {
        viewModel.showContentState((Void) Void);
    }
}
