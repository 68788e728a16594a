/*
 * Lifecycle observer that forwards each emitted value, cast to EditItemViewModel, to the profile
 * fragment's onAchievementUpdated; a null value passes the cast and is forwarded as null.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.profile.EditItemViewModel;

public final class AchievementUpdateObserver implements Observer {
    public ProfileFragment viewModel;

    public AchievementUpdateObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object itemViewModel) {
        viewModel.onAchievementUpdated((EditItemViewModel) itemViewModel);
    }
}
