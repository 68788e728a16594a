package com.baidu.eureka.page.publish;

import java.io.File;

import app.publish.listeners.CreateLessonGraphicConsumer;
import app.publish.listeners.LessonArticleConsumer;
import app.publish.listeners.LessonAudioConsumer;
import app.publish.listeners.LessonFileConsumer;
import app.publish.listeners.LessonFileUrlConsumer;
import app.publish.listeners.PublishApiErrorConsumer;
import app.ui.base.ViewRequestBinder;
import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.CreateLessonArticleV1;
import com.baidu.kc.network.CreateLessonAudioV1;
import com.baidu.kc.network.CreateLessonFileUrlV1;
import com.baidu.kc.network.CreateLessonFileV1;
import com.baidu.kc.network.CreateLessonGraphicV1;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.HttpHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a lesson of the publish page to the content server, one request per kind, and tells the
 * page whether the server took it: a result above 0 is a created lesson, and the server's toast
 * comes along.
 */
public class CommonPublishPresenter extends ViewRequestBinder {

    public interface CommonPublishContract {
        void submitResult(ErrorCode code, boolean result, String errMessage);
    }

    private final CommonPublishContract contract;

    public CommonPublishPresenter(CommonPublishContract contract) {
        this.contract = contract;
    }

    public void publishArticle(String tags, String text) {
        requestNoResult(HttpHelper.api().createLessonArticleV1(tags, text),
                new LessonArticleConsumer(this), new PublishApiErrorConsumer(this));
    }

    public void publishArticleWithImages(String tags, String text, String imagesJson) {
        requestNoResult(HttpHelper.api().createLessonGraphicV1(tags, text, imagesJson),
                new CreateLessonGraphicConsumer(this), new PublishApiErrorConsumer(this));
    }

    public void publishDocUrl(String tags, String title, String url) {
        requestNoResult(HttpHelper.api().createLessonFileUrlV1(tags, title, "", url),
                new LessonFileUrlConsumer(this), new PublishApiErrorConsumer(this));
    }

    /** The PDF at path goes up in the body; tags and title ride in the query. */
    public void publishDocPdf(String path, String tags, String title) {
        File file = new File(path);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(file, MediaType.parse("application/pdf")))
                .build();
        requestNoResult(HttpHelper.api().createLessonFileV1(body, tags, "", title),
                new LessonFileConsumer(this), new PublishApiErrorConsumer(this));
    }

    public void publishAudio(String tags, String mediaId, String imagesJson, String title) {
        requestNoResult(HttpHelper.api().createLessonAudioV1(tags, mediaId, imagesJson, title),
                new LessonAudioConsumer(this), new PublishApiErrorConsumer(this));
    }

    public static void onLessonArticleCreated(CommonPublishPresenter presenter, CreateLessonArticleV1 v) {
        presenter.contract.submitResult(ErrorCode.SUCCESS, v.result > 0, v.toast);
    }

    public static void onLessonGraphicCreated(CommonPublishPresenter presenter, CreateLessonGraphicV1 v) {
        presenter.contract.submitResult(ErrorCode.SUCCESS, v.result > 0, v.toast);
    }

    public static void onLessonFileUrlCreated(CommonPublishPresenter presenter, CreateLessonFileUrlV1 v) {
        presenter.contract.submitResult(ErrorCode.SUCCESS, v.result > 0, v.toast);
    }

    public static void onLessonFileCreated(CommonPublishPresenter presenter, CreateLessonFileV1 v) {
        presenter.contract.submitResult(ErrorCode.SUCCESS, v.result > 0, v.toast);
    }

    public static void handleCreateLessonAudio(CommonPublishPresenter presenter, CreateLessonAudioV1 v) {
        presenter.contract.submitResult(ErrorCode.SUCCESS, v.result > 0, v.toast);
    }

    public static void onApiError(CommonPublishPresenter presenter, ApiException e) {
        presenter.contract.submitResult(e.getLocalErrorCode(), false, e.getErrorMessage());
    }
}
