/*
 * Turns taps on the add-publish menu into navigation. Each BindingCommand calls a private handler
 * that either opens a publishing screen or shows a two-item choice popup. Most handlers then call
 * dismissCallback so that the owning window closes. The fragment supplies the context, the
 * activity and the fragment manager; these are force-unwrapped, so every handler expects the
 * fragment to still be attached.
 */
package com.baidu.eureka.page.publish

import androidx.fragment.app.Fragment
import com.baidu.eureka.page.album.AlbumFragment
import com.baidu.eureka.page.authentication.AuthSettingPopupView
import com.baidu.eureka.page.pdf.PdfListFragment
import com.baidu.eureka.page.record.AudioRecorderFragment
import com.baidu.eureka.page.record.LocalAudioFragment
import com.baidu.kc.framework.binding.command.BindingCommand
import app.publish.listeners.FetchUrlDialog

class AddPublishViewModel(
    private val fragment: Fragment,
    private val dismissCallback: () -> Unit
) {

    val closeClick = BindingCommand<Any>(this::onCloseClick)
    val openPublishText = BindingCommand<Any>(this::openCommonPublish)
    val openPublishVideo = BindingCommand<Any>(this::onVideoClick)
    val openPublishPic = BindingCommand<Any>(this::openAlbum)
    val openPublishVoice = BindingCommand<Any>(this::showVoiceOptions)
    val openPublishDoc = BindingCommand<Any>(this::showDocOptions)

    private fun openAlbum() {
        AlbumFragment.start(fragment)
        dismissCallback()
    }

    private fun openCommonPublish() {
        CommonPublishFragment.launchArticle(fragment.context!!)
        dismissCallback()
    }

    private fun onCloseClick() {
        dismissCallback()
    }

    private fun onVideoClick() {
        // Video publishing does nothing here.
    }

    private fun showVoiceOptions() {
        // The ids 0 and 1 are the values that onSelect receives and matches in its when; any other
        // id does nothing.
        val items = arrayListOf<AuthSettingPopupView.SettingPopupItem>()
        items.add(AuthSettingPopupView.SettingPopupItem("录制语音", 0))
        items.add(AuthSettingPopupView.SettingPopupItem("上传语音", 1))

        AuthSettingPopupView.show(fragment.activity!!.supportFragmentManager, items,object : AuthSettingPopupView.OnSettingSelectedListener {
            override fun onSelect(id: Int) {
                when (id) {
                    0 -> AudioRecorderFragment.start(fragment.context!!)
                    1 -> LocalAudioFragment.openLocalAudio(fragment.context!!)
                }
            }
        })

        // This runs right after the popup is shown, before the user picks anything, so the menu
        // closes while the choice is still pending.
        dismissCallback()
    }

    private fun showDocOptions() {
        val items = arrayListOf<AuthSettingPopupView.SettingPopupItem>()
        items.add(AuthSettingPopupView.SettingPopupItem("URL上传", 0))
        items.add(AuthSettingPopupView.SettingPopupItem("PDF上传", 1))

        AuthSettingPopupView.show(fragment.activity!!.supportFragmentManager, items,object : AuthSettingPopupView.OnSettingSelectedListener {
            override fun onSelect(id: Int) {
                when (id) {
                    // The activity is read inside the listener, at selection time, so the fragment
                    // must still be attached when the user picks an item.
                    0 -> FetchUrlDialog(fragment.activity!!).show()
                    1 -> PdfListFragment.start(fragment.activity!!)
                }
            }
        })

        dismissCallback()
    }

}
