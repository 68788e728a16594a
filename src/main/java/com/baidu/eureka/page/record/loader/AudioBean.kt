package com.baidu.eureka.page.record.loader

import java.io.Serializable

/**
 * One audio file of the device, as the MediaStore lists it: display name, path, length in
 * milliseconds and size in bytes.
 */
class AudioBean : Serializable {
    var name: String? = null
    var path: String? = null
    var duration: Int = 0
    var size: Long = 0
}
