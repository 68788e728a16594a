/*
 * Short string keys for analytics parameters, grouped as general, business, device and event
 * fields; as const val, each string is inlined wherever it is read.
 */
package app.analytics

open class ParamKey {
    companion object {
        const val empty: String = ""
        /**
         * Capitalised, unlike ParamKeys.act ("act"), so the two stay separate keys in a
         * case-sensitive map.
         */
        const val act: String = "Act"
        const val name: String = "Name"
        const val custom: String = "Custom"

        //业务
        const val version: String = "v"
        const val operator: String = "op"
        const val appId: String = "aid"
        /**
         * Same string as appId, so putting both into one map leaves a single "aid" entry, and the
         * later put wins.
         */
        const val appIdAlias: String = "aid"
        const val appVersion: String = "av"
        const val appName: String = "an"
        const val cuid: String = "cuid"
        const val time: String = "t"
        const val sign: String = "sign";
        const val clientCode: String = "c"

        //设备信息
        const val systemVersion: String = "sv"
        const val screen: String = "s"
        const val frame: String = "fr"
        const val platform: String = "Pf"
        const val level: String = "l"
        const val macAddress: String = "mc"
        const val oaid: String = "oaid"
        const val manufacturer: String = "mfr"

        //事件自定义字段
        const val userDefined: String = "udef"


        const val ie: String = "ie"
        const val paid: String = "paid"
        const val userName: String = "un"

        const val original_channel = "origc"
        const val duration = "duration"
        const val source = "source"
    }
}
