/*
 * Starts the SDK, storage, logging and page tracking at launch and records that this ran. The
 * two-argument initAll keeps the given config, turns its debug flag into log settings, runs the
 * startup hook only when FeatureGate allows, hands the app name to the channel provider, then
 * starts page-visit tracking.
 */
package app.config4

import android.app.Application
import app.channel.provider.ChannelProvider
import app.ipc.StorageInitializer
import app.sdk.config.SdkInitializer
import app.settings.DebugFlags
import app.startup.StartupHook
import com.baidu.kc.ubc.PageFollow
import kotlin.jvm.JvmStatic

object AppInitializer {
    /**
     * Within this object only the two-argument initAll assigns it, so it stays null after the
     * one-argument form.
     */
    var config: AppConfig? = null
    var initialized: Boolean = false
        private set

    @JvmStatic
    fun initAll(app: Application) {
        // This overload only starts the SDK and storage. It stores no config.
        SdkInitializer.init()
        StorageInitializer.init(app)
        // Set only after both calls return; if either throws, the flag keeps its old value.
        initialized = true
    }

    fun initAll(app: Application, config: AppConfig) {
        // Stored first, so the config is readable even if a later step throws.
        this.config = config

        setLogEnabled(config.isDebugEnabled())
        initIfEnabled()
        reportName(config.getAppName())
        PageFollow.PageVisit.start(app)
        initialized = true
    }

    private fun setLogEnabled(enabled: Boolean) {
        // Only the third of the four flags follows the debug setting; the other three are always
        // false.
        DebugFlags.update(false, false, enabled, false)
    }

    private fun initIfEnabled() {
        if (FeatureGate.isEnabled()) {
            StartupHook.run()
        }
    }

    private fun reportName(name: String) {
        ChannelProvider.getInstance().setChannel(name)
    }

    fun setInitializedFlag(flag: Boolean) {
        this.initialized = flag
    }

    internal fun setReady(ready: Boolean) {
        this.initialized = ready
    }

    internal fun applyLogLevel(level: Int) {
        Session.instance.setLevel(level)
    }
}
