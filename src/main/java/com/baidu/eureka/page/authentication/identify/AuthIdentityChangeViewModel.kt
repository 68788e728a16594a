/*
 * Submits an identity change, with the toolbar's right text acting as the submit button. A tap
 * checks the image adapter's upload state and serializes each picture's size, source and id to
 * JSON with LoganSquare. It then sends that JSON with inputText through AuthRequestManager. The
 * hasSubmit flag blocks repeat taps until the callback clears it, and adapter is lateinit, so it
 * must be assigned before the first tap. On success two RxBus keys are posted and the screen
 * finishes; otherwise a toast shows the error.
 */
package com.baidu.eureka.page.authentication.identify

import android.app.Application
import android.text.TextUtils
import com.baidu.baike.R
import app.account2.AuthRequestManager
import com.baidu.eureka.page.authentication.AuthSubmitData
import app.account2.ImagePickAdapter
import app.auth.util.AuthUtils
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel
import com.baidu.kc.network.ApiException
import com.baidu.kc.network.AuthIdentityChangeV1
import com.baidu.kc.network.Identity
import app.rxbus.RxBus
import app.toast2.ToastUtil
import com.bluelinelabs.logansquare.LoganSquare

class AuthIdentityChangeViewModel(application: Application) : ToolbarViewModel<BaseModel>(application) {


    var hasSubmit = false

    var inputText: String? = ""
    var inputMaxCount = 50

    var identity: Identity? = null

    lateinit var adapter: ImagePickAdapter


    fun initToolbar() {
        setRightText("提交")
        setRightTextVisible(0)
        setTitleText("更新身份")
    }

    override fun rightTextOnClick() {
        if (hasSubmit) {
            return
        }


        //检查图片
        if (adapter.isImageUploading()) {
            ToastUtil.showShort(getApplication(), getString(R.string.auth_uploading_pic))
            return
        }

        if (adapter.isImageUploadFail()) {
            ToastUtil.showShort(getApplication(), getString(R.string.auth_upload_pic_fail))
            return
        }

        val list = mutableListOf<AuthSubmitData.AuthPics>()
        adapter.imageList.forEach {
            it.uploadPic
            val authPics = AuthSubmitData.AuthPics()
            authPics.height = it.uploadPic!!.originHeight
            authPics.width = it.uploadPic!!.originWidth
            authPics.picSrc = it.uploadPic!!.picSrc
            authPics.picId = it.uploadPic!!.picId
            list.add(authPics)
        }

        var picsStr: String = LoganSquare.serialize(list)

        // Set only after every check has passed, so an early return leaves submission possible;
        // the callback resets it whatever the outcome.
        hasSubmit = true

        AuthRequestManager.getInstance().changeIdentity(inputText, picsStr) { o ->
            hasSubmit = false
            if (o != null) {
                if (o is AuthIdentityChangeV1) {
                    val result = o.result
                    // A result of 1 counts as success. Any other code is turned into a message by
                    // AuthUtils, with a generic failure toast when that message is empty.
                    if (1 == result) {
                        RxBus.getInstance().postKey(5002)
                        RxBus.getInstance().postKey(6003)
                        finish()
                    } else {
                        val error: String = AuthUtils.getErrorMessage(result)
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.showShort(getApplication(), error)
                        } else {
                            ToastUtil.showShort(getApplication(), "提交失败")
                        }
                    }
                } else if (o is ApiException) {
                    ToastUtil.showShort(getApplication(), o.errorMessage)
                }
            } else {
                // A null reply is treated as a failure.
                ToastUtil.showShort(getApplication(), "提交失败")
            }
        }
    }
}
