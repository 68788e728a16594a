/*
 * Adapts the profile view model's lesson-click command into a no-argument Callback2; each call
 * fetches that command and executes it once.
 */
package app.profile;

import app.common.callback.Callback2;

import com.baidu.eureka.page.profile.ProfileViewModel;

public final class LessonClickAction implements Callback2 {
    public ProfileViewModel profileViewModel;

    public LessonClickAction(ProfileViewModel profileViewModel) {
        this.profileViewModel = profileViewModel;
    }

    @Override
    public final void call() {
        profileViewModel.getLessonClick().execute();
    }
}
