/*
 * Stateless callback, shared through the single instance field, whose call clears
 * AvatarViewModel's static state.
 */
package app.profile;

import app.common.callback.Callback2;

import com.baidu.eureka.page.profile.AvatarViewModel;

public final class AvatarInitTask implements Callback2 {
    public static final AvatarInitTask instance = new AvatarInitTask();

    /**
     * Private so instance stays the only object.
     */
    private AvatarInitTask() {
    }

    @Override
    public final void call() {
        AvatarViewModel.clearStaticState();
    }
}
