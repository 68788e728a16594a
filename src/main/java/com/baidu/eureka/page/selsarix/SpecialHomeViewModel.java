/*
 * Backs the special entry page: card details (avatar, expertise, achievements, editability) and a
 * tag-filtered, paged list of lessons. Requests go through a LessonPresenter built with this view
 * model as its LessonCallback. Answers come back in onCardInfo, onLessonList and onSetLessonTop,
 * which turn them into bound ObservableFields or one-shot SingleLiveEvents. events.selectedTag
 * acts as the shared record of the chosen tag: tagSelectCommand writes it before loading, and
 * forced reloads, pinning and failure handling read it back. Bus events 6000 and 6001 adjust
 * editability and request a scroll back, and bindCardInfo itself posts the audit tip type under
 * key 6000.
 */
package com.baidu.eureka.page.selsarix;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import androidx.annotation.NonNull;

import com.baidu.baike.R;
import com.baidu.eureka.page.selsarix.special.SpecialItemViewModel;
import com.baidu.eureka.page.selsarix.special.SpecialTipView;
import com.baidu.eureka.page.detail.ImgDetailActivity;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.network.CardAchievement;
import com.baidu.kc.network.CardExpertise;
import com.baidu.kc.network.CardInfo;
import com.baidu.kc.network.CardInfoV1;
import com.baidu.kc.network.ContentTagListV1;
import com.baidu.kc.network.ErrorCode;
import com.baidu.kc.network.LessonListV1;
import com.baidu.kc.network.LessonV1;
import com.baidu.kc.network.SetLessonTopV1;

import app.imagedetail.VideoDetailFragment;
import app.selsarix.special.adapter.LessonCallback;
import app.selsarix.special.adapter.LessonPresenter;
import lib.core.feature.main.router.ActionDispatcher;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.livedata.SingleLiveEvent;
import app.player.clarity.DensityUtil;
import app.rxbus.RxBus;
import app.rxbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * @file:com.baidu.eureka.page.selsarix.SpecialHomeViewModel.java
 * @desc: 词条页 特型卡片信息、上课内容标签及内容
 */
public class SpecialHomeViewModel extends BaseViewModel implements LessonCallback {
    /**
     * Besides feeding the view, selectedTag and tagList are read back in this class with getValue
     * as current state.
     */
    public class SpecialUiEvents {
        /**
         * 上课结果：包括数据、是不是刷新、是否有更多数据、结果码
         */
        public SingleLiveEvent<LessonsResult> lessonsResult = new SingleLiveEvent<>();

        /**
         * 错误码
         */
        public SingleLiveEvent<ErrorCode> errorCode = new SingleLiveEvent<>();

        /**
         * 上课内容标签
         */
        public SingleLiveEvent<ContentTagListV1> tagList = new SingleLiveEvent<>();

        /**
         * 选择标签
         */
        public SingleLiveEvent<String> selectedTag = new SingleLiveEvent<>();

        /**
         * 取消标签选择
         */
        public SingleLiveEvent<Object> tagsCleared = new SingleLiveEvent<>();

        /**
         * 成就内容
         */
        public SingleLiveEvent<Object> achievementsCleared = new SingleLiveEvent<>();

        /**
         * Posted by backCommand.
         */
        public SingleLiveEvent<Object> scrollRequest = new SingleLiveEvent<>();

        /**
         * Posted when bus event 6001 arrives.
         */
        public SingleLiveEvent<Object> backRequest = new SingleLiveEvent<>();


        /**
         * item的tag的点击
         */
        public SingleLiveEvent<TagClickEvent> tagItemClick = new SingleLiveEvent<>();

        /**
         * 置顶事件
         */
        public SingleLiveEvent<LessonTopEvent> lessonTopSet = new SingleLiveEvent<>();
    }

    /**
     * 上课结果
     * items 列表数据
     * refresh 是否为刷新
     * hasMore 是否有更多数据
     */
    public class LessonsResult {
        public List<SpecialItemViewModel> items;
        public boolean refresh;
        public boolean hasMore;
        /**
         * SUCCESS for a shown page, the failure code passed to onLessonList otherwise, or null for
         * the reset placeholder.
         */
        public ErrorCode errorCode;
        /**
         * True only for the placeholder that tagSelectCommand posts before a new tag loads.
         */
        public boolean reset;

        /**
         * Builds a result that is not a reset.
         */
        public LessonsResult(List<SpecialItemViewModel> items, boolean refresh, boolean hasMore, ErrorCode errorCode) {
            this(items, refresh, hasMore, errorCode, false);
        }

        public LessonsResult(List<SpecialItemViewModel> items, boolean refresh, boolean hasMore, ErrorCode errorCode, boolean reset) {
            this.items = items;
            this.refresh = refresh;
            this.hasMore = hasMore;
            this.errorCode = errorCode;
            this.reset = reset;
        }
    }

    /**
     * Carries a tag tap, reported by a list item through onTopChanged, on to the view.
     */
    public class TagClickEvent {
        public String tagName;
        public boolean selected;
        public TagClickEvent(String tagName, boolean selected) {
            this.tagName = tagName;
            this.selected = selected;
        }
    }

    public SpecialUiEvents events = new SpecialUiEvents();

    /**
     * 4dp converted to pixels once, when the view model is constructed.
     */
    public final int cornerRadius;
    public SpecialHomeViewModel(@NonNull Application application) {
        super(application);
        cornerRadius = DensityUtil.dp2px(application.getApplicationContext(), 4.0F);
    }

    /**
     * lessonListV1 must be non-null; onLessonList checks it first. The tag list is posted even
     * when the lesson list is null.
     */
    private void showLessons(LessonListV1 lessonListV1, boolean refresh, ErrorCode errorCode) {
        // 内容标签列表
        events.tagList.setValue(lessonListV1.contentTagList);

        // A null list posts a result with no items and hasMore false.
        if (lessonListV1.list != null) {
            List<SpecialItemViewModel> items = new ArrayList<>();
            // Items keep server order with tplLessonSecondV1 entries dropped, so a page of 10 that
            // holds 2 such entries yields 8 items.
            for (LessonV1 lessonV1 : lessonListV1.list) {
                // tplLessonSecondV1 类型不展示
                if (TextUtils.equals("tplLessonSecondV1", lessonV1._subType)) {
                    continue;
                }
                // Each item gets its own listener, which forwards tag taps as a TagClickEvent.
                items.add(new SpecialItemViewModel(getApplication().getApplicationContext(), lessonV1, new SpecialItemViewModel.ItemActionListener() {
                    @Override
                    public void onTopChanged(String tag, boolean selected) {
                        events.tagItemClick.setValue(new TagClickEvent(tag, selected));
                    }
                }));
            }
            // hasMore is true only when the server sends exactly 1.
            events.lessonsResult.setValue(new LessonsResult(items, refresh, lessonListV1.hasMore == 1, errorCode));
        } else {
            events.lessonsResult.setValue(new LessonsResult(null, refresh, false, errorCode));
        }
    }

    /**
     * The non-forced counterpart of forceReloadCurrentTag; it runs after a successful pin in the
     * all-lessons view.
     */
    private void reloadCurrentTag() {
        presenter.loadLessons(events.selectedTag.getValue(), false);
    }

    /**
     * Presenter answers arrive through the LessonCallback methods below.
     */
    public LessonPresenter presenter = new LessonPresenter(this);
    //region lifecycle
    public void reloadAll() {
        // Loads the lessons with an empty tag but leaves selectedTag untouched, so later reloads
        // of the current tag still use the earlier selection.
        presenter.loadCardInfo();

        presenter.loadLessons("", false);
    }

    public void forceReloadCurrentTag() {
        // selectedTag is null until a tag is chosen, so in that case the presenter receives null
        // rather than the empty string that reloadAll passes.
        presenter.loadLessons(events.selectedTag.getValue(), true);
    }

    public void setLessonTop(String lessonId, String lessonType) {
        presenter.setLessonTop(lessonId, lessonType);
    }
    //endregion

    //region presenter callback
    @Override
    public void onCardInfo(CardInfoV1 cardInfo, ErrorCode errorCode) {
        // Card fields are bound only on full success, while the error code is posted in every
        // case, SUCCESS included.
        if (errorCode == ErrorCode.SUCCESS && cardInfo != null && cardInfo.cardInfo != null) {
            bindCardInfo(cardInfo);
        }

        events.errorCode.setValue(errorCode);
    }

    @Override
    public void onLessonList(LessonListV1 lessonListV1, boolean refresh, ErrorCode errorCode) {
        if (errorCode == ErrorCode.SUCCESS
                && lessonListV1 != null) {
            showLessons(lessonListV1, refresh, ErrorCode.SUCCESS);
        } else {
            // On failure the cached tag list is posted again with the stored tag marked as
            // selected, and the list result carries no items, refresh false and the failure code.
            ContentTagListV1 data = events.tagList.getValue();
            if (data != null) {
                data.selectedTagName = events.selectedTag.getValue();
                events.tagList.setValue(data);
            }
            events.lessonsResult.setValue(new LessonsResult(null, false, false, errorCode));
        }
    }

    @Override
    public void onSetLessonTop(SetLessonTopV1 lessonTopV1, String lessonId, String lessonType, ErrorCode errorCode) {
        // Any failure is dropped without posting anything.
        if (errorCode == ErrorCode.SUCCESS && lessonTopV1 != null) {
            // A non-empty tag other than the "all" label lets the view pin the lesson in place
            // through LessonTopEvent; the "all" label, an empty tag or a null tag reload the list
            // instead.
            if (!getString(R.string.selsarix_special_tag_all).equals(events.selectedTag.getValue())
                    && !TextUtils.isEmpty(events.selectedTag.getValue())) {
                // 标签内容中置顶
                events.lessonTopSet.setValue(new LessonTopEvent(lessonId, lessonType));
            } else {
                // 列表重新加载
                reloadCurrentTag();
            }
        }
    }


    public class LessonTopEvent {
        public String lessonId;
        public String lessonType;
        public LessonTopEvent(String lessonId, String lessonType) {
            this.lessonId = lessonId;
            this.lessonType = lessonType;
        }
    }
    //endregion

    //region eventbus
    @Override
    public void registerRxBus() {
        RxBus.getInstance().register(this);
    }

    @Override
    public void removeRxBus() {
        RxBus.getInstance().unregister(this);
    }

    //endregion
    @Subscribe(eventKey = 6001)
    public void scroll2Begin() {
        // Bus event 6001 becomes a backRequest for the view.
        events.backRequest.call();
    }

    @Subscribe(eventKey = 6000)
    public void updateCanEditCardOf(SpecialTipView.TipType type) {
        // Only AUTH_SUBMIT changes state, turning editing off; every other tip type leaves
        // editable as it is.
        switch (type) {
            case AUTH_SUBMIT:
                // 已提交审核，暂不可编辑
                editable.set(false);
                break;
            default:
                break;
        }
    }

    //region data binding

    /**
     * 数据
     */
    public ObservableField<CardInfo> cardInfo = new ObservableField<>();

    /**
     * Set only when at least one non-empty expertise name exists, so a card without any keeps the
     * previous text.
     */
    public ObservableField<String> expertiseText = new ObservableField<>();
    public ObservableField<String> achievementText = new ObservableField<>();
    /**
     * Starts true; bindCardInfo sets it from the audit status, and bus event AUTH_SUBMIT clears
     * it.
     */
    public ObservableField<Boolean> editable = new ObservableField<>(true);

    /**
     * Posts scrollRequest, not backRequest; backRequest comes only from bus event 6001.
     */
    public BindingCommand backCommand = new BindingCommand<>(() -> events.scrollRequest.call());

    /**
     * Only posts tagsCleared; no request is sent from here.
     */
    public BindingCommand retryCommand = new BindingCommand<>(() -> {
        events.tagsCleared.call();
    });

    /**
     * 选择tag
     */
    public BindingCommand<String> tagSelectCommand = new BindingCommand<>((s) -> {
        // Order matters: the reset result clears the list first, and selectedTag must be stored
        // before loading, because reloadCurrentTag and onLessonList read it later.
        events.lessonsResult.setValue(new LessonsResult(null, false, false, null, true));
        events.selectedTag.setValue(s);
        presenter.loadLessons(s, false);
    });

    /**
     * 编辑卡片点击：有审核中的版本时提示，否则进入编辑
     */
    public BindingCommand editCommand = new BindingCommand<>(() -> {
        if (editable.get()) {
            ActionDispatcher.INSTANCE.dispatch(getApplication(), 1002);
        } else {
            showToast("有正在审核的版本，审核通过后可编辑");
        }
    });

    /**
     * 点击头像，查看图片、播放视频
     */
    public BindingCommand avatarClickCommand = new BindingCommand<>(() -> {
        if (cardInfo.get() != null) {
            CardInfo cardInfoInner = cardInfo.get();
            if (cardInfoInner != null && cardInfoInner.avatar != null) {
                // A video takes priority: an mp4 URL plays even when srcUrl is also set, and with
                // neither URL a tap does nothing.
                if (!TextUtils.isEmpty(cardInfoInner.avatar.mp4PlayUrl)) {
                    // 是视频则播放视频
                    VideoDetailFragment.launch(getApplication(), cardInfoInner.avatar.mp4PlayUrl, cardInfoInner.avatar.videoSrcUrl);
                } else if (!TextUtils.isEmpty(cardInfoInner.avatar.srcUrl)) {
                    // 是图片
                    ArrayList<String> images = new ArrayList<>();
                    images.add(cardInfoInner.avatar.srcUrl);
                    // Opens a one-image list at index 0.
                    ImgDetailActivity.startWithUrls(getApplication(), images, 0);
                }
            }
        }
    });

    /**
     * Reached only from onCardInfo after SUCCESS with a non-null cardInfo, so v1.cardInfo is
     * non-null here.
     */
    private void bindCardInfo(CardInfoV1 v1) {
        CardInfo info = v1.cardInfo;
        cardInfo.set(info);
        // 擅长领域和个人成就
        if (info.expertise != null) {
            StringBuilder sb = new StringBuilder();
            // Joins non-empty names with ", "; for example, names A, empty and B give "A, B".
            for (int i = 0; i < info.expertise.size(); i++) {
                CardExpertise expertise = info.expertise.get(i);
                if (expertise != null && !TextUtils.isEmpty(expertise.name)) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(expertise.name);
                }
            }
            if (sb.length() > 0) {
                expertiseText.set(sb.toString());
            }
        }

        if (info.achievement != null) {
            StringBuilder sb = new StringBuilder();
            // Joins non-empty descriptions one per line; like expertise, a list with no usable
            // entry leaves the old text.
            for (int i = 0; i < info.achievement.size(); i++) {
                CardAchievement achievement = info.achievement.get(i);
                if (achievement != null && !TextUtils.isEmpty(achievement.desc)) {
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append(achievement.desc);
                }
            }
            if (sb.length() > 0) {
                // achievementsCleared is posted just before the new text is set, and only when
                // there is text to show.
                events.achievementsCleared.call();
                achievementText.set(sb.toString());
            }
        }

        // Without auditInfo, both editable and the tip stay as they were.
        if (v1.auditInfo != null) {
            SpecialTipView.TipType tipType = SpecialTipView.TipType.NONE;
            // Status 1 locks editing with AUTH_ING, 2 unlocks it with AUTH_FAILED, and any other
            // value unlocks it and keeps NONE.
            switch (v1.auditInfo.status) {
                case 1: // 审核中
                    tipType = SpecialTipView.TipType.AUTH_ING;
                    editable.set(false);
                    break;
                case 2: // 已拒绝
                    tipType = SpecialTipView.TipType.AUTH_FAILED;
                    editable.set(true);
                    break;
                default:
                    // 其他状态：不需要tips且可编辑
                    editable.set(true);
                    break;
            }
            // The chosen tip type, NONE included, goes out on bus key 6000, the same key that
            // updateCanEditCardOf subscribes to.
            RxBus.getInstance().postWithKey(6000, tipType);
        }
    }
    //endregion


}
