package com.baidu.baike.activity.user;

import com.baidu.baike.common.net.UserInfoModel;
import com.baidu.kc.network.ErrorCode;

import java.io.File;

/** What the older me tab shows of the server's answers about the signed-in user. */
public interface UserInfoView {
    void onUserInfoResult(UserInfoModel data, ErrorCode errorCode);

    void onAvatarUploadResult(File file, ErrorCode code);

    /** The avatar's address, "" when the server has none. */
    void onPortraitResult(String url);
}
