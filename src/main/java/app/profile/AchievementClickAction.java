/*
 * Adapts the profile view model's achievement-click command into a no-argument Callback2, so each
 * call runs that command once through execute.
 */
package app.profile;

import app.common.callback.Callback2;

import com.baidu.eureka.page.profile.ProfileViewModel;

public final class AchievementClickAction implements Callback2 {
    public ProfileViewModel profileViewModel;

    public AchievementClickAction(ProfileViewModel profileViewModel) {
        this.profileViewModel = profileViewModel;
    }

    @Override
    public final void call() {
        // The view model is read when call runs, not when this object is built.
        profileViewModel.getAchievementClick().execute();
    }
}
