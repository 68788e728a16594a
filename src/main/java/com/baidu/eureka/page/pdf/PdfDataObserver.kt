/*
 * Maps each list data event from the view model onto the fragment's error, empty or list state.
 */
package com.baidu.eureka.page.pdf

import android.view.View
import androidx.lifecycle.Observer

class PdfDataObserver(private val fragment: PdfListFragment) : Observer<PdfListViewModel.PdfDataEvent> {

    override fun onChanged(t: PdfListViewModel.PdfDataEvent?) {
        handleDataEvent(t)
    }

    fun handleDataEvent(event: PdfListViewModel.PdfDataEvent?) {
        // A null event and an event that is not successful both show the error.
        when {
            // 数据异常失败
            event == null -> {
                fragment.showError()
            }
            // 数据获取成功
            event.isSuccess -> {
                val data = event.entries
                // A successful event with null or empty entries hides the error and shows the
                // empty view.
                if (data.isNullOrEmpty()) {
                    // pdf数据为空
                    fragment.hideError()
                    fragment.binding.emptyView.visibility = View.VISIBLE
                } else {
                    // pdf成功获得列表数据
                    fragment.hideError()
                    // If the fragment has no adapter yet, the entries are dropped without an
                    // error.
                    fragment.adapter?.i(data)
                }
            }
            else -> {
                fragment.showError()
            }
        }
    }
}
