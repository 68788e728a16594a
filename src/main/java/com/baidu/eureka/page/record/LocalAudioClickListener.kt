/*
 * Each click on the attached view makes the fragment start picking an audio file.
 */
package com.baidu.eureka.page.record

import android.view.View

class LocalAudioClickListener(private val fragment: LocalAudioFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.pickAudio()
    }
}
