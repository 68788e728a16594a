package com.baidu.baike.activity.video.submit;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.baike.common.net.SubmitParam;
import com.baidu.kc.network.ErrorCode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.functions.Action1;

/**
 * Presenter of the video submit screen: asks for the upload credentials of a new video
 * (wikiapp/second/getuploadmediainfo), uploads the cover picture (api/wikiapp/uploadimage) and sends
 * the filled form (wikiapp/second/editsecond).
 */
public class VideoSubmitPresenter extends BasePresenter<VideoSubmitView> {

    public VideoSubmitPresenter(VideoSubmitView view) {
        super(view);
    }

    public void requestUploadInfo() {
        request(api().getUploadmediainfo(), info -> mView.onUploadResult(info, ErrorCode.SUCCESS, null),
                code -> mView.onUploadResult(null, code, code.getErrorInfo()));
    }

    /** The cover's URL once uploaded; a failure answers its ErrorCode. */
    public void uploadCover(String coverPath, Action1<String> onUploaded, Action1<ErrorCode> onError) {
        File cover = new File(coverPath);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", cover.getName(), RequestBody.create(MediaType.parse("image/jpeg"), cover))
                .build();
        request(api().commonUpload(body), image -> onUploaded.call(image.url), onError);
    }

    public void submit(SubmitParam param) {
        Map<String, String> params = new HashMap<>();
        params.put("secondId", String.valueOf(param.secondId));
        params.put("secondTitle", param.secondTitle);
        params.put("lemmaList", param.lemmaList);
        params.put("createType", String.valueOf(param.createType));
        params.put("copyrightInfo", param.copyrightInfo);
        params.put("sourceFrom", String.valueOf(param.sourceFrom));
        params.put("mediaId", param.mediaId);
        params.put("coverPic", param.coverPic == null ? "" : param.coverPic);
        params.put("versionBaseId", String.valueOf(param.versionBaseId));
        request(api().editSecond(params), model -> mView.onSubmitResult(model, ErrorCode.SUCCESS, null),
                code -> mView.onSubmitResult(null, code, code.getErrorInfo()));
    }
}
