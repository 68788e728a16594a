/*
 * Drives an editor screen for a card's cover image and video. initData loads a CardAvatar into
 * observable fields, and the check methods derive which image, placeholder and reason views are
 * visible from the upload status and URLs. Picking a picture stores its bytes and uploads them,
 * and the upload callback writes the returned source and URL back into the same CardAvatar. Saving
 * goes through rightTextOnClick, which blocks while an upload is running or has failed and
 * otherwise emits the CardAvatar on avatarEvent. Back presses ask for confirmation through
 * dialogEvent.
 */
package com.baidu.eureka.page.profile

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.baidu.baike.R
import app.account2.AuthRequestManager
import com.baidu.eureka.page.album.preview.PreviewFragment
import app.imagedetail.VideoDetailFragment
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel
import com.baidu.kc.framework.binding.command.BindingCommand
import app.livedata.SingleLiveEvent
import com.baidu.kc.network.CardAvatar
import com.baidu.kc.network.UploadPicV1
import app.storage.dpToPx
import app.profile.DialogViewModel

/**
 * Common Cover And Video ViewModel
 */
class AvatarViewModel(application: Application) : ToolbarViewModel<BaseModel>(application) {

    var cardAvatar = ObservableField<CardAvatar>()
    var avatarImg = ObservableField<String>()
    var radius = ObservableField<Int>(dpToPx(4))
    var avatarVideo = ObservableField<String>()
    var avatarImgShow = ObservableField<Boolean>(true)
    var avatarImgEmptyShow = ObservableField<Boolean>(true)
    var avatarVideoEmptyShow = ObservableField<Boolean>(true)
    var avatarVideoShow = ObservableField<Boolean>(true)
    var imgReasonEmpty = ObservableField<Boolean>(true)
    var videoReasonEmpty = ObservableField<Boolean>(true)
    /**
     * Holds one of the companion constants. Any value other than idle hides both the image and its
     * empty placeholder.
     */
    var imgUploadStatus = ObservableField<Int>(STATUS_IDLE)
    var videoUploadStatus = ObservableField<Int>(STATUS_IDLE)

    /**
     * Bytes of the last picked picture, kept so uploadImg can retry the same picture after a
     * failure. Null until picSelectCallback runs.
     */
    var mByte: ByteArray? = null

    var uc = UIChangeObservable()

    private fun checkAvatarImgShow() {
        // Three cases. Idle with an empty avatarImg shows only the placeholder, idle with a URL
        // shows only the image, and uploading or failed shows neither.
        if (imgUploadStatus.get() != STATUS_IDLE) {
            avatarImgShow.set(false)
            avatarImgEmptyShow.set(false)
        } else if (!TextUtils.isEmpty(avatarImg.get())) {
            avatarImgShow.set(true)
            avatarImgEmptyShow.set(false)
        } else {
            avatarImgShow.set(false)
            avatarImgEmptyShow.set(true)
        }

        checkCoverReasonEmpty()
    }

    private fun checkAvatarShow() {
        if (videoUploadStatus.get() != STATUS_IDLE) {
            avatarVideoShow.set(false)
            avatarVideoEmptyShow.set(false)
        } else if (!TextUtils.isEmpty(avatarVideo.get())) {
            avatarVideoShow.set(true)
            avatarVideoEmptyShow.set(false)
        } else {
            avatarVideoShow.set(false)
            avatarVideoEmptyShow.set(true)
        }

        checkVideoReasonEmpty()
    }

    private fun checkCoverReasonEmpty() {
        // A reason counts only if cardAvatar is set and its coverReason is non-empty. A null card
        // leaves imgReasonEmpty true.
        cardAvatar.get()?.let {
            if (!TextUtils.isEmpty(it.coverReason)) {
                imgReasonEmpty.set(false)
                return
            }
        }
        imgReasonEmpty.set(true)
    }

    private fun checkVideoReasonEmpty() {
        cardAvatar.get()?.let {
            if (!TextUtils.isEmpty(it.videoReason)) {
                videoReasonEmpty.set(false)
                return
            }
        }
        videoReasonEmpty.set(true)
    }

    init {
        initToolBar();
    }

    override fun backBtnOnClick() {
        onBackPressed()
    }

    override fun onBackPressed() {
        DialogViewModel().let {
            it.content = getString(R.string.profile_exit_confirm)
            it.title = getString(R.string.profile_exit_confirm_tips)
            it.callback = (object : DialogViewModel.Callback {
                override fun onConfirm() {
                    finish()
                }
            })
            // The dialog is delivered through a single live event, and finish runs only from its
            // confirm callback.
            uc.dialogEvent.value = it
        }
    }

    private fun initToolBar() {
        setRightTextVisible(0)
        setRightText(getString(R.string.profile_save))
        setRightIconVisible(View.GONE)
        setTitleText(getString(R.string.profile_avatar_editor_title))
    }

    // 右上角按钮
    override fun rightTextOnClick() {
        // Branches are tested in order, so an upload in progress wins over a failure, and the
        // image wins over the video. For example, a failed image plus an uploading video shows the
        // video-uploading toast. Save goes ahead only while the image is displayed. avatarImgShow
        // starts true and is only ever set to booleans, so the !! holds.
        when {
            imgUploadStatus.get() == STATUS_UPLOADING -> showToast(R.string.profile_avatar_img_uploading)
            videoUploadStatus.get() == STATUS_UPLOADING -> showToast(R.string.profile_avatar_video_uploading)
            imgUploadStatus.get() == STATUS_FAILED -> showToast(R.string.profile_avatar_img_err)
            videoUploadStatus.get() == STATUS_FAILED -> showToast(R.string.profile_avatar_video_err)
            !avatarImgShow.get()!! -> showToast(R.string.profile_avatar_img_need_upload)
            else -> uc.avatarEvent.value = cardAvatar.get()
        }
    }

    // 播放视频
    var playVideo = BindingCommand<Any> {
        // Both URLs come from cardAvatar and are passed as null when no card has been set.
        VideoDetailFragment.launch(
            getApplication(),
            cardAvatar.get()?.mp4PlayUrl,
            cardAvatar.get()?.videoSrcUrl
        )
    }

    // 重新上传已选图片
    var uploadImg = BindingCommand<Any> {
        mByte?.let {
            uploadAvatarImg(it)
        }
    }

    // 点击图片预览
    var avatarImgShowClick = BindingCommand<Any> {
        avatarImg.get()?.let {
            PreviewFragment.launchImageUrl(getApplication(), it)
        }
    }

    // 发送图片点击事件
    var avatarImgClick = BindingCommand<Any> {
        uc.dismissEvent.clear()
    }

    var avatarVideoClick = BindingCommand<Any> { }

    var uploadVideo = BindingCommand<Any> { }


    fun picSelectCallback(bytes: ByteArray) {
        mByte = bytes
        uploadAvatarImg(bytes)
    }

    private fun uploadAvatarImg(byte: ByteArray) {
        notifyImgUploadStatus(STATUS_UPLOADING)
        // Clearing the previous reason before the request hides the stale hint as soon as
        // uploading starts.
        cardAvatar.get()?.coverReason = null
        checkCoverReasonEmpty()
        AuthRequestManager.getInstance().uploadPicture(getApplication(), byte) {
            // A null result marks the upload as failed, and mByte keeps the bytes for uploadImg. A
            // non-null result is cast to UploadPicV1.
            if (it != null) {
                val uploadPic = it as UploadPicV1
                cardAvatar.get()?.src = uploadPic.picSrc
                cardAvatar.get()?.srcUrl = uploadPic.picUrl
                setAvatarImgUrl(uploadPic.picUrl)
                // This check still sees the uploading status. The status change on the next line
                // runs it again with the new URL, and only then is the image shown.
                checkAvatarImgShow()
                notifyImgUploadStatus(STATUS_IDLE)
            } else {
                notifyImgUploadStatus(STATUS_FAILED)
            }
        }
    }

    private fun setAvatarImgUrl(url: String?) {
        avatarImg.set(url)
    }

    /**
     * Each status change re-derives image visibility at once, so the view flags follow the status.
     */
    private fun notifyImgUploadStatus(status: Int) {
        imgUploadStatus.set(status)
        checkAvatarImgShow()
    }

    private fun notifyVideoUploadStatus(status: Int) {
        videoUploadStatus.set(status)
        checkAvatarShow()
    }

    private fun setAvatarVideoUrl(url: String?) {
        avatarVideo.set(url)
    }

    /**
     * Until this runs, cardAvatar is empty, so upload results reach only avatarImg and
     * rightTextOnClick can emit null.
     */
    fun initData(avatar: CardAvatar) {
        cardAvatar.set(avatar)
        setAvatarImgUrl(avatar.srcUrl)
        setAvatarVideoUrl(avatar.videoSrcUrl)
        checkAvatarImgShow()
        checkAvatarShow()
    }

    inner class UIChangeObservable {
        var dismissEvent = SingleLiveEvent<Void>()
        var avatarEvent = SingleLiveEvent<CardAvatar>()
        var dialogEvent = SingleLiveEvent<DialogViewModel>()
    }

    companion object {
        const val STATUS_IDLE = 0
        const val STATUS_UPLOADING = 1
        /**
         * The failed status is negative, so it stays distinct from idle (0) and uploading (1).
         */
        const val STATUS_FAILED = -1
    }
}
