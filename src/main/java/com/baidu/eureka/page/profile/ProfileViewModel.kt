/*
 * Backs a profile card editing screen: it loads a card through CardPresenter, edits it in place,
 * and submits it as JSON strings. initData records a status code and starts the load.
 * onCardInfoResult then picks either the published or the audit section of the response and hands
 * it to initCardInfo. That method emits item lists to the view through the UIChangeObservable
 * events and then recomputes the observable visibility and empty flags. The add, edit and delete
 * methods all mutate the one CardInfo held in mCardInfo, then re-run the matching check methods so
 * the bound fields stay in step with the data.
 */
package com.baidu.eureka.page.profile

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.baidu.baike.R
import app.account2.AuthRequestManager
import com.baidu.eureka.page.selsarix.special.SpecialTipView
import com.baidu.eureka.page.profile.editor.CheckRule
import app.profile.editor.EditorCallback
import app.profile.editor.EditorFragment
import com.baidu.eureka.page.profile.lesson.CardLessonBean
import com.baidu.eureka.page.profile.lesson.LemmaBean
import com.baidu.eureka.page.profile.lesson.LessonViewModel
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import app.livedata.SingleLiveEvent
import com.baidu.kc.network.CardAchievement
import com.baidu.kc.network.CardAvatar
import com.baidu.kc.network.CardExpertise
import com.baidu.kc.network.CardInfo
import com.baidu.kc.network.CardInfoV1
import com.baidu.kc.network.CardLesson
import com.baidu.kc.network.CardPersonal
import com.baidu.kc.network.CreateCardV1
import com.baidu.kc.network.ErrorCode
import app.rxbus.RxBus
import app.toast2.ToastUtil
import app.storage.dpToPx
import app.profile.CardPresenter
import app.profile.CardResultListener
import app.profile.DialogViewModel
import app.storage.StringUtils
import com.bluelinelabs.logansquare.LoganSquare
import org.json.JSONArray
import java.io.IOException
import java.util.Locale

class ProfileViewModel(application: Application) : ToolbarViewModel<BaseModel>(application), CardResultListener {
    /**
     * Full load response, kept so rightTextOnClick can tell whether a published cardInfo section
     * exists; it is replaced on every successful load.
     */
    var mCardInfoV1: CardInfoV1

    /**
     * The section being edited, either cardInfo or auditInfo. Most methods dereference it with !!,
     * so they must run only after initCardInfo has set it.
     */
    var mCardInfo: ObservableField<CardInfo>

    /**
     * Corner radius in pixels, converted from 4dp when the view model is created.
     */
    var radius: ObservableField<Int>
    var avatarShow: ObservableField<Boolean>
    var avatarIllegal: ObservableField<Boolean>
    var avatarImg: ObservableField<String>

    /**
     * String resource id for the avatar hint; setAvatarTips resets it to the same id every time.
     */
    var avatarTips: ObservableField<Int>

    var personalBtnVisible: ObservableField<Int>

    var expertiseBtnVisible: ObservableField<Int>
    var achievementBtnVisible: ObservableField<Int>

    var achievementDescVisible: ObservableField<Int>

    var lessonVisible: ObservableField<Boolean>

    /**
     * Reset to 0 by every call to checkLessonBtnCount.
     */
    var lessonBtnCount: ObservableField<Int>

    var personalEmpty: ObservableField<Boolean>

    var expertiseEmpty: ObservableField<Boolean>

    var achievementEmpty: ObservableField<Boolean>

    /**
     * Derived only in checkCommitClickable: the card is loaded, its status is not 1, and no
     * section is empty.
     */
    var commitClickable: ObservableField<Boolean>

    var submitBtnText: ObservableField<String>

    /**
     * Chooses which response section onCardInfoResult loads and how initData sets up the screen.
     * It starts at 1000 and is overwritten by initData.
     */
    var mStatus: Int
    private val mPresenter: CardPresenter

    /**
     * Bundle of one-shot events that the view observes to rebuild lists or open editors and
     * dialogs.
     */
    var uc: UIChangeObservable

    var achievementClick: BindingCommand<Any>

    var avatarClick: BindingCommand<Any>

    var commitClick: BindingCommand<Any>

    var expertiseClick: BindingCommand<Any>

    var lessonClick: BindingCommand<Any>

    var personalClick: BindingCommand<Any>

    init {
        mCardInfoV1 = CardInfoV1()
        mCardInfo = ObservableField()

        radius = ObservableField(dpToPx(4))
        avatarShow = ObservableField(true)
        avatarIllegal = ObservableField(false)
        avatarImg = ObservableField("")
        avatarTips = ObservableField(R.string.profile_avatar_modify)

        personalBtnVisible = ObservableField()

        expertiseBtnVisible = ObservableField()
        achievementBtnVisible = ObservableField()

        achievementDescVisible = ObservableField()

        lessonVisible = ObservableField(true)

        lessonBtnCount = ObservableField(0)

        personalEmpty = ObservableField(false)
        expertiseEmpty = ObservableField(false)
        achievementEmpty = ObservableField(false)
        commitClickable = ObservableField(false)

        submitBtnText = ObservableField(getString(R.string.profile_submit_btn))

        mStatus = 1000
        mPresenter = CardPresenter(this)
        uc = UIChangeObservable()

        // Every click command first calls getStatusEditable, which is false when mCardInfo is
        // null. Because of that, the later !! and ?. dereferences in these handlers only run on a
        // loaded card.
        achievementClick = BindingCommand<Any>(BindingAction {
            if (!getStatusEditable()) {
                showToast(R.string.profile_verify_tips)
            } else {
                val achievement = CardAchievement()
                // The achievement starts blank; the view gets it through achievementAdd and fills
                // it in.
                uc.achievementAdd.value = achievement
            }
        })

        //Card编辑点击事件-》设置封面
        avatarClick = BindingCommand<Any>(BindingAction {
            if (!getStatusEditable()) {
                showToast(R.string.profile_verify_tips)
            } else {
                // Attaching an empty CardAvatar to the card first means the editor receives the
                // card's own object rather than a detached copy.
                if (mCardInfo.get()?.avatar == null) {
                    mCardInfo.get()?.avatar = CardAvatar()
                }
                uc.avatarEdit.value = mCardInfo.get()?.avatar
            }
        })

        commitClick = BindingCommand<Any>(BindingAction {
            if (!getStatusEditable()) {
                showToast(R.string.profile_verify_tips)
            } else if (checkEmpty()) {
                showToast(R.string.profile_submit_empty_tips)
            } else {
                // checkEmpty has just confirmed that personal, expertise, achievement and at least
                // three lessons are present, and that an avatar image is showing, before
                // serialization starts.
                commitCard(mCardInfo.get()!!)
            }
        })

        expertiseClick = BindingCommand<Any>(BindingAction {
            if (!getStatusEditable()) {
                showToast(R.string.profile_verify_tips)
            } else {
                val title = getString(R.string.profile_expertise_edit)
                val maxCount = 20 //最大长度20
                val minCount = 0 //允许0个字符
                // The editor result comes back through InputCallback, which holds this view model.
                startEditorFragment(title, maxCount, minCount, InputCallback(this))
            }
        })

        lessonClick = BindingCommand<Any>(BindingAction {
            if (!getStatusEditable()) {
                showToast(R.string.profile_verify_tips)
            } else {
                // the loaded info is not used here
                AuthRequestManager.getInstance()
                    .loadCelebrityInfo { }
            }
        })

        personalClick = BindingCommand<Any>(BindingAction {
            if (!getStatusEditable()) {
                showToast(R.string.profile_verify_tips)
            } else {
                if (mCardInfo.get()?.personal != null) {
                    // The existing object is passed as is, so edits to it change the card
                    // directly. In the else branch a fresh CardPersonal is not attached until
                    // addPersonal is called.
                    uc.personalEdit.value = mCardInfo.get()?.personal
                } else {
                    uc.personalEdit.value = CardPersonal()
                }
            }
        })
    }

    private fun checkAchievementBtnVisible() {
        // Visible while fewer than 10 achievements exist: with 9 the button shows, with 10 it is
        // GONE. A null list also hides it.
        if (mCardInfo.get()!!.achievement != null && mCardInfo.get()!!.achievement.size < 10) {
            achievementBtnVisible.set(View.VISIBLE)
        } else {
            achievementBtnVisible.set(View.GONE)
        }
    }

    private fun checkAchievementDescVisible() {
        if (isAchievementEmpty()) {
            achievementDescVisible.set(View.VISIBLE)
        } else {
            achievementDescVisible.set(View.GONE)
        }
    }

    /**
     * Updates the bound flag and also returns the result; callers here ignore the returned value.
     */
    private fun checkAchievementEmpty(): Boolean {
        val isEmpty = isAchievementEmpty()
        achievementEmpty.set(isEmpty)
        return isEmpty
    }

    /**
     * Recomputes every add-button and description visibility from the current card; this needs
     * mCardInfo to be set, because the expertise and personal checks use !!.
     */
    private fun checkAddBtnVisible() {
        checkPersonalBtnVisible()
        checkExpertiseBtnVisible()
        checkAchievementBtnVisible()
        checkAchievementDescVisible()
        checkLessonBtnCount()
    }

    private fun checkAvatar() {
        setAvatarShow()
        setAvatarTips()
        checkAvatarIllegal()
    }

    /**
     * Reads the last value written by setAvatarShow. Since avatarShow starts as true, the avatar
     * counts as present until checkAvatar has run.
     */
    private fun checkAvatarEmpty(): Boolean = !avatarShow.get()!!

    /**
     * The avatar is flagged illegal when either coverReason or videoReason is non-empty; without
     * an avatar the flag is cleared.
     */
    private fun checkAvatarIllegal() {
        if (mCardInfo.get() != null && mCardInfo.get()!!.avatar != null) {
            if (!TextUtils.isEmpty(mCardInfo.get()!!.avatar.coverReason)) {
                avatarIllegal.set(true)
                return
            }
            if (!TextUtils.isEmpty(mCardInfo.get()!!.avatar.videoReason)) {
                avatarIllegal.set(true)
                return
            }
        }
        avatarIllegal.set(false)
    }

    /**
     * Applies the same status rule as getStatusEditable, then also requires every section to be
     * filled. Example: status 0 with only two lessons gives false, because checkLessonEmpty is
     * true.
     */
    private fun checkCommitClickable() {
        var isClickable = mCardInfo.get() != null
        if (isClickable) {
            val status = mCardInfo.get()!!.status
            // only status 1 locks the card
            isClickable = when (status) {
                0 -> true
                1 -> false
                else -> true
            }
        }
        if (isClickable) {
            isClickable = !checkEmpty()
        }
        commitClickable.set(isClickable)
    }

    /**
     * true when any one section is missing, so commitClick only submits a card with all sections
     * present.
     */
    private fun checkEmpty(): Boolean {
        return isPersonalEmpty() || isExpertiseEmpty() || isAchievementEmpty() || checkLessonEmpty() || checkAvatarEmpty()
    }

    private fun checkExpertiseBtnVisible() {
        val cardInfo = mCardInfo.get()!!
        // The add button is visible only while fewer than three expertise entries exist; with
        // three it is GONE.
        if (cardInfo.expertise != null && cardInfo.expertise.size < 3) {
            expertiseBtnVisible.set(View.VISIBLE)
        } else {
            expertiseBtnVisible.set(View.GONE)
        }
    }

    private fun checkExpertiseEmpty(): Boolean {
        val isEmpty = isExpertiseEmpty()
        expertiseEmpty.set(isEmpty)
        return isEmpty
    }

    private fun checkLessonBtnCount() {
        lessonBtnCount.set(0)
    }

    // true while fewer than three lessons are present
    private fun checkLessonEmpty(): Boolean {
        if (mCardInfo.get() != null && mCardInfo.get()!!.lesson != null
            && mCardInfo.get()!!.lesson.size >= 3) {
            return false
        }
        return true
    }

    /**
     * The button is visible when there is no personal entry or its title is blank according to
     * StringUtils.isBlankTrimmed, so it only offers to add when nothing usable is present.
     */
    private fun checkPersonalBtnVisible() {
        val cardInfo = mCardInfo.get()!!
        if (cardInfo.personal == null || StringUtils.isBlankTrimmed(cardInfo.personal.title, true)) {
            val isVisible = View.VISIBLE
            personalBtnVisible.set(isVisible)
        } else {
            val isVisible = View.GONE
            personalBtnVisible.set(isVisible)
        }
    }

    private fun checkPersonalEmpty(): Boolean {
        val isEmpty = isPersonalEmpty()
        personalEmpty.set(isEmpty)
        return isEmpty
    }

    /**
     * mStatus has to be set before fetchCardInfo, because onCardInfoResult reads it to choose the
     * response section. For 1000 and 1001 the lesson area shows with the submit text; for 1002 and
     * 1003 it is hidden, the toolbar right button appears and the update text is used. Other
     * values only set mStatus and fetch.
     */
    fun initData(status: Int) {
        mStatus = status
        when (status) {
            1000 -> {
                lessonVisible.set(true)
                submitBtnText.set(getString(R.string.profile_submit_btn))
            }
            1001 -> {
                lessonVisible.set(true)
                submitBtnText.set(getString(R.string.profile_submit_btn))
            }
            1002 -> {
                lessonVisible.set(false)
                setToolBarRightBtn()
                submitBtnText.set(getString(R.string.profile_submit_btn_update))
            }
            1003 -> {
                lessonVisible.set(false)
                setToolBarRightBtn()
                submitBtnText.set(getString(R.string.profile_submit_btn_update))
            }
        }
        fetchCardInfo()
    }

    fun hideToolBarRightBtn() {
        setRightVisible(View.GONE)
    }

    private fun setToolBarRightBtn() {
        setRightVisible(View.VISIBLE)
        setRightText(getApplication<Application>().getString(R.string.profile_change_online_data))
        setRightIconVisible(View.GONE)
    }

    /**
     * Uses TextUtils.isEmpty on the title, while checkPersonalBtnVisible uses
     * StringUtils.isBlankTrimmed.
     */
    private fun isPersonalEmpty(): Boolean {
        if (mCardInfo.get() != null && mCardInfo.get()!!.personal != null
            && !TextUtils.isEmpty(mCardInfo.get()!!.personal.title)) {
            return false
        }
        return true
    }

    private fun isExpertiseEmpty(): Boolean {
        if (mCardInfo.get() != null && mCardInfo.get()!!.expertise != null
            && mCardInfo.get()!!.expertise.size != 0) {
            return false
        }
        return true
    }

    private fun isAchievementEmpty(): Boolean {
        if (mCardInfo.get() != null && mCardInfo.get()!!.achievement != null
            && mCardInfo.get()!!.achievement.size != 0) {
            return false
        }
        return true
    }

    /**
     * Each SingleLiveEvent carries one change to the view: list replacements on load, editor
     * openings, and the confirmation dialog.
     */
    inner class UIChangeObservable {
        var cardInfoLoaded = SingleLiveEvent<Void>()
        var cardInfoLoadFailed = SingleLiveEvent<Void>()
        var personalItems = SingleLiveEvent<List<EditItemViewModel>>()
        var expertiseItems = SingleLiveEvent<List<EditItemViewModel>>()
        var achievementItems = SingleLiveEvent<List<EditItemViewModel>>()
        var lessonItems = SingleLiveEvent<List<LessonViewModel>>()
        var avatarEdit = SingleLiveEvent<CardAvatar>()
        var personalEdit = SingleLiveEvent<CardPersonal>()
        var expertiseAdd = SingleLiveEvent<EditItemViewModel>()
        var achievementAdd = SingleLiveEvent<CardAchievement>()
        var lessonEdit = SingleLiveEvent<LessonViewModel>()

        var achievementRemove = SingleLiveEvent<EditItemViewModel>()
        var expertiseEdit = SingleLiveEvent<EditItemViewModel>()
        var expertiseRemove = SingleLiveEvent<EditItemViewModel>()
        var achievementEdit = SingleLiveEvent<EditItemViewModel>()
        var personalEditItem = SingleLiveEvent<EditItemViewModel>()
        var lessonRemove = SingleLiveEvent<LessonViewModel>()
        var dialogEvent = SingleLiveEvent<DialogViewModel>()
    }

    /**
     * Called back by CardPresenter after loadCardInfo. On success, status 1000 edits
     * cardInfo.cardInfo and any other status edits auditInfo. A failure or a null response does
     * not touch mCardInfo.
     */
    override fun onCardInfoResult(cardInfo: CardInfoV1?, errorCode: ErrorCode) {
        if (errorCode == ErrorCode.SUCCESS && cardInfo != null) {
            uc.cardInfoLoaded.clear()
            mCardInfoV1 = cardInfo
            if (mStatus == 1000) {
                initCardInfo(cardInfo.cardInfo)
            } else {
                initCardInfo(cardInfo.auditInfo)
            }
        } else {
            uc.cardInfoLoadFailed.clear()
        }
    }

    /**
     * hideLoading balances the showLoading in commitCard. On success it shows a toast, posts to
     * RxBus under keys 6000 and 6003, and finishes. On failure the screen stays open with the
     * error text shown.
     */
    override fun onCreateCardResult(createCardV1: CreateCardV1?, errorCode: ErrorCode) {
        hideLoading()
        if (errorCode == ErrorCode.SUCCESS && createCardV1 != null) {
            ToastUtil.showLong(getApplication<Application>(), getString(R.string.profile_submit_success))
            RxBus.getInstance().postWithKey(6000, SpecialTipView.TipType.AUTH_SUBMIT)
            RxBus.getInstance().postKey(6003)
            finish()
        } else {
            ToastUtil.showLong(getApplication<Application>(), errorCode.errorInfo)
        }
    }

    /**
     * After clearing the entry, re-running the personal checks shows the add button again and
     * blocks commit.
     */
    fun delPersonal() {
        mCardInfo.get()!!.personal = null
        checkPersonalBtnVisible()
        checkPersonalEmpty()
        checkCommitClickable()
    }

    fun fetchCardInfo() {
        mPresenter.loadCardInfo()
    }

    override fun registerRxBus() {
        RxBus.getInstance().register(this)
    }

    /**
     * The dialog is offered only when the response holds a cardInfo section; its action is handled
     * by CardInfoCallback.
     */
    override fun rightTextOnClick() {
        if (mCardInfoV1.cardInfo != null) {
            val dialogViewModel = DialogViewModel()
            dialogViewModel.content = getString(R.string.profile_change_online)
            dialogViewModel.title = getString(R.string.profile_change_online_tips)
            dialogViewModel.callback = CardInfoCallback(this)
            uc.dialogEvent.value = dialogViewModel
        }
    }

    /**
     * Leaving always goes through a confirmation dialog, and finish runs only from the dialog
     * callback. backBtnOnClick routes here as well.
     */
    override fun onBackPressed() {
        val dialogViewModel = DialogViewModel()
        dialogViewModel.content = getString(R.string.profile_exit_confirm)
        dialogViewModel.title = getString(R.string.profile_exit_confirm_tips)
        dialogViewModel.callback = DialogViewModel.Callback { finish() }
        uc.dialogEvent.value = dialogViewModel
    }

    override fun removeRxBus() {
        RxBus.getInstance().unregister(this)
    }

    override fun backBtnOnClick() {
        onBackPressed()
    }

    /**
     * A card that has not loaded is not editable, status 1 is not editable, and every other status
     * value is editable.
     */
    fun getStatusEditable(): Boolean {
        var isEditable = mCardInfo.get() != null
        if (isEditable) {
            val status = mCardInfo.get()!!.status
            isEditable = when (status) {
                0 -> true
                1 -> false
                else -> true
            }
        }
        return isEditable
    }

    /**
     * Copies only name into a fresh object, so any other fields of the entry are left out of the
     * submitted JSON.
     */
    private fun expertiseObjBuild(cardExpertise: CardExpertise): CardExpertise {
        val newExpertise = CardExpertise()
        newExpertise.name = cardExpertise.name
        return newExpertise
    }

    /**
     * Each section is rebuilt into a trimmed copy and serialized separately. The five strings go
     * to createCard, and the result arrives in onCreateCardResult.
     */
    private fun commitCard(cardInfo: CardInfo) {
        showLoading()
        val avatarJson = objToStr(avatarObjBuild(cardInfo.avatar))
        val personalJson = objToStr(personalObjBuild(cardInfo.personal))
        val expertiseJson = objToStr(expertiseListObjBuild(cardInfo.expertise))
        val achievementJson = objToStr(achievementListObjBuild(cardInfo.achievement))
        val lessonJson = objToStr(lessonListObjBuild(cardInfo.lesson))
        mPresenter.createCard(avatarJson, personalJson, expertiseJson, achievementJson, lessonJson)
    }

    private fun expertiseListObjBuild(list: List<CardExpertise>): ArrayList<CardExpertise> {
        val destList = ArrayList<CardExpertise>()
        for (expertise in list) {
            destList.add(expertiseObjBuild(expertise))
        }
        return destList
    }

    /**
     * lemmaList is a JSON array string. Each element must contain lemmaId and lemmaTitle,
     * otherwise org.json's getString throws JSONException. An empty array string gives an empty
     * list.
     */
    private fun lessonObjBuild(cardLesson: CardLesson): CardLessonBean {
        val lessonBean = CardLessonBean()
        lessonBean.videoId = cardLesson.videoId
        lessonBean.lessonId = cardLesson.lessonId
        lessonBean.title = cardLesson.title
        lessonBean.desc = cardLesson.videoDesc
        lessonBean.copyright = cardLesson.copyright

        if (!TextUtils.isEmpty(cardLesson.lemmaList)) {
            val lemmaListStr = JSONArray(cardLesson.lemmaList)
            val lemmaList = ArrayList<LemmaBean>()
            if (lemmaListStr.length() > 0) {
                for (i in 0 until lemmaListStr.length()) {
                    val lemma = lemmaListStr.getJSONObject(i)
                    val lemmaBean = LemmaBean()
                    lemmaBean.lemmaId = lemma.getString("lemmaId")
                    lemmaBean.lemmaTitle = lemma.getString("lemmaTitle")
                    lemmaList.add(lemmaBean)
                }
            }
            lessonBean.lemmaList = lemmaList
        }

        val contentTags = cardLesson.contentTags
        if (contentTags != null && contentTags.size > 0) {
            for (tag in cardLesson.contentTags) {
                lessonBean.contentTags.add(tag.name)
            }
        }

        // Media fields are copied only when mediaId is non-empty; otherwise they stay at the
        // CardLessonBean defaults.
        if (!TextUtils.isEmpty(cardLesson.mediaId)) {
            lessonBean.mediaId = cardLesson.mediaId
            lessonBean.horizontalSrc = cardLesson.horizontalSrc
            lessonBean.verticalSrc = cardLesson.verticalSrc
            lessonBean.squareSrc = cardLesson.squareSrc
        }
        return lessonBean
    }

    private fun lessonListObjBuild(lessonList: List<CardLesson>): List<CardLessonBean> {
        val destList = ArrayList<CardLessonBean>()
        for (lesson in lessonList) {
            destList.add(lessonObjBuild(lesson))
        }
        return destList
    }

    /**
     * If LoganSquare throws IOException, the stack trace is printed and an empty string is
     * returned, and that empty string is still passed on to createCard.
     */
    private fun objToStr(obj: Any): String {
        try {
            return LoganSquare.serialize(obj)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Nothing here caps the count; the only sign of the three-entry limit is expertiseBtnVisible.
     * The new entry goes into the card and also to the view through expertiseAdd.
     */
    fun addExpertise(content: String) {
        val cardExpertise = CardExpertise()
        cardExpertise.name = content
        mCardInfo.get()!!.expertise.add(cardExpertise)
        uc.expertiseAdd.setValue(buildViewModel(cardExpertise))

        checkExpertiseBtnVisible()
        checkExpertiseEmpty()
        checkCommitClickable()
    }

    /**
     * Copies the video id and src, and the media fields only when mediaId is non-empty, mirroring
     * lessonObjBuild.
     */
    private fun avatarObjBuild(cardAvatar: CardAvatar): CardAvatar {
        val newAvatar = CardAvatar()
        newAvatar.videoId = cardAvatar.videoId
        newAvatar.src = cardAvatar.src
        if (!TextUtils.isEmpty(cardAvatar.mediaId)) {
            newAvatar.mediaId = cardAvatar.mediaId
            newAvatar.horizontalSrc = cardAvatar.horizontalSrc
            newAvatar.verticalSrc = cardAvatar.verticalSrc
            newAvatar.squareSrc = cardAvatar.squareSrc
        }
        return newAvatar
    }

    private fun personalObjBuild(cardPersonal: CardPersonal): CardPersonal {
        val newPersonal = CardPersonal()
        newPersonal.title = cardPersonal.title
        // certPics is assigned by reference, so the copy shares the same list object as the card.
        newPersonal.certPics = cardPersonal.certPics
        return newPersonal
    }

    private fun achievementListObjBuild(list: List<CardAchievement>): ArrayList<CardAchievement> {
        val destList = ArrayList<CardAchievement>()
        for (achievement in list) {
            destList.add(cardAchievementObjBuild(achievement))
        }
        return destList
    }

    private fun cardAchievementObjBuild(cardAchievement: CardAchievement): CardAchievement {
        val newAchievement = CardAchievement()
        newAchievement.desc = cardAchievement.desc
        newAchievement.certPics = cardAchievement.certPics
        return newAchievement
    }

    /**
     * Produces minutes and zero-padded seconds: 125 gives 2:05, 60 gives 1:00, and zero or a
     * negative value gives 0:00.
     */
    private fun formatVideoTime(time: Long): String {
        return if (time <= 0L) {
            "0:00"
        } else {
            StringBuilder().append(time / 60).append(":")
                .append(String.format(Locale.CHINA, "%02d", time % 60)).toString()
        }
    }

    fun buildViewModel(obj: Any): EditItemViewModel {
        return EditItemViewModel(this, obj)
    }

    /**
     * Replaces the entry in place. A position outside 0 until size does nothing; for example, with
     * size 3, position 3 is ignored. The count does not change, so no visibility checks are
     * needed.
     */
    fun updateAchievement(
        achievement: CardAchievement,
        position: Int
    ) {
        if (position >= 0 && position < mCardInfo.get()!!.achievement.size) {
            mCardInfo.get()!!.achievement.removeAt(position)
            mCardInfo.get()!!.achievement.add(position, achievement)
        }
    }

    /**
     * Removes the first achievement equal to objectData. If nothing matches, the list is
     * unchanged, but the checks still run.
     */
    fun delAchievement(viewModel: EditItemViewModel?) {
        mCardInfo.get()!!.achievement.remove(viewModel?.objectData)
        checkAchievementBtnVisible()
        checkAchievementDescVisible()
        checkAchievementEmpty()
        checkCommitClickable()
    }

    /**
     * Lists are emitted first, then the card is stored. mCardInfo.set must come before the check
     * calls, because they dereference it with !!. The expertise, achievement and lesson lists are
     * iterated directly, so they must be non-null.
     */
    fun initCardInfo(cardInfo: CardInfo) {
        // 真人信息
        val personalItems = ArrayList<EditItemViewModel>()
        if (cardInfo.personal != null) {
            if (!StringUtils.isBlankTrimmed(cardInfo.personal.title, true))
                personalItems.add(buildViewModel(cardInfo.personal))
        }
        uc.personalItems.setValue(personalItems)
        // 领域
        val expertiseItems = ArrayList<EditItemViewModel>()
        for (item in cardInfo.expertise) {
            expertiseItems.add(buildViewModel(item))
        }
        uc.expertiseItems.setValue(expertiseItems)
        // 成就
        val achievementItems = ArrayList<EditItemViewModel>()
        for (item in cardInfo.achievement) {
            achievementItems.add(buildViewModel(item))
        }
        uc.achievementItems.setValue(achievementItems)
        // 课程
        val lessonItems = ArrayList<LessonViewModel>()
        for (item in cardInfo.lesson) {
            // Lesson view models are built with zero width and height.
            lessonItems.add(buildLessonViewModel(item, 0, 0))
        }
        uc.lessonItems.setValue(lessonItems)

        mCardInfo.set(cardInfo)
        val info = mCardInfo.get()
        if (info != null) {
            // The avatar image is updated only when a URL is present; otherwise avatarImg keeps
            // its previous value, which decides avatarShow in checkAvatar.
            val url = info.avatar?.srcUrl
            if (url != null) {
                setAvatarImg(url)
            }
        }
        checkAddBtnVisible()
        checkAvatar()
        checkCommitClickable()
    }

    private fun setAvatarImg(path: String) {
        avatarImg.set(path)
    }

    /**
     * The avatar counts as shown exactly when avatarImg holds a non-empty path.
     */
    private fun setAvatarShow() {
        if (!TextUtils.isEmpty(avatarImg.get())) {
            avatarShow.set(true)
        } else {
            avatarShow.set(false)
        }
    }

    private fun buildLessonViewModel(
        cardLesson: CardLesson,
        width: Int,
        height: Int
    ): LessonViewModel {
        return LessonViewModel(this, cardLesson, width, height)
    }

    /**
     * Appends without a count check; the add button hides once the list reaches 10 entries.
     */
    fun addAchievement(achievement: CardAchievement) {
        mCardInfo.get()!!.achievement.add(achievement)
        checkAchievementBtnVisible()
        checkAchievementDescVisible()
        checkAchievementEmpty()
        checkCommitClickable()
    }

    private fun startEditorFragment(
        title: String,
        maxLength: Int,
        minLength: Int,
        callback: EditorCallback
    ) {
        // CheckRule carries the maximum and minimum length for the editor, and the callback
        // receives its result.
        val bundleArgs = EditorFragment.createArgumentsWithoutTips(title, CheckRule(maxLength, minLength), callback)
        startContainerActivity(EditorFragment::class.java.canonicalName, bundleArgs)
    }

    /**
     * The new object becomes the card's personal entry, replacing any earlier one, and the
     * personal checks and commit state are re-run.
     */
    fun addPersonal(cardPersonal: CardPersonal) {
        mCardInfo.get()!!.personal = cardPersonal
        checkPersonalBtnVisible()
        checkPersonalEmpty()
        checkCommitClickable()
    }

    fun delExpertise(viewModel: EditItemViewModel?) {
        mCardInfo.get()!!.expertise.remove(viewModel?.objectData)
        checkExpertiseBtnVisible()
        checkExpertiseEmpty()
        checkCommitClickable()
    }

    /**
     * Lessons are compared by their cardLesson object. Removing one can drop the count below
     * three, which makes checkCommitClickable disable commit.
     */
    fun delLesson(viewModel: LessonViewModel?) {
        mCardInfo.get()!!.lesson.remove(viewModel?.cardLesson)
        checkLessonBtnCount()
        checkCommitClickable()
    }

    /**
     * Stores the avatar and its srcUrl path, then re-runs the avatar checks so avatarShow and
     * avatarIllegal follow the new image.
     */
    fun setAvatar(cardAvatar: CardAvatar) {
        mCardInfo.get()?.avatar = cardAvatar
        val url = cardAvatar.srcUrl
        setAvatarImg(url)
        checkAvatar()
        checkCommitClickable()
    }

    private fun setAvatarTips() {
        avatarTips.set(R.string.profile_avatar_modify)
    }
}
