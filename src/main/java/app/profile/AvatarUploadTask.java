package app.profile;

import app.common.callback.Callback2;

import com.baidu.eureka.page.profile.AvatarViewModel;

public final class AvatarUploadTask implements Callback2 {
    public AvatarViewModel avatarViewModel;

    public AvatarUploadTask(AvatarViewModel avatarViewModel) {
        this.avatarViewModel = avatarViewModel;
    }

    @Override
    public final void call() {
        avatarViewModel.getUploadImg().execute();
    }
}
