/*
 * Forwards each wave scroll position to the fragment's view model through setProgress.
 */
package com.baidu.eureka.page.record

class WaveScrollListener(private val fragment: AudioRecorderFragment) : WaveScrollView.OnWaveScrollListener {
    override fun onScrolled(position: Int) {
        fragment.viewModel.setProgress(position)
    }
}
