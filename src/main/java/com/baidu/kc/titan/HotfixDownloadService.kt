/*
 * Builds a download channel on each start command and reports it to ChannelManager, with a
 * TitanPatchChannel wrapping an InstallListener as its patch channel. The listener installs from
 * the directory passed as type when the result code is 1, then stops the service.
 */
package com.baidu.kc.titan

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.core.download.pms.channel.ChannelBase
import app.core.download.pms.channel.ChannelManager
import download.pms.DownloadCallback
import app.hotfix.HotfixManager
import app.hotfix.TitanPatchChannel
import app.storage.ProcessUtils

/**
 * 热修复下载服务
 */
class HotfixDownloadService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val message = "Service onStartCommand current process is : ${ProcessUtils.getCurrentProcessName(this)}"
        val channel = ChannelBase()
            .setChannelName("aps_110")
            .setPatchChannel(TitanPatchChannel(InstallListener()))
        ChannelManager.getInstance().report(channel)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    inner class InstallListener : DownloadCallback {
        override fun onDownloadResult(type: String?, resultCode: Int, extraInfo: String?) {
            if (resultCode == 1) {
                HotfixManager.getInstance().installFromDirectory(type)
            }
            // Runs for every result code, so the service ends once a download result arrives,
            // whether or not the install ran.
            stopSelf()
        }
    }
}
