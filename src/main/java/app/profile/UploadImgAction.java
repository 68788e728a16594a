/*
 * Adapts the avatar view model's upload-image command into a no-argument Callback2; each call
 * fetches that command and executes it once.
 */
package app.profile;

import app.common.callback.Callback2;

import com.baidu.eureka.page.profile.AvatarViewModel;

public final class UploadImgAction implements Callback2 {
    public AvatarViewModel avatarViewModel;

    public UploadImgAction(AvatarViewModel avatarViewModel) {
        this.avatarViewModel = avatarViewModel;
    }

    @Override
    public final void call() {
        avatarViewModel.getUploadImg().execute();
    }
}
