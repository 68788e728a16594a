package com.baidu.baike.activity.user;

import com.baidu.baike.common.net.UserInfoModel;
import com.baidu.baike.core.preference.AppPreferences;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

/** The signed-in user's info last loaded, kept in the preferences as JSON for when the server can't be had. */
public final class UserInfoCache {
    private static final String KEY = "user_info_cache";

    private UserInfoCache() {
    }

    public static void save(UserInfoModel info) {
        try {
            AppPreferences.getInstance().putString(KEY, LoganSquare.serialize(info));
        } catch (IOException e) {
            AppPreferences.getInstance().putString(KEY, null);
        }
    }

    /** null when none was saved. */
    public static UserInfoModel load() {
        String json = AppPreferences.getInstance().getString(KEY);
        try {
            return json == null ? null : LoganSquare.parse(json, UserInfoModel.class);
        } catch (IOException e) {
            return null;
        }
    }
}
