/*
 * Backs a preview screen: it exposes the selected-image count and binds the back, OK and subscript
 * buttons to commands.
 */
package com.baidu.eureka.page.album.preview

import android.app.Application
import androidx.annotation.NonNull
import androidx.databinding.ObservableField
import app.album.AlbumSelectionCache
import app.rxbus.RxBus
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.BaseViewModel
import com.baidu.kc.framework.binding.command.BindingCommand
import app.livedata.SingleLiveEvent

class PreviewViewModel(@NonNull application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * The count is read from AlbumSelectionCache once, when the view model is built.
     */
    var selectedNum = ObservableField<Int>().apply {
        set(AlbumSelectionCache.getSelectedCount())
    }

    //封装一个界面发生改变的观察者
    val uc = UIChangeObservable()

    //绑定命令
    val backBtnClicked = BindingCommand<Any>(this::finish)
    val okBtnClicked = BindingCommand<Any> {
        // The OK command posts key 7001 on the RxBus before finishing the screen.
        RxBus.getInstance().postKey(7001)
        finish()
    }
    val subscriptBtnClicked = BindingCommand<Any> { uc.items.clear() }


    inner class UIChangeObservable {
        val items = SingleLiveEvent<Any>()

    }

}
