/*
 * Assembles a JSON string of host, SDK, framework, device and install details for the swan
 * runtime. buildMetaJson queries HostConfig, the version helpers, HostCapabilityProvider,
 * UuidManager and SwanServiceLocator in turn. It then appends the custom parameters, which come
 * from the provider inherited through DefaultProvider.
 */
package app.meta

import android.content.Context
import app.swan.core.factory.bridge.HostConfig
import app.game.factory.SwanServiceLocator
import app.swan.core.main.url.PageUrlUtils
import app.home.launch.ThreadUtils2
import app.util.device.DeviceUtils
import app.modules.swan.uuid.UuidManager
import g.c.f0.device.info.ioc.HostCapabilityProvider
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
        // A JSONException stops the remaining puts but is only printed. The caller still gets
        // whatever keys were added before it, and at worst gets "{}".
        try {
            metaJsonObject.put("host_app", HostConfig.instance().hostApp())
            metaJsonObject.put("host_app_ver", ThreadUtils2.getVersionName())
            metaJsonObject.put("sdk_ver", DeviceUtils.getSwanVersion())
            metaJsonObject.put("fw_ver", PageUrlUtils.getVersion(0))
            metaJsonObject.put("game_ver", PageUrlUtils.getVersion(1))
            metaJsonObject.put("schema_header", HostConfig.instance().schemaHeader())
            metaJsonObject.put("model", HostCapabilityProvider.impl().model)
            metaJsonObject.put("vendor", HostCapabilityProvider.impl().manufacturer)
            metaJsonObject.put("uuid", UuidManager.getInstance(SwanServiceLocator.getApplication()).uuid)
            metaJsonObject.put("is_so_ready", SwanServiceLocator.soLibManager().isSoReady)
            // This comes from DefaultProvider, so it forwards to the MetaImplFactory.impl()
            // instance captured when this object was created. Blank results such as "" or "  "
            // leave the custom_params key out.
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
