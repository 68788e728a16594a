package com.baidu.baike.activity.video.submit;

import com.baidu.baike.common.net.SubmitModel;
import com.baidu.baike.common.net.UploadInfo;
import com.baidu.kc.network.ErrorCode;

/** The video submit screen as its presenter answers it: the upload credentials, then the submit. */
public interface VideoSubmitView {
    void onUploadResult(UploadInfo data, ErrorCode errorCode, String msg);

    void onSubmitResult(SubmitModel data, ErrorCode errorCode, String msg);
}
