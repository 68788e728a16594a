package com.baidu.swan.apps.api.module.baijiahao;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * A Baijiahao (author) account as the follow-guide detail request answers it: its name, avatar and
 * verified icon, its introduction, whether the user follows it, and its home page (opened by scheme
 * when homePageType is 0, else as a page of the app).
 */
public class BaijiahaoInfoData {
    public int dataType;
    public String name;
    public String avatar;
    public String vIcon;
    public String authIntroduction;
    public int followed;
    public String homePageUrl;
    public int homePageType;

    /**
     * @return the account in the data, null when there is no data
     */
    @Nullable
    public static BaijiahaoInfoData parseFromJson(@Nullable JSONObject data, int dataType) {
        if (data == null) {
            return null;
        }
        BaijiahaoInfoData info = new BaijiahaoInfoData();
        info.name = data.optString("name");
        info.followed = data.optInt("followed");
        info.avatar = data.optString("avatar");
        info.dataType = dataType;
        info.vIcon = data.optString("v_icon");
        info.homePageType = data.optInt("home_page_type");
        info.homePageUrl = data.optString("home_page_url");
        info.authIntroduction = data.optString("auth_introduction");
        return info;
    }
}
