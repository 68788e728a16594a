/*
 * Gathers the short parameter key strings for log requests as compile-time constants on a
 * companion object; in NLogger only keyName, keyAct and keyUdef are read.
 */
package app.logger

open class ParamKeys {

    companion object {

        const val keyAppId = "aid"
        const val keyAppName = "an"
        const val keyAppVersion = "av"
        const val keySdkVersion = "sv"
        const val keyCuid = "cuid"

        const val keyPaid = "paid"
        const val keyOrigChannel = "origc"
        const val keyIe = "ie"
        const val keyLocation = "l"

        const val keyMac = "mc"
        const val keyPlatform = "pt"
        const val keyVersion = "v"

        const val keyClient = "c"
        const val keyDeviceType = "dt"
        const val keyManufacturer = "mfr"

        const val keySession = "s"
        const val keyTime = "t"
        const val keyUser = "un"
        const val keySign = "sign"

        /**
         * sendEvent puts the event name and the act's name under these keys on every event.
         */
        const val keyName = "name"
        const val keyAct = "act"

        /**
         * Added only when a non-empty udef string is given.
         */
        const val keyUdef = "udef"
        const val keySource = "source"

        const val keyDuration = "duration"
        const val keyOperation = "op"

        const val keyC3Aid = "c3_aid"
        const val keyOaid = "oaid"

        const val emptyValue = ""
    }
}
