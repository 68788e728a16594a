package com.baidu.eureka.page.publish

import android.app.Application
import android.text.TextUtils
import android.view.Gravity

import com.baidu.baike.R
import app.account2.ImagePickAdapter
import com.baidu.eureka.page.authentication.ImagePickInfo
import com.baidu.eureka.page.selsarix.special.SpecialTipView
import g.c.p.a.audio.AudioUploadPresenter
import g.c.p.a.audio.UploadContract
import app.bos.upload.UploadRecord
import app.rxbus.RxBus
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.BaseViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import app.livedata.SingleLiveEvent
import com.baidu.kc.network.ErrorCode
import com.baidu.kc.network.LessonContentTag
import app.toast2.ToastUtil
import app.storage.StringUtils

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class CommonPublishViewModel(application: Application) : BaseViewModel<BaseModel>(application),
        CommonPublishPresenter.CommonPublishContract,
        UploadContract {
    private val presenter: CommonPublishPresenter = CommonPublishPresenter(this)
    var submitting = false
    /**
     * 配图
     */
    lateinit var imagePickAdapter: ImagePickAdapter
    /**
     * 发布类型
     */
    var mType: CommonPublishFragment.PublishType = CommonPublishFragment.PublishType.ARTICLE
    var title: String? = null
    var inputText: String? = null
    var duration: Int = 0
    var uri:String?=null

    var tempTagsJson: String? = ""
    var tempImgsJson: String? = ""
    //处理图片json
    private fun getImgUrlsJsonStr(imgs: ArrayList<ImagePickInfo>?): String {
        var imgStr = ""
        if (imgs?.isNotEmpty() == true) {
            val imgArray = JSONArray()
            imgs.forEach { pickInfo ->
                val uploadPic = pickInfo.uploadPic
                uploadPic?.let { picResult ->
                    val picSrc = picResult.picSrc
                    picSrc?.let {
                        val imgStrInfo = JSONObject()
                        imgStrInfo.put("src", it)
                        imgArray.put(imgStrInfo)
                    }
                }
            }
            imgStr = imgArray.toString()
        }
        return imgStr
    }
    //处理标签json
    private fun getTagsJsonStr(tags: Array<String>?): String{
        var tagStr = ""
        if(tags != null && tags.isNotEmpty()){
            val tagArray = JSONArray()
            tags.forEach {
                val tag = it.trim()
                if(tag.isNotEmpty()){
                    tagArray.put(tag)
                }
            }
            tagStr = tagArray.toString()
        }
        return tagStr
    }

    val tagList: ArrayList<LessonContentTag> = arrayListOf()

    var minTextSize = 0
    var maxTextSize = 0
    var uc = UIChangeObservable()

    val tabLayoutClicked: BindingCommand<Any> = BindingCommand<Any>(
            BindingAction { uc.pendingEvent.clear() }
    )

    /**
     * 提交
     */
    fun submit() {
        if(submitting){
            //正在提交中，不需要重复提交
            return
        }

        //文章描述字数检查
        val descResult = checkDescription(inputText)
        if (descResult == 2) {
            showToast(getString(R.string.album_submit_description_more).replace("\$\$", maxTextSize.toString()))
            return
        } else if(descResult == 1){
            showToast(getString(R.string.album_submit_description_less).replace("\$\$", minTextSize.toString()))
            return
        }

        //检测上传状态
        if (mType == CommonPublishFragment.PublishType.ARTICLE || mType == CommonPublishFragment.PublishType.GRAPHIC || mType == CommonPublishFragment.PublishType.AUDIO) {
            if (imagePickAdapter.isImageUploading()) {
                showToast(R.string.album_submit_img_uploading)
                return
            }

            if (imagePickAdapter.isImageUploadFail()) {
                showToast(R.string.album_submit_img_need_upload)
                return
            }
        }
        //检测标签个数
        if(tagList.size==0){
            showToast(R.string.common_publish_tag_less)
            return
        }
        val tagStr = getTagsJsonStr(tagList.map{it.name}.toTypedArray())
        //检测通过，准备提交
        //构建图集数据
        var imgJson:String? = null
        val imgList = imagePickAdapter.imageList
        if (mType == CommonPublishFragment.PublishType.ARTICLE || mType == CommonPublishFragment.PublishType.GRAPHIC || mType == CommonPublishFragment.PublishType.AUDIO) {
            imgJson = getImgUrlsJsonStr(imgList)
        }
        showLoading()
        //提交数据
        submitting = true
        when(mType){
            CommonPublishFragment.PublishType.ARTICLE,CommonPublishFragment.PublishType.GRAPHIC->{
                if(imgList.size>0){
                    //带图的图文
                    presenter.publishArticleWithImages(tagStr, inputText!!, imgJson)
                }else{
                    //不带图的图文
                    presenter.publishArticle(tagStr, inputText!!)
                }
            }
            CommonPublishFragment.PublishType.DOC_PDF->{
                presenter.publishDocPdf(uri.toString(), tagStr, inputText!!)
            }
            CommonPublishFragment.PublishType.DOC_URL->{
                presenter.publishDocUrl(tagStr, inputText!!, uri.toString())

            }
            CommonPublishFragment.PublishType.AUDIO->{
                tempTagsJson = tagStr
                tempImgsJson = imgJson
                val publishCallback = AudioUploadPresenter(this, true)
                publishCallback.uploadAudioFile(uri.toString())
            }
            else -> {}
        }
    }

    //检查文章描述字数
    private fun checkDescription(inputText: String?): Int {
        val inputTextLength = Math.ceil((StringUtils.getDisplayWidth(inputText) / 2.0f).toDouble()).toFloat() // 获取输入的显示宽度
        return when {
            inputTextLength < minTextSize -> {
                1
            }
            inputTextLength > maxTextSize -> {
                2
            }
            else -> {
                0
            }
        }
    }

    override fun onBackPressed() {
        uc.finishEvent.clear()
    }

    override fun submitResult(code: ErrorCode?, result: Boolean, errMessage: String?) {
        hideLoading()
        if (code == ErrorCode.SUCCESS) {
            if (result) {
                ToastUtil.showCustomView(
                        getApplication(),
                        R.layout.layout_success_toast,
                        "上传成功",
                        1,
                        Gravity.CENTER,
                        0,
                        0
                )

                if (mType == CommonPublishFragment.PublishType.AUDIO) {
                    RxBus.getInstance().postWithKey(6000, SpecialTipView.TipType.PUBLISH_AUDIO)
                } else {
                    RxBus.getInstance().postWithKey(6000, SpecialTipView.TipType.PUBLISH_IMG)
                }
                finish()
            } else {
                if (errMessage != null) {
                    showToast(errMessage)
                } else {
                    showToast(R.string.album_submit_failed)
                }
                submitting = false
            }
        } else {
            showToast(R.string.album_submit_failed)
            submitting = false
        }
    }


    override fun onStart(uploadInfo: UploadRecord) {

    }

    override fun onSuccess(uploadInfo: UploadRecord) {
        if (!TextUtils.isEmpty(uploadInfo.mediaId)) {
            presenter.publishAudio(tempTagsJson!!, uploadInfo.mediaId, tempImgsJson, inputText!!)
        } else {
            submitResult(ErrorCode.COMMON_ERR, false, "上传失败")
            submitting = false
        }
    }

    override fun onError(uploadInfo: UploadRecord) {
        // 错误回调
        submitResult(ErrorCode.COMMON_ERR, false, "上传失败")
        submitting = false
    }

    override fun onProgress(uploadInfo: UploadRecord, progressValue: Int) {}

    /**
     * 封装一些ui改变的LiveDataBus
     */
    inner class UIChangeObservable {
        //点击事件LiveData集合
        val pendingEvent: SingleLiveEvent<Any> = SingleLiveEvent()
        var finishEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    }
}
