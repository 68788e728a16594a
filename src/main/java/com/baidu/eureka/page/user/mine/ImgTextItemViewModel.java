/*
 * Wraps one entry of an article list for display. The constructor reads _subType and copies the
 * matching payload into exactly one of five observable fields, leaving the others empty. An
 * unrecognised subType fills none of them. getStatusText and showRejectDetail take status as an
 * argument instead of reading the status field. showRejectDetail opens an audit-failure dialog
 * built from whichever field matches subType.
 */
package com.baidu.eureka.page.user.mine;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.baidu.kc.network.ArticleGraphicV1;
import com.baidu.kc.network.ItemViewType;
import com.baidu.kc.network.LessonArticleV1;
import com.baidu.kc.network.LessonAudioV1;
import com.baidu.kc.network.LessonGraphicV1;
import com.baidu.kc.network.LessonHtmlV1;
import com.baidu.kc.network.LessonPdfV1;

import app.mine.adapter.AuditFailedDialogs;

import java.io.Serializable;

public class ImgTextItemViewModel implements Serializable {

    /**
     * Holds the raw _subType of the source entry. The constructor and showRejectDetail compare it
     * against the same five template names, so the two must stay in step when a type is added.
     */
    @ItemViewType
    public String subType;

    /// article课程
    public ObservableField<LessonArticleV1> articleLesson = new ObservableField<>();

    /// 图文消息
    public ObservableField<LessonGraphicV1> graphicLesson = new ObservableField<>();

    /// pdf消息
    public ObservableField<LessonPdfV1> pdfLesson = new ObservableField<>();

    /// html消息
    public ObservableField<LessonHtmlV1> htmlLesson = new ObservableField<>();

    /// 音频
    public ObservableField<LessonAudioV1> audioLesson = new ObservableField<>();

    /**
     * Starts at 3, the value that getStatusText and showRejectDetail treat as audit failure.
     */
    public int status = 3;

    public ImgTextItemViewModel(ArticleGraphicV1 articles) {
        subType = articles._subType;
        // TextUtils.equals is null-safe, so a null _subType matches no branch and all five fields
        // stay empty.
        if (TextUtils.equals("tplLessonArticleV1", subType)) {
            articleLesson.set(articles.tplLessonArticleV1);
        } else if (TextUtils.equals("tplLessonGraphicV1", subType)) {
            graphicLesson.set(articles.tplLessonGraphicV1);
        } else if (TextUtils.equals("tplLessonPdfV1", subType)) {
            pdfLesson.set(articles.tplLessonPdfV1);
        } else if (TextUtils.equals("tplLessonHtmlV1", subType)) {
            htmlLesson.set(articles.tplLessonHtmlV1);
        } else if (TextUtils.equals("tplLessonAudioV1", subType)) {
            audioLesson.set(articles.tplLessonAudioV1);
        }

    }

    /**
     * Maps 1 to the under-review text and 3 to the audit-failed text. Any other value, such as 2
     * or 0, gives an empty string.
     */
    public String getStatusText(int status) {
        if (status == 1) {
            return "审核中";
        } else if (status == 3) {
            return "审核失败";
        } else {
            return "";
        }
    }

    public void showRejectDetail(Context context, int status) {
        // A status other than 3 does nothing. With 3, a dialog opens only if subType matches and
        // its field holds a value, so an unknown subType shows nothing.
        if (status == 3) {
            // 审核失败
            if (TextUtils.equals("tplLessonArticleV1", subType) && articleLesson.get() != null) {
                // Article and graphic lessons pass an empty title, while pdf, html and audio
                // lessons pass their own title. Every call passes the lesson time, its
                // rejectReason and true.
                AuditFailedDialogs.showAuditFailedDialog(context,
                        articleLesson.get().time,
                        "",
                        articleLesson.get().rejectReason,
                        true);
            } else if (TextUtils.equals("tplLessonGraphicV1", subType) && graphicLesson.get() != null) {
                AuditFailedDialogs.showAuditFailedDialog(context,
                        graphicLesson.get().time,
                        "",
                        graphicLesson.get().rejectReason,
                        true);
            } else if (TextUtils.equals("tplLessonPdfV1", subType) && pdfLesson.get() != null) {
                AuditFailedDialogs.showAuditFailedDialog(context,
                        pdfLesson.get().time,
                        pdfLesson.get().title,
                        pdfLesson.get().rejectReason,
                        true);
            } else if (TextUtils.equals("tplLessonHtmlV1", subType) && htmlLesson.get() != null) {
                AuditFailedDialogs.showAuditFailedDialog(context,
                        htmlLesson.get().time,
                        htmlLesson.get().title,
                        htmlLesson.get().rejectReason,
                        true);
            } else if (TextUtils.equals("tplLessonAudioV1", subType) && audioLesson.get() != null) {
                AuditFailedDialogs.showAuditFailedDialog(context,
                        audioLesson.get().time,
                        audioLesson.get().title,
                        audioLesson.get().rejectReason,
                        true);
            }
        }
    }

}
