/*
 * Builds one lesson card for the profile list. On construction it fits the cover into a 218x248 dp
 * box, joins the lesson's tags into one string, and fills in the review-failure text and whether
 * it is shown. The bound delClick and playVideo commands call companion functions that act through
 * the parent ProfileViewModel. Playback opens the video detail screen with the lesson's URLs.
 * Delete first raises a confirm dialog through dialogEvent, and confirming posts this item to
 * lessonRemove. The cover size is computed once, in init, so changing videoWidth or videoHeight
 * later does not update coverWidth or coverHeight.
 */
package com.baidu.eureka.page.profile.lesson

import android.view.View
import androidx.databinding.ObservableField
import app.profile.DialogViewModel
import app.imagedetail.VideoDetailFragment
import com.baidu.baike.R
import com.baidu.eureka.page.profile.ProfileViewModel
import app.storage.StringUtils
import app.storage.dpToPx
import com.baidu.kc.framework.base.ItemViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import com.baidu.kc.network.CardLesson
import com.baidu.kc.network.CardLessonTag
import app.player.clarity.DensityUtil
import java.io.Serializable

class LessonViewModel constructor(viewModel: ProfileViewModel,
                                  cardLesson: CardLesson,
                                  videoWidth: Int,
                                  videoHeight: Int)
    : ItemViewModel<ProfileViewModel>(viewModel), Serializable {

    var cardLesson: CardLesson = cardLesson
    /**
     * When either dimension is zero at construction, initData replaces both with the box size in
     * pixels.
     */
    var videoWidth: Int = videoWidth
    var videoHeight: Int = videoHeight

    /**
     * 卡片宽度
     */
    var coverWidth: Int = 0
    /**
     * 卡片高度
     */
    var coverHeight: Int = 0

    /**
     * Corner radius, converted from 4 dp to pixels once at construction.
     */
    var radius: ObservableField<Int> = ObservableField(4.dpToPx())

    var tagStr: ObservableField<String> = ObservableField()

    /**
     * 审核不通过原因
     */
    var reason: ObservableField<String> = ObservableField()
    /**
     * Holds View.GONE or View.VISIBLE, as chosen by checkReasonVisible.
     */
    var reasonVisibility: ObservableField<Int> = ObservableField()

    /**
     * 点击事件
     */
    var delClick: BindingCommand<Any> = BindingCommand(BindingAction { showDeleteConfirm(viewModel, this) })

    /**
     * 视频播放事件
     */
    var playVideo: BindingCommand<Any> = BindingCommand(BindingAction { startVideo(viewModel, this) })

    /**
     * This block comes after the property initializers, so tagStr, reason and reasonVisibility
     * already exist when it calls set on them. Moving it above those declarations would leave them
     * null here.
     */
    init {
        initData()
        checkReasonVisible(cardLesson.reason)
    }

    /**
     * 计算图片大小
     */
    private fun initData() {
        var maxWidth = DensityUtil.dp2px(viewModel.getApplication(), 218f)
        var maxHeight = DensityUtil.dp2px(viewModel.getApplication(), 248f)
        // With no usable size, the video is treated as box-shaped, so the cover fills the whole
        // 218x248 dp box.
        if (videoWidth == 0 || videoHeight == 0) {
            videoWidth = maxWidth
            videoHeight = maxHeight
        }
        // Fit the video into the box, keeping the side that reaches the box first at its maximum. For example, a
        // 1920x1080 video in a 654x744 px box (218x248 dp at density 3) gets width 654 and height
        // 1080/1920*654 = 367.
        if (videoWidth.toLong() * maxHeight >= videoHeight.toLong() * maxWidth) {
            maxHeight = (videoHeight * 1f / videoWidth * maxWidth).toInt()
        } else {
            maxWidth = (videoWidth * 1f / videoHeight * maxHeight).toInt()
        }
        tagStr.set(parseTags(cardLesson.contentTags))
        this.coverWidth = maxWidth
        this.coverHeight = maxHeight
    }

    private fun parseTags(tags: List<CardLessonTag>): String {
        val builder = StringBuilder()
        for (cardLessonTag in tags) {
            builder.append(cardLessonTag.name + " ")
        }
        // The trim drops the space appended after the last tag, so tags "a" and "b" give "a b". An
        // empty list gives an empty string.
        return builder.toString().trim { it <= ' ' }
    }

    /**
     * 判断是否需要显示审核原因
     */
    private fun checkReasonVisible(reasonStr: String?) {
        // The text is set even when reasonStr is null or blank. Only reasonVisibility decides
        // whether it appears.
        reason.set(viewModel.getString(R.string.profile_verify_failed, reasonStr));
        if (StringUtils.isBlankTrimmed(reasonStr, true)) {
            reasonVisibility.set(View.GONE);
        } else {
            reasonVisibility.set(View.VISIBLE);
        }
    }

    companion object {

        @JvmStatic
        fun startVideo(profileViewModel: ProfileViewModel, lessonViewModel: LessonViewModel) {
            with(lessonViewModel.cardLesson) {
                // mp4PlayUrl and srcUrl are read from the lesson's cardLesson.
                VideoDetailFragment.launch(profileViewModel.getApplication(), mp4PlayUrl, srcUrl)
            }
        }

        @JvmStatic
        fun showDeleteConfirm(profileViewModel: ProfileViewModel, lesson: LessonViewModel) {
            // While the status is not editable, only a tip toast is shown and no dialog is raised.
            if (!profileViewModel.getStatusEditable()) {
                profileViewModel.showToast(R.string.profile_verify_tips)
                return
            }
            with(DialogViewModel()) {
                content = profileViewModel.getString(R.string.profile_delete_confirm)
                title = profileViewModel.getString(R.string.profile_delete_confirm_tips)
                callback = DeleteConfirmListener(profileViewModel, lesson)
                // Assigning the value hands the dialog to whoever observes dialogEvent. Note that
                // content gets the confirm string and title gets the tips string.
                profileViewModel.uc.dialogEvent.value = this
            }
        }

    }

    class DeleteConfirmListener(private val profileViewModel: ProfileViewModel,
                                private val lessonViewModel: LessonViewModel) : DialogViewModel.Callback {
        override fun onConfirm() {
            // Confirming only posts this item as an event. The actual removal is left to whoever
            // observes lessonRemove.
            profileViewModel.uc.lessonRemove.value = lessonViewModel
        }
    }
}
