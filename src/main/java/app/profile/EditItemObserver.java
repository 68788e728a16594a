package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.profile.EditItemViewModel;

public final class EditItemObserver implements Observer {
    public PublishRepository viewModel;

    public EditItemObserver(PublishRepository viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object itemViewModel) {
        PublishRepository.onAchievementUpdated(viewModel, (EditItemViewModel) itemViewModel);
    }
}
