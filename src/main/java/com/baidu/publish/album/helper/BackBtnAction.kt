package com.baidu.publish.album.helper

import com.baidu.kc.framework.base.BaseViewModel
import com.baidu.kc.framework.binding.command.BindingAction

/**
 * The album's back button: closes the page of the view model it is given.
 */
class BackBtnAction(private val viewModel: BaseViewModel<*>) : BindingAction {
    override fun call() {
        viewModel.finish()
    }
}
