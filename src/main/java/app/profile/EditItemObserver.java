package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.profile.EditItemViewModel;

public final class EditItemObserver implements Observer {
    public ProfileFragment viewModel;

    public EditItemObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object itemViewModel) {
        viewModel.onAchievementUpdated((EditItemViewModel) itemViewModel);
    }
}
