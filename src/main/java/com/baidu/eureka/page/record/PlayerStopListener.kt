/*
 * Lets the shared stop broadcast stop one AudioViewModel's playback.
 */
package com.baidu.eureka.page.record

class PlayerStopListener(private val viewModel: AudioViewModel) : AudioViewModel.OnPlayerWillStopListener {
    override fun onPlayerWillStop() {
        viewModel.doStop()
    }
}
