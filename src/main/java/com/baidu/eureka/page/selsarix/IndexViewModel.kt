/*
 * Sets the index screen's toolbar title and right icon, and gives the view a UIChangeObservable
 * holding a SingleLiveEvent.
 */
package com.baidu.eureka.page.selsarix

import android.app.Application
import com.baidu.baike.R
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel
import app.livedata.SingleLiveEvent

class IndexViewModel(application: Application) : ToolbarViewModel<BaseModel>(application) {

    override fun rightIconOnClick() {
        super.rightIconOnClick()
        uc.event.clear()
    }

    fun initToolBar() {
        setTitleText(getString(R.string.selsarix_title))
        setRightIconVisible(0)
    }

    /**
     * The view can observe event here; rightIconOnClick clears it after the base handling.
     */
    var uc = UIChangeObservable()

    inner class UIChangeObservable {
        var event = SingleLiveEvent<Any>()
    }
}
