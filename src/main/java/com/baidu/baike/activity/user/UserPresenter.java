package com.baidu.baike.activity.user;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The older me tab's requests: the signed-in user's info (wikiapp/user/getuserinfo), which also
 * gives the avatar's address, and a new avatar picture uploaded (api/wikiapp/uploadimage).
 */
public class UserPresenter extends BasePresenter<UserInfoView> {

    public UserPresenter(UserInfoView view) {
        super(view);
    }

    public void loadUserInfo() {
        request(api().userinfo(), info -> mView.onUserInfoResult(info, ErrorCode.SUCCESS),
                code -> mView.onUserInfoResult(null, code));
    }

    public void fetchPortrait() {
        request(api().userinfo(), info -> mView.onPortraitResult(info.portraitUrl == null ? "" : info.portraitUrl),
                code -> mView.onPortraitResult(""));
    }

    public void uploadAvatar(final File file) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/jpeg")))
                .build();
        request(api().commonUpload(body), image -> mView.onAvatarUploadResult(file, ErrorCode.SUCCESS),
                code -> mView.onAvatarUploadResult(file, code));
    }
}
