package com.baidu.baike.activity.user.home;

import com.baidu.baike.activity.web.WebActivity;
import com.baidu.baike.common.net.UserMyVideoList;

/** A video of the grid plays in the app's web player page. */
public class VideoClickHandler implements HomePageVideoProvider.VideoClickListener {
    private final PersonPageActivity mActivity;

    public VideoClickHandler(PersonPageActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onVideoClick(UserMyVideoList.UserMyVideoModel item) {
        String page = WebActivity.WEB_PLAYER_TEMPLATE.replace("{videoUrl}", item.playUrl)
                .replace("{title}", item.secondTitle);
        mActivity.startActivity(WebActivity.createIntentWithTitle(mActivity, page, item.secondTitle));
    }
}
