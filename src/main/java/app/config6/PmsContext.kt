/*
 * Supplies this host's PMS context: registration parameters built from the run type, plus fixed
 * answers for long-connect channels, channel permission and statistics. Only run type "0" gets an
 * extra TitanPatchChannel, whose download callback passes the result path to HotfixManager for
 * installation when the error code is 1.
 */
package app.config6

import app.hotfix.HotfixManager
import app.hotfix.TitanPatchChannel
import com.baidu.searchbox.pms.IPmsContext
import com.baidu.searchbox.pms.init.RequestParams
import com.baidu.searchbox.pms.statistic.StatisticCallback
import download.pms.DownloadCallback
import swan.api.annotation.AutoRegister
import swan.api.annotation.HostScope
import java.util.Collections

@AutoRegister
@HostScope
class PmsContext : IPmsContext {
    override fun getRegisterParams(runType: String?): RequestParams {
        val params = RequestParams()
        params.a(runType)
        // Written as "0" == runType, so a null run type skips the extra channel without an
        // exception.
        if ("0" == runType) {
            params.a(TitanPatchChannel(StatisticCallbackImpl()))
        }
        return params
    }

    override fun getLongConnectParams(): MutableList<RequestParams.Channel> {
        // Collections.emptyList() is immutable, so callers must not add to it despite the
        // MutableList return type.
        return Collections.emptyList()
    }

    override fun checkChannelAllow(channel: String?, action: String?): Boolean {
        // Every channel and action is allowed, including null ones.
        return true
    }

    override fun getStatisticCallback(): StatisticCallback? {
        return null
    }

    class StatisticCallbackImpl : DownloadCallback {
        override fun onDownloadResult(path: String?, errCode: Int, message: String?) {
            // Any other error code is ignored, and the path is passed on as received.
            if (errCode == 1) {
                HotfixManager.getInstance().installFromDirectory(path)
            }
        }
    }
}
