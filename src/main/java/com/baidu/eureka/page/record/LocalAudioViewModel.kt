/*
 * Provides the local audio list for a screen. loadData hands the application and a LoaderManager
 * to a ConfirmDialogObserver built with this view model as its AudioCallback. Loaded lists come
 * back through onAudiosLoaded as a one-shot audioListEvent. The UI signals are SingleLiveEvent
 * fields grouped in uc.
 */
package com.baidu.eureka.page.record

import android.app.Application
import android.view.View

import androidx.loader.app.LoaderManager

import com.baidu.baike.R
import com.baidu.eureka.page.record.loader.AudioBean
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel
import app.livedata.SingleLiveEvent
import app.filechooser.AudioCallback
import app.filechooser.ConfirmDialogObserver

import java.util.ArrayList

class LocalAudioViewModel(application: Application):ToolbarViewModel<BaseModel>(application),
    AudioCallback{
    var mPresenter: ConfirmDialogObserver=ConfirmDialogObserver( this)
     var uc: UIChangeObservable = UIChangeObservable()

    inner class UIChangeObservable {
        var audioListEvent: SingleLiveEvent<ArrayList<AudioBean>> = SingleLiveEvent()
        var finishEvent: SingleLiveEvent<Void> = SingleLiveEvent()
        var dismissEvent: SingleLiveEvent<Void>  = SingleLiveEvent()
    }


    override fun rightTextOnClick() {
        super.rightTextOnClick()
        uc.dismissEvent.clear()
    }

    /**
     * Shows the right-hand text and hides the right icon, so the right toolbar action is the text
     * button handled by rightTextOnClick.
     */
    fun initToolbar(){
        setTitleText(getString(R.string.local_audio_title))
        setRightTextVisible(View.VISIBLE)
        setRightText("本地文件选择")
        setRightIconVisible(View.GONE)
    }

    override fun onAudiosLoaded(list: ArrayList<AudioBean>) {
        uc.audioListEvent.value = list
    }

    override fun onAudiosCleared() {
        uc.finishEvent.clear()
    }


    fun loadData(loaderManager: LoaderManager){
        // getApplication() is passed, so the loader gets the application rather than an Activity.
        mPresenter.attachLoader(getApplication(), loaderManager)
    }


}
