/*
 * Handles a tap on one list entry: it either refuses a file that is too large or hands it on to
 * publishing.
 */
package com.baidu.eureka.page.pdf

import android.view.View
import com.baidu.baike.model.BaikeUploadTarget
import com.baidu.eureka.page.publish.CommonPublishFragment
import app.toast2.ToastUtil

class PdfItemClickListener(private val itemProvider : PdfListFragment.PdfItemProvider, private val target : BaikeUploadTarget, private val entry : PdfEntry)
    : View.OnClickListener{
    override fun onClick(v: View?) {
        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes, so a size exactly at the limit still
        // passes.
        if(entry.size > 5 * 1024 * 1024){
            ToastUtil.show(itemProvider.getFragment().activity,"上传文件不能超过5M，选择别的文件试试")
        } else {
            // Both calls use activity!!, so they throw if the fragment is no longer attached.
            CommonPublishFragment.send(itemProvider.getFragment().activity!!,entry.title,entry.path)
            itemProvider.getFragment().activity!!.finish()
        }
    }
}
