package app.profile;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListSyncObserver implements Observer {
    public ProfileFragment viewModel;

    public ListSyncObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object personalList) {
        viewModel.onPersonalChanged((List) personalList);
    }
}
