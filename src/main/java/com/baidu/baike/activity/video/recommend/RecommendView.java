package com.baidu.baike.activity.video.recommend;

import com.baidu.baike.common.net.RecommendWordList;
import com.baidu.kc.network.ErrorCode;

/** The recommend screen as its presenter answers it: the words to make a video for. */
public interface RecommendView {
    void onLoaded(RecommendWordList words, ErrorCode error);
}
