package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.profile.EditItemViewModel;

public final class EditItemRefreshObserver implements Observer {
    public PublishRepository viewModel;

    public EditItemRefreshObserver(PublishRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object itemViewModel) {
        PublishRepository.onPersonalUpdated(viewModel, (EditItemViewModel) itemViewModel);
    }
}
