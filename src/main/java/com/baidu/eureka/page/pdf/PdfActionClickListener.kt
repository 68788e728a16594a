/*
 * Each click on the attached view opens the file picker of the given list fragment.
 */
package com.baidu.eureka.page.pdf

import android.view.View

class PdfActionClickListener(private val fragment: PdfListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        PdfListFragment.openFilePicker(fragment)
    }
}
