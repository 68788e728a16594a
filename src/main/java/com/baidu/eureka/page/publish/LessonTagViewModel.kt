/*
 * Backs a tag picker screen where the user chooses or types a lesson content tag. fetchData asks
 * the presenter for tags, and the presenter reports back through onResult. onResult stores the
 * used and recommended lists and posts tagEvent with either SUCCESS or COMMON_ERR. Typing toggles
 * editStatus and the tag list's visibility, and tagSelectClick posts addTagEvent for a new name.
 * The duplicate check and the visibility rule both read the stored lists, which stay empty until a
 * successful result arrives.
 */
package com.baidu.eureka.page.publish

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.baidu.baike.R
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import com.baidu.kc.framework.binding.command.BindingConsumer
import app.livedata.SingleLiveEvent
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.LessonContentTag
import com.baidu.kc.network.RecommendTagV2
import app.publish.listeners.RecommendTagCallback
import app.publish.listeners.RecommendTagPresenter

class LessonTagViewModel(application: Application) : ToolbarViewModel<BaseModel>(application),
    RecommendTagCallback {
    var usedTagList: List<LessonContentTag> = ArrayList()
    var allTagList: List<LessonContentTag> = ArrayList()

    /**
     * The presenter is given this view model as its callback, so its results come back through
     * onResult.
     */
    var mPresenter = RecommendTagPresenter(this)
    var type = 2
    var tagText: ObservableField<String> = ObservableField()
    var showList: ObservableField<Boolean> = ObservableField(true)
    var editStatus: ObservableField<Boolean> = ObservableField(false)

    inner class UIChangeObservable {
        var tagEvent = SingleLiveEvent<LessonTagEvent>()                    // 拉取标签结束

        var addTagEvent = SingleLiveEvent<LessonContentTag>()               // 添加标签
    }

    class LessonTagEvent(var errorCode: ErrorCode)

    var uc = UIChangeObservable()

    /**
     * 编辑框值变化回调
     */
    var onTextChangedCommand: BindingCommand<String> = BindingCommand<String>(BindingConsumer<String> { s ->
        if (!TextUtils.isEmpty(s)) {
            editStatus.set(true)
            setTagLayoutShow(false)
        } else {
            editStatus.set(false)
            setTagLayoutShow(true)
        }
        tagText.set(s)
    })
    /**
     * 关闭页面
     */
    var closeClick: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        finish()
    })
    /**
     * 清空输入的标签
     */
    var deleteClick: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        tagText.set("")
    })
    /**
     * 添加输入的标签
     */
    var tagSelectClick: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        // Empty or null text posts nothing.
        if (TextUtils.isEmpty(tagText.get())) {
            return@BindingAction
        }

        val lessonTagModel = LessonContentTag()
        lessonTagModel.name = tagText.get()
        // Only allTagList is checked, so a name that appears only in usedTagList is still posted.
        if (tagIsExist(lessonTagModel)) {
            showToast(R.string.tag_exist)
        } else {
            uc.addTagEvent.value = lessonTagModel
        }
    })

    fun fetchData() {
        mPresenter.loadRecommendTags()
    }

    fun initToolbar() {
        setTitleText("内容分类标签")
    }

    override fun onResult(recommendTagV2: RecommendTagV2?, errorCode: ErrorCode) {
        // A SUCCESS code with a null payload is still treated as a failure, and the previous lists
        // are kept.
        if (errorCode == ErrorCode.SUCCESS && recommendTagV2 != null) {
            setRecommendTags(recommendTagV2)
            uc.tagEvent.value = LessonTagEvent(ErrorCode.SUCCESS)
        } else {
            // Every non-success code is reported as COMMON_ERR.
            uc.tagEvent.value = LessonTagEvent(ErrorCode.COMMON_ERR)
        }
    }

    /** 设置推荐标签数据*/
    private fun setRecommendTags(recommendTagV2: RecommendTagV2) {
        usedTagList = recommendTagV2.used
        allTagList = recommendTagV2.recommend
    }

    /** 判断标签是否已存在 */
    private fun tagIsExist(tag: LessonContentTag): Boolean {
        allTagList.forEach {
            if (tag.name == it.name) {
                return true
            }
        }
        return false
    }


    /** 设置layout是否显示*/
    private fun setTagLayoutShow(isShow: Boolean) {
        // With used tags present, visibility follows isShow. Without them, it needs recommended
        // tags: if both lists are empty, even isShow=true gives false.
        if (usedTagList.isNotEmpty()) {             // 已使用的标签列表有值
            showList.set(isShow)
            return
        }

        if (allTagList.isEmpty()) {      // 列表无数据
            showList.set(false)
        } else {
            showList.set(isShow)
        }
    }

}
