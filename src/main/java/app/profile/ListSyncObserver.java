package app.profile;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListSyncObserver implements Observer {
    public PublishRepository viewModel;

    public ListSyncObserver(PublishRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object personalList) {
        PublishRepository.onPersonalChanged(viewModel, (List) personalList);
    }
}
