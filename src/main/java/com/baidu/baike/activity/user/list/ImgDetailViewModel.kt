/*
 * Backs an image detail screen that holds a list of image URLs, binding commands for back and
 * download, and a holder of UI events. downloadCommand only fires uc.finishEvent for the view to
 * observe. The image is saved through downloadImg(position), which loads a bitmap for that URL
 * through ImageLoaderHelper and inserts it into the system gallery.
 */
package com.baidu.baike.activity.user.list

import android.app.Application
import android.provider.MediaStore
import androidx.databinding.ObservableField
import app.globals.AppGlobals
import app.livedata.SingleLiveEvent
import app.toast2.ToastUtil
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.BaseViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import com.baidu.kc.imageloader.ImageLoaderHelper

class ImgDetailViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * 展示图片地址列表
     */
    var imgList: ObservableField<MutableList<String>> = ObservableField()

    /**
     * Holds events the view observes.
     */
    var uc: UIChangeObservable = UIChangeObservable()

    // 返回
    var finishCommand = BindingCommand<Any>(BindingAction {
        finish()
    })

    //下载
    var downloadCommand = BindingCommand<Any>(BindingAction {
        // Fires uc.finishEvent and does not call downloadImg itself.
        uc.finishEvent.call()
    })

    fun downloadImg(position: Int) {
        // A list that is not set gives null and nothing happens, while a position outside the list
        // throws from get.
        val url = imgList.get()?.get(position)
        url?.let {
            ImageLoaderHelper.instance.getBitmapFormUrl(getApplication(),
                it
            ) { bitmap ->
                // 保存到系统相册，成功后提示
                val parentPath = MediaStore.Images.Media.insertImage(
                    AppGlobals.application.getContentResolver(),
                    bitmap,
                    System.currentTimeMillis().toString(),
                    "baike_image"
                )
                // insertImage returns null when the insert fails, and then no toast is shown.
                if (parentPath != null) {
                    ToastUtil.showShort(getApplication(), "图片已保存到相册")
                }
            }
        }

    }

    class UIChangeObservable() {
        /**
         * Triggered through call() with no value.
         */
        var finishEvent =
            SingleLiveEvent<Any>();
    }

}
