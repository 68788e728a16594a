/*
 * Lifecycle observer that casts each emitted value to CardAchievement and hands it to the profile
 * fragment's openAchievementAdd; a value of any other type throws ClassCastException.
 */
package app.profile;

import androidx.lifecycle.Observer;

import com.baidu.kc.network.CardAchievement;

public final class AchievementObserver implements Observer {
    public ProfileFragment viewModel;

    public AchievementObserver(ProfileFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object achievementData) {
        viewModel.openAchievementAdd((CardAchievement) achievementData);
    }
}
