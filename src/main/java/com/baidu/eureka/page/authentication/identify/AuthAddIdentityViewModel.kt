package com.baidu.eureka.page.authentication.identify

import android.app.Application
import android.view.View
import com.baidu.baike.R
import app.account2.ImagePickAdapter
import app.livedata.SingleLiveEvent
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel
import com.baidu.kc.network.CardAchievement
import com.baidu.kc.network.CardPersonal

/**
 * View model of the add-identity page (AuthAddIdentityFragment), which edits the title of the
 * card's personal entry or one achievement with its proof pictures. Its bindings hand it to the
 * included title bar as that bar's ToolbarViewModel; saving hands the edited card back through
 * events.result.
 */
class AuthAddIdentityViewModel(application: Application) : ToolbarViewModel<BaseModel>(application) {

    var achievement: CardAchievement? = null
    var personal: CardPersonal? = null
    var hasPersonal = false

    var title: String? = null
    var certPicUrls: List<String>? = null
    var certPics: List<String>? = null
    // why the last review turned the entry down, shown above the input
    var reason: String? = null
    var tipText: String? = null
    var maxLength = 50

    // the trimmed text of the input, set by the page's counter
    var inputContent: String? = null

    lateinit var imagePickAdapter: ImagePickAdapter

    // whether the text fits its limit: the save button follows it
    var checkFinish = false
        set(value) {
            field = value
            setRightTextEnabled(value)
        }

    val events = UIChangeObservable()

    fun isPersonal(): Boolean = hasPersonal

    fun getInputText(): String? = inputContent

    /**
     * Sets the title bar and the tip for the entry being edited.
     */
    fun refreshState() {
        setTitleText(getString(if (isPersonal()) R.string.profile_rank else R.string.profile_achievement))
        setRightText(getString(R.string.profile_save))
        setRightTextVisible(View.VISIBLE)
        tipText = reason
        inputContent = title
    }

    override fun rightTextOnClick() {
        if (imagePickAdapter.isImageUploading()) {
            showToast(R.string.auth_uploading_pic)
            return
        }
        if (imagePickAdapter.isImageUploadFail()) {
            showToast(R.string.auth_upload_pic_fail)
            return
        }
        val urls = ArrayList<String>()
        val pics = ArrayList<String>()
        imagePickAdapter.imageList.forEach {
            urls.add(it.uploadPic!!.picUrl)
            pics.add(it.uploadPic!!.picSrc)
        }
        if (isPersonal()) {
            personal!!.title = inputContent
            personal!!.certPicUrls = urls
            personal!!.certPics = pics
            events.result.value = personal
        } else {
            achievement!!.desc = inputContent
            achievement!!.certPicUrls = urls
            achievement!!.certPics = pics
            events.result.value = achievement
        }
    }

    inner class UIChangeObservable {
        var result = SingleLiveEvent<Any>()
    }
}
