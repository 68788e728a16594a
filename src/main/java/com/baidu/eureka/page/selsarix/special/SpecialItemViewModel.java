/*
 * Turns one LessonV1 from the network into observable fields for a lesson list item and handles
 * its thumb and top actions. The constructor picks the filled lesson variant by its _subType
 * string and copies the shared fields from it. toggleThumb changes the thumb state at once, then
 * asks ThumbPresenter to sync; the presenter's results come back here through ThumbCallback and
 * may undo that change. Top clicks leave through ItemActionListener, and video opens leave through
 * videoHolder's event.
 */
package com.baidu.eureka.page.selsarix.special;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.ItemViewType;
import com.baidu.kc.network.LessonArticleV1;
import com.baidu.kc.network.LessonAudioV1;
import com.baidu.kc.network.LessonGraphicV1;
import com.baidu.kc.network.LessonHtmlV1;
import com.baidu.kc.network.LessonPdfV1;
import com.baidu.kc.network.LessonV1;
import com.baidu.kc.network.LessonVideoV1;
import com.baidu.kc.network.ThumbAddV1;
import com.baidu.kc.network.ThumbDelV1;

import app.livedata.SingleLiveEvent;
import app.selsarix.special.adapter.SpecialItemTopCall;
import app.selsarix.special.adapter.SpecialItemVideoCall;
import app.selsarix.special.adapter.SpecialItemThumbCall;
import app.selsarix.special.adapter.ThumbCallback;
import app.selsarix.special.adapter.ThumbPresenter;
import app.player.clarity.DensityUtil;

import com.baidu.kc.framework.binding.command.BindingCommand;

import java.io.Serializable;
import java.util.List;

public class SpecialItemViewModel implements Serializable, ThumbCallback {

    /**
     * tplLessonVideoV1:课程视频
     * tplLessonArticleV1:课程文字
     * tplLessonGraphicV1:课程图文
     * tplLessonHtmlV1:课程html
     * tplLessonPdfV1:课程PDF
     */
    public @ItemViewType
    String subType;


    /**
     * Each command wraps a call object that is given this item, so bound views can reach back into
     * it.
     */
    public BindingCommand titleState = new BindingCommand(new SpecialItemVideoCall(this));
    public BindingCommand extraState = new BindingCommand(new SpecialItemThumbCall(this));
    public BindingCommand statusState = new BindingCommand(new SpecialItemTopCall(this));

    public ObservableField<LessonVideoV1> videoLesson = new ObservableField<>();
    public ObservableField<LessonArticleV1> articleLesson = new ObservableField<>();
    public ObservableField<LessonGraphicV1> graphicLesson = new ObservableField<>();
    public ObservableField<LessonHtmlV1> htmlLesson = new ObservableField<>();
    public ObservableField<LessonPdfV1> pdfLesson = new ObservableField<>();
    public ObservableField<LessonAudioV1> audioLesson = new ObservableField<>();


    public ObservableField<Integer> thumbCount = new ObservableField<>();//点赞数
    public ObservableField<Boolean> isThumb = new ObservableField<>();//是否点赞
    public ObservableField<String> tags = new ObservableField<>();
    public ObservableField<Boolean> isTop = new ObservableField<>();
    public ObservableField<String> lessonId = new ObservableField<>();

    /**
     * Corner radius in pixels, converted from 4 dp once at construction.
     */
    public int thumbRadius;

    public ThumbPresenter thumbHelper = new ThumbPresenter(this);

    public VideoHolder videoHolder = new VideoHolder();

    /**
     * 开始播放
     */
    public class VideoHolder {
        /**
         * Created in the VideoHolder constructor, so openVideo can post to it without a null
         * check.
         */
        public SingleLiveEvent<LessonVideoV1> videoData;

        public VideoHolder() {
            videoData = new SingleLiveEvent<>();
        }
    }

    public ItemActionListener listener;

    public interface ItemActionListener {

        void onTopChanged(String lessonId, boolean top);
    }


    /**
     * Only the six listed subtypes fill the fields; any other _subType leaves lessonId, isThumb,
     * thumbCount, tags and isTop unset, and all lesson fields empty.
     */
    public SpecialItemViewModel(Context context, LessonV1 data, ItemActionListener listener) {
        this.listener = listener;
        thumbRadius = DensityUtil.dp2px(context, 4f);

        subType = data._subType;
        // Each branch reads only the variant that matches subType. isThumb and isTop are true only
        // when the source value is exactly 1.
        if (TextUtils.equals("tplLessonVideoV1", subType)) {
            lessonId.set(data.tplLessonVideoV1.lessonId);
            isThumb.set(data.tplLessonVideoV1.isThumb == 1);
            thumbCount.set(data.tplLessonVideoV1.thumbCount);
            tags.set(joinTags(data.tplLessonVideoV1.tags));
            isTop.set(data.tplLessonVideoV1.isTop == 1);
            videoLesson.set(data.tplLessonVideoV1);
        } else if (TextUtils.equals("tplLessonArticleV1", subType)) {
            lessonId.set(data.tplLessonArticleV1.lessonId);
            isThumb.set(data.tplLessonArticleV1.isThumb == 1);
            thumbCount.set(data.tplLessonArticleV1.thumbCount);
            tags.set(joinTags(data.tplLessonArticleV1.tags));
            isTop.set(data.tplLessonArticleV1.isTop == 1);
            articleLesson.set(data.tplLessonArticleV1);
        } else if (TextUtils.equals("tplLessonGraphicV1", subType)) {
            lessonId.set(data.tplLessonGraphicV1.lessonId);
            isThumb.set(data.tplLessonGraphicV1.isThumb == 1);
            thumbCount.set(data.tplLessonGraphicV1.thumbCount);
            tags.set(joinTags(data.tplLessonGraphicV1.tags));
            isTop.set(data.tplLessonGraphicV1.isTop == 1);
            graphicLesson.set(data.tplLessonGraphicV1);
        } else if (TextUtils.equals("tplLessonHtmlV1", subType)) {
            lessonId.set(data.tplLessonHtmlV1.lessonId);
            isThumb.set(data.tplLessonHtmlV1.isThumb == 1);
            thumbCount.set(data.tplLessonHtmlV1.thumbCount);
            tags.set(joinTags(data.tplLessonHtmlV1.tags));
            isTop.set(data.tplLessonHtmlV1.isTop == 1);
            htmlLesson.set(data.tplLessonHtmlV1);
        } else if (TextUtils.equals("tplLessonPdfV1", subType)) {
            lessonId.set(data.tplLessonPdfV1.lessonId);
            isThumb.set(data.tplLessonPdfV1.isThumb == 1);
            thumbCount.set(data.tplLessonPdfV1.thumbCount);
            tags.set(joinTags(data.tplLessonPdfV1.tags));
            isTop.set(data.tplLessonPdfV1.isTop == 1);
            pdfLesson.set(data.tplLessonPdfV1);
        } else if (TextUtils.equals("tplLessonAudioV1", subType)) {
            lessonId.set(data.tplLessonAudioV1.lessonId);
            isThumb.set(data.tplLessonAudioV1.isThumb == 1);
            thumbCount.set(data.tplLessonAudioV1.thumbCount);
            tags.set(joinTags(data.tplLessonAudioV1.tags));
            isTop.set(data.tplLessonAudioV1.isTop == 1);
            audioLesson.set(data.tplLessonAudioV1);
        }
    }

    /**
     * Joins the tags with single spaces, e.g. ["java", "ui"] builds "java ui " and trim leaves
     * "java ui"; an empty list gives "".
     */
    private String joinTags(List<String> tags) {
        StringBuilder sb = new StringBuilder();
        for (String s : tags) {
            sb.append(s + " ");
        }
        return sb.toString().trim();
    }

    /**
     * Undoes the optimistic removal from toggleThumb when errorCode is COMMON_ERR, the response is
     * null, or ret is 0, by setting isThumb back to true and adding one to the count.
     */
    @Override
    public void onThumbDeleted(ThumbDelV1 thumbDel, ErrorCode errorCode) {
        if (ErrorCode.COMMON_ERR == errorCode || null == thumbDel || 0 == thumbDel.ret) {
            isThumb.set(true);
            thumbCount.set(thumbCount.get() + 1);
        }
    }

    /**
     * Mirror of onThumbDeleted. Under the same three conditions it restores the state from before
     * the add, e.g. a count raised from 5 to 6 drops back to 5.
     */
    @Override
    public void onThumbAdded(ThumbAddV1 thumbAdd, ErrorCode errorCode) {
        if (ErrorCode.COMMON_ERR == errorCode || null == thumbAdd || 0 == thumbAdd.ret) {
            isThumb.set(false);
            thumbCount.set(thumbCount.get() - 1);
        }
    }

    /**
     * Posts the current video lesson to videoData; for items that are not video, this value is
     * null.
     */
    public void openVideo() {
        videoHolder.videoData.setValue(videoLesson.get());
    }

    /**
     * Changes the UI before the request is sent, so the count moves at once, e.g. 5 unthumbed
     * becomes 6 thumbed, and then addThumb runs. The matching ThumbCallback method may later roll
     * the change back.
     */
    public void toggleThumb() {
        if (isThumb.get()) {
            // 取消点赞
            isThumb.set(false);
            thumbCount.set(thumbCount.get() - 1);
            thumbHelper.deleteThumb(lessonId.get());
        } else {
            // 点赞
            isThumb.set(true);
            thumbCount.set(thumbCount.get() + 1);
            thumbHelper.addThumb(lessonId.get());
        }
    }

    /**
     * Sends the current isTop value unchanged, so the listener decides the new state; nothing is
     * sent when no listener was supplied.
     */
    public void notifyTopClick() {
        if (null != listener) {
            listener.onTopChanged(lessonId.get(), isTop.get());
        }
    }

    /**
     * Returns "00:00" when no video lesson is set, which is the case for every other subtype.
     */
    public String getVideoDuration() {
        if (null == videoLesson || null == videoLesson.get()) {
            return "00:00";
        }
        // videoDuration is multiplied by 1000 before DensityUtil.formatTime turns it into the
        // display string.
        return DensityUtil.formatTime(videoLesson.get().videoDuration * 1000);
    }
}
