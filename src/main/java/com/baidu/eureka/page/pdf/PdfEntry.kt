/*
 * A serializable PDF record; sizeText formats size anew on every read.
 */
package com.baidu.eureka.page.pdf

import app.storage.FileUtils
import java.io.Serializable

class PdfEntry(var title: String, var size: Long, var path: String) : Serializable {
    val sizeText: String get() = FileUtils.formatSize(size)
}
