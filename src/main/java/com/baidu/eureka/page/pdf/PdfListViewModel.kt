/*
 * Backs the document list screen by setting up the toolbar and a FilePresenter on construction.
 * The presenter's callback wraps each list it delivers, even a null one, in a PdfDataEvent marked
 * successful and posts it to uc.dataEvent. Callers start a load with loadFile and a LoaderManager,
 * then observe uc.dataEvent for the result.
 */
package com.baidu.eureka.page.pdf

import android.app.Application
import androidx.loader.app.LoaderManager
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel
import app.livedata.SingleLiveEvent
import java.util.ArrayList

public class PdfListViewModel(application: Application) :
    ToolbarViewModel<BaseModel>(application) {

    private val callback: (ArrayList<PdfEntry>?) -> Unit

    private val filePresenter: FilePresenter

    public var uc: UIChangeObservable

    init {
        initToolBar()

        callback =
            { uc.dataEvent.postValue(PdfDataEvent(true, it)) }
        filePresenter = FilePresenter(application.applicationContext, callback)
        uc = UIChangeObservable()
    }

    private fun initToolBar() {
        setRightIconVisible(8)
        setTitleText("文档")
    }

    fun loadFile(loaderManager: LoaderManager) {
        filePresenter.loadFile(loaderManager)
    }

    public class UIChangeObservable {
        public var dataEvent: SingleLiveEvent<PdfDataEvent> = SingleLiveEvent()
    }

    public class PdfDataEvent(var success: Boolean, var list: ArrayList<PdfEntry>?)
}
