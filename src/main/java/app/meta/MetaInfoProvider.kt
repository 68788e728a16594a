package app.meta

import android.content.Context
import app.config.HostConfig
import app.game.DeviceUtils
import app.game.api.ApiConfig
import app.game.factory.SwanServiceLocator
import app.game.page.PageUrlUtils
import app.home.launch.ThreadUtils2
import app.uuid.UuidManager
import org.json.JSONException
import org.json.JSONObject

/**
 * swan meta info provider.
 */
object MetaInfoProvider : CustomParamsProvider.DefaultProvider() {

    private const val TAG = "SwanMeta"

    /**
     * build swan meta json data.
     */
    fun buildMetaJson(context: Context): String {
        val metaJsonObject = JSONObject()
        try {
            metaJsonObject.put("host_app", HostConfig.instance().hostApp())
            metaJsonObject.put("host_app_ver", ThreadUtils2.hostAppVersion())
            metaJsonObject.put("sdk_ver", DeviceUtils.sdkVersion())
            metaJsonObject.put("fw_ver", PageUrlUtils.getVersion(0))
            metaJsonObject.put("game_ver", PageUrlUtils.getVersion(1))
            metaJsonObject.put("schema_header", HostConfig.instance().schemaHeader())
            metaJsonObject.put("model", ApiConfig.model())
            metaJsonObject.put("vendor", ApiConfig.vendor())
            metaJsonObject.put("uuid", UuidManager.getInstance(SwanServiceLocator.appContext()).uuid)
            metaJsonObject.put("is_so_ready", SwanServiceLocator.soLibManager().isSoReady)
            // This comes from the inherited DefaultProvider, which forwards to
            // MetaImplFactory.impl(). A null, empty or blank result leaves custom_params out.
            val customParams = getCustomParams()
            if (!customParams.isNullOrBlank()) {
                metaJsonObject.put("custom_params", customParams)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return metaJsonObject.toString()
    }
}
