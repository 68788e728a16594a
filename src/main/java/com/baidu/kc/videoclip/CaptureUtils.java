/*
 * Starts the app's video capture flow from several entry points and arranges for the publish
 * screen to open once a video is chosen. Most entry methods record a numeric source on UgcSdk,
 * build word items from the celebrity lemma, and build a Question from the entry's data. They then
 * call startCaptureWithQuestion. That method clears old publish data, registers a
 * VideoReadyCallBack carrying the entity type, id, question and words, and launches
 * LocalVideoActivity. A second path, reCapture, fetches a video reset from the server and rebuilds
 * the same callback from the response. Pending question items and the loading dialog are shared
 * static state.
 */
package com.baidu.kc.videoclip;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.kc.network.ActivityV1;
import com.baidu.kc.network.ApiException;
import com.baidu.kc.network.Card;
import com.baidu.kc.network.CelebrityInfoV2;
import com.baidu.kc.network.FanQuestionV1;
import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.network.Lemma;
import com.baidu.kc.network.LemmaQuestionItemV1;
import com.baidu.kc.network.LemmaTop;
import com.baidu.kc.network.QuestionItemV1;
import com.baidu.kc.network.VideoResetV1;
import app.rxbus.RxBus;
import com.baidu.kc.videoclip.draft.DraftManager;
import com.baidu.kc.videoclip.local.LocalVideoActivity;
import com.baidu.kc.videoclip.publish.VideoPublishActivity;
import com.baidu.kc.videoclip.publish.WordItem;
import com.baidu.ugc.UgcSdk;
import com.baidu.ugc.api.AppContext;
import com.baidu.ugc.api.CaptureCallback;
import com.baidu.ugc.api.PublishData;
import com.baidu.ugc.api.Question;

import app.log.AppLogger;
import app.toast2.ToastUtil;
import com.baidu.baike.R;
import swan.ui.contextmenu.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class CaptureUtils {
    /**
     * Entity types passed to the publish screen with an entity id; onVideoReset compares the
     * server's entityType against TYPE_QUESTION and TYPE_TOPIC to decide which question fields to
     * keep.
     */
    public static final String TYPE_QUESTION = "question" ;
    public static final  String TYPE_TAG = "tag" ;
    public static final  String TYPE_LESSON = "lesson" ;
    public static final  String TYPE_AVATAR = "avatar" ;
    public static final  String TYPE_TOPIC = "topic" ;
    public static final  String TYPE_FREEDOM = "freedom" ;
    public static final String TYPE_INIT_LESSON = "init_lesson";
    /**
     * Set by startCaptureFromQuestionItem and kept until postPendingSelection or
     * clearPendingSelection runs; being static, a later capture start overwrites an earlier one.
     */
    public static QuestionItemV1 pendingQuestionItem;
    public static LemmaQuestionItemV1 pendingLemmaQuestionItem;

    /**
     * Refers to the dialog from the latest showLoadingDialog call; dismissLoadingDialog nulls it,
     * so a second dismiss does nothing.
     */
    public static LoadingDialog loadingDialog;

    public CaptureUtils() {
    }

    /**
     * The callback is registered before the activity launches so it is in place when a video
     * becomes ready. Constructing VideoReadyCallBack also stores the question on UgcSdk.
     */
    public static void startCaptureWithQuestion(Context context, String entityType, int entityId, Question question, ArrayList<WordItem> wordItems) {
        PublishData.clearData(context);
        UgcSdk.getInstance().setCaptureCallback(new VideoReadyCallBack(question, entityType, entityId, wordItems));
        LocalVideoActivity.launch(context);
    }

    /**
     * Same clear, register and launch sequence, but with the caller's callback; no source is set
     * here.
     */
    public static void startCaptureWithCallback(Context context, CaptureCallback callback) {
        PublishData.clearData(context);
        UgcSdk.getInstance().setCaptureCallback(callback);
        LocalVideoActivity.launch(context);
    }

    /**
     * Does nothing unless the card, the celebrity info and its lemma are all present. The entity
     * is the card's tag id, with no question attached.
     */
    public static void startCaptureFromCard(Context context, CelebrityInfoV2 celebrityInfo, Card card, int source) {
        if (card != null && celebrityInfo != null && celebrityInfo.lemma != null) {
            UgcSdk.setCurrentSource(source);
            ArrayList<WordItem> wordItems = buildWordItems(celebrityInfo.lemma);
            startCaptureWithQuestion(context, TYPE_TAG, card.tagId, null, wordItems);
        }
    }

    /**
     * Uses source 3 and the topic id as entity id. Only the first tail line reaches the Question;
     * the final true argument is used only on this topic path in this file.
     */
    public static void startCaptureFromActivity(Context context, CelebrityInfoV2 celebrityInfo, ActivityV1 activity) {
        if (activity != null && celebrityInfo != null && celebrityInfo.lemma != null) {
            UgcSdk.setCurrentSource(3);
            ArrayList<WordItem> wordItems = buildWordItems(celebrityInfo.lemma);
            TailLines tailLines = new TailLines(activity.tailLine);
            Question question = new Question(activity.topicId, activity.question, activity.headLine, TailLines.firstLineOf(tailLines), true);
            startCaptureWithQuestion(context, TYPE_TOPIC, activity.topicId, question, wordItems);
        }
    }

    /**
     * Source 3 is set even when queueFanQuestionCapture later skips the launch because of a null
     * argument.
     */
    public static void startCaptureFromFanQuestion(Context context, CelebrityInfoV2 celebrityInfo, FanQuestionV1 fanQuestion) {
        UgcSdk.setCurrentSource(3);
        queueFanQuestionCapture(context, celebrityInfo, fanQuestion);
    }

    /**
     * Source 4; null checks and the launch happen in queueLemmaCapture.
     */
    public static void startCaptureFromLemma(Context context, CelebrityInfoV2 celebrityInfo, LemmaQuestionItemV1 lemmaQuestion, LemmaTop lemmaTop) {
        UgcSdk.setCurrentSource(4);
        queueLemmaCapture(context, celebrityInfo, lemmaQuestion, lemmaTop);
    }

    /**
     * Both items are stored before dispatch, so postPendingSelection can publish them later even
     * if the chosen branch launches nothing. questionItem and its _subType must be non-null. An
     * unknown subtype stores the items but starts no capture. On the lemma branch, lemmaItem
     * supplies the question and tplLemmaQuestionV1.lemma supplies an extra lemma.
     */
    public static void startCaptureFromQuestionItem(Context context, CelebrityInfoV2 celebrityInfo, QuestionItemV1 questionItem, LemmaQuestionItemV1 lemmaItem) {
        pendingQuestionItem = questionItem;
        pendingLemmaQuestionItem = lemmaItem;
        if (questionItem._subType.equals("tplActivityV1")) {
            startCaptureFromActivity(context, celebrityInfo, questionItem.tplActivityV1);
        } else if (questionItem._subType.equals("tplFanQuestionV1")) {
            startCaptureFromFanQuestion(context, celebrityInfo, questionItem.tplFanQuestionV1);
        } else if (questionItem._subType.equals("tplLemmaQuestionV1")) {
            startCaptureFromLemma(context, celebrityInfo, lemmaItem, questionItem.tplLemmaQuestionV1.lemma);
        }
    }

    /**
     * Source 7; the entity id is fixed at 1 and no question is attached.
     */
    public static void startFreedomCapture(Context context, CelebrityInfoV2 celebrityInfo) {
        if (celebrityInfo != null && celebrityInfo.lemma != null) {
            UgcSdk.setCurrentSource(7);
            ArrayList<WordItem> wordItems = buildWordItems(celebrityInfo.lemma);
            startCaptureWithQuestion(context, TYPE_FREEDOM, 1, null, wordItems);
        }
    }

    /**
     * Returns a one-element list that uses the lemma title for both text fields. lemma must be
     * non-null; every caller checks celebrityInfo.lemma first.
     */
    public static ArrayList<WordItem> buildWordItems(Lemma lemma) {
        ArrayList<WordItem> wordItems = new ArrayList<>();
        wordItems.add(new WordItem(lemma.lemmaId, lemma.lemmaTitle, lemma.lemmaTitle, 1, true));
        return wordItems;
    }

    /**
     * Source 5 is shared by this method and startCaptureFromLemmaSource.
     */
    public static void startCaptureFromFanQuestionSource(Context context, CelebrityInfoV2 celebrityInfo, FanQuestionV1 fanQuestion) {
        UgcSdk.setCurrentSource(5);
        queueFanQuestionCapture(context, celebrityInfo, fanQuestion);
    }

    public static void startCaptureFromLemmaSource(Context context, CelebrityInfoV2 celebrityInfo, LemmaQuestionItemV1 lemmaQuestion, LemmaTop lemmaTop) {
        UgcSdk.setCurrentSource(5);
        queueLemmaCapture(context, celebrityInfo, lemmaQuestion, lemmaTop);
    }

    /**
     * Source 9, lesson type, entity id fixed at 1.
     */
    public static void startLessonCapture(Context context, CelebrityInfoV2 celebrityInfo) {
        if (celebrityInfo != null && celebrityInfo.lemma != null) {
            UgcSdk.setCurrentSource(9);
            ArrayList<WordItem> wordItems = buildWordItems(celebrityInfo.lemma);
            startCaptureWithQuestion(context, TYPE_LESSON, 1, null, wordItems);
        }
    }

    /**
     * Source 10, init-lesson type, entity id fixed at 1.
     */
    public static void startInitLessonCapture(Context context, CelebrityInfoV2 celebrityInfo) {
        if (celebrityInfo != null && celebrityInfo.lemma != null) {
            UgcSdk.setCurrentSource(10);
            ArrayList<WordItem> wordItems = buildWordItems(celebrityInfo.lemma);
            startCaptureWithQuestion(context, TYPE_INIT_LESSON, 1, null, wordItems);
        }
    }

    /**
     * Source 11, then the caller's callback replaces any earlier one.
     */
    public static void startCallbackCaptureSource(Context context, CaptureCallback callback) {
        UgcSdk.setCurrentSource(11);
        startCaptureWithCallback(context, callback);
    }

    /**
     * The question id serves as both the entity id and the Question id. Only the first tail line
     * is kept.
     */
    public static void queueFanQuestionCapture(Context context, CelebrityInfoV2 celebrityInfo, FanQuestionV1 fanQuestion) {
        if (fanQuestion != null && celebrityInfo != null && celebrityInfo.lemma != null) {
            ArrayList<WordItem> wordItems = buildWordItems(celebrityInfo.lemma);
            TailLines tailLines = new TailLines(fanQuestion.tailLine);
            Question question = new Question(fanQuestion.questionId, fanQuestion.question, fanQuestion.headLine, TailLines.firstLineOf(tailLines));
            startCaptureWithQuestion(context, TYPE_QUESTION, fanQuestion.questionId, question, wordItems);
        }
    }

    /**
     * lemmaTop is appended only when its id differs from the celebrity lemma. With a celebrity
     * lemma of 100 and lemmaTop 100, the list keeps one item; with lemmaTop 200, it becomes [100,
     * 200].
     */
    public static void queueLemmaCapture(Context context, CelebrityInfoV2 celebrityInfo, LemmaQuestionItemV1 lemmaQuestion, LemmaTop lemmaTop) {
        if (lemmaQuestion != null && celebrityInfo != null && celebrityInfo.lemma != null) {
            ArrayList<WordItem> wordItems = buildWordItems(celebrityInfo.lemma);
            if (lemmaTop != null && !containsLemma(lemmaTop.lemmaId, wordItems)) {
                wordItems.add(new WordItem(lemmaTop.lemmaId, lemmaTop.lemmaTitle, lemmaTop.lemmaTitle, 1, true));
            }
            TailLines tailLines = new TailLines(lemmaQuestion.tailLine);
            Question question = new Question(lemmaQuestion.questionId, lemmaQuestion.question, lemmaQuestion.headLine, TailLines.firstLineOf(tailLines));
            startCaptureWithQuestion(context, TYPE_QUESTION, lemmaQuestion.questionId, question, wordItems);
        }
    }

    // A missing list counts as already containing the lemma, so nothing gets added to it.
    public static boolean containsLemma(long lemmaId, List<WordItem> wordItems) {
        if (wordItems == null) {
            return true;
        }
        if (wordItems.size() > 0) {
            for (WordItem wordItem : wordItems) {
                if (wordItem.getLemmaId() == lemmaId) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void startRecaptureFromDraft(Context context, long videoId) {
        UgcSdk.setCurrentSource(8);
        reCapture(context, videoId);
    }

    public static void startRecaptureFromPublish(Context context, long videoId) {
        UgcSdk.setCurrentSource(6);
        reCapture(context, videoId);
    }

    /**
     * A null context is only logged. A video still uploading gets a toast and no request.
     * Otherwise the video id is stored on UgcSdk and a non-cancellable dialog is shown before the
     * reset request.
     */
    public static void reCapture(Context context, long videoId) {
        if (context == null) {
            AppLogger.error("reCapture context is null");
            return;
        }
        if (DraftManager.getInstance().isUploading(videoId)) {
            ToastUtil.show(context, R.string.video_uploading);
        } else {
            UgcSdk.getInstance().setVideoId(videoId);
            showLoadingDialog(context, R.string.loading_txt, false);
            // The dialog shown above is dismissed in onVideoReset or onVideoResetFailed.
            HttpHelper.request(HttpHelper.api().videoResetV1(videoId),
                    resetV1 -> onVideoReset(context, resetV1),
                    apiException -> onVideoResetFailed(context, apiException));
        }
    }

    /**
     * Holds the publishing context fixed at capture start. Its constructor also replaces the SDK's
     * current question, even if the instance is never registered.
     */
    private static class VideoReadyCallBack implements CaptureCallback {
        public Question question;
        public String entityType;
        public int entityId;
        public ArrayList<WordItem> wordItems;

        public VideoReadyCallBack(Question question, String entityType, int entityId, ArrayList<WordItem> wordItems) {
            this.question = question;
            this.entityType = entityType;
            this.entityId = entityId;
            this.wordItems = wordItems;
            UgcSdk.getInstance().setQuestion(question);
        }

        @Override
        public void onVideoReady(Context context, String videoPath) {
            if (context != null) {
                String sessionId = AppContext.getSessionId();
                // An empty or null entityType opens the generic publish intent without entity,
                // question or words. Within this file that can only come from a reset response.
                if (TextUtils.isEmpty(entityType)) {
                    context.startActivity(VideoPublishActivity.createOtherIntent(context, videoPath, sessionId));
                } else {
                    context.startActivity(VideoPublishActivity.createIntent(context, videoPath, sessionId, entityType, entityId, question, wordItems));
                }
            }
        }
    }

    /**
     * Posts only when at least one item is pending, on RxBus key 4001. It then clears both fields,
     * so each selection is posted at most once.
     */
    public static void postPendingSelection() {
        if (pendingQuestionItem != null || pendingLemmaQuestionItem != null) {
            PendingSelection selection = new PendingSelection();
            selection.questionItem = pendingQuestionItem;
            selection.lemmaQuestionItem = pendingLemmaQuestionItem;
            RxBus.getInstance().postWithKey(4001, selection);
            clearPendingSelection();
        }
    }

    public static void clearPendingSelection() {
        pendingQuestionItem = null;
        pendingLemmaQuestionItem = null;
    }

    /**
     * Delegates to DraftManager with the same entity type and id pairing used for capture.
     */
    public static boolean hasDraft(String entityType, long entityId) {
        return DraftManager.getInstance().hasDraft(entityType, entityId);
    }

    /**
     * Keeps the first two entries of a tail-line list, with "" for any missing entry. For example,
     * ["a"] gives firstLine "a" and secondLine "". A null list gives two empty strings. Only
     * firstLine is read in this file.
     */
    private static class TailLines {
        public String firstLine;
        public String secondLine;

        public TailLines(List<String> data) {
            firstLine = "";
            secondLine = "";
            if (data != null) {
                if (data.size() > 1) {
                    firstLine = data.get(0);
                    secondLine = data.get(1);
                } else if (data.size() == 1) {
                    firstLine = data.get(0);
                }
            }
        }

        /**
         * Callers always pass a freshly built instance, so the argument is never null here.
         */
        public static String firstLineOf(TailLines tailLines) {
            return tailLines.firstLine;
        }
    }

    /**
     * Builds a new dialog on every call and keeps it in the static field for dismissLoadingDialog.
     */
    public static void showLoadingDialog(Context context, int messageResId, boolean cancellable) {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(cancellable);
        loadingDialog.setMessageResource(messageResId);
        loadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The dialog is dismissed first, so it closes even when the status is rejected. Publish data
     * is cleared only after the status passes. Questions keep title, headline and first tail line;
     * topics keep the title only; other types keep just the id.
     */
    private static void onVideoReset(Context context, VideoResetV1 resetV1) {
        dismissLoadingDialog();
        if (!isUploadableStatus(resetV1.questionStatus)) {
            ToastUtil.show(context, R.string.cannot_reupload);
            return;
        }
        PublishData.clearData(context);
        TailLines tailLines = new TailLines(resetV1.tailLine);
        Question question;
        if (TYPE_QUESTION.equals(resetV1.entityType)) {
            question = new Question(resetV1.entityId, resetV1.title, resetV1.headLine, TailLines.firstLineOf(tailLines));
        } else if (TYPE_TOPIC.equals(resetV1.entityType)) {
            question = new Question(resetV1.entityId, resetV1.title, "", "");
        } else {
            question = new Question(resetV1.entityId, "", "", "");
        }
        ArrayList<WordItem> wordItems = new ArrayList<>();
        // lemmaList must be non-null; an empty list yields no word items. Here each item's second
        // text is the baidu_baike string, unlike buildWordItems, which repeats the title.
        if (resetV1.lemmaList.size() > 0) {
            String baiDuBaiKe = context.getString(R.string.baidu_baike);
            for (Lemma lemma : resetV1.lemmaList) {
                wordItems.add(new WordItem(lemma.lemmaId, baiDuBaiKe, lemma.lemmaTitle, 1, true));
            }
        }
        // Rebuilds the capture callback from the response, so publishing after re-selection reuses
        // the server's entity type and id.
        UgcSdk.getInstance().setCaptureCallback(new VideoReadyCallBack(question, resetV1.entityType, resetV1.entityId, wordItems));
        LocalVideoActivity.launch(context);
    }

    /**
     * Closes the dialog, shows a generic failure toast, and logs the error code at debug level.
     */
    private static void onVideoResetFailed(Context context, ApiException apiException) {
        dismissLoadingDialog();
        ToastUtil.show(context, R.string.failed_get_videoreset);
        AppLogger.debug("failed to get videoReset " + apiException.getErrorCode());
    }

    /**
     * Statuses 0, 1, 4, 5 and 7 allow re-upload. Any other value, such as 3, returns false, and
     * onVideoReset then shows cannot_reupload.
     */
    public static boolean isUploadableStatus(int status) {
        return status == 4 || status == 7 || status == 1 || status == 5 || status == 0;
    }
}
