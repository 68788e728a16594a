/*
 * Serializable bundle of an editor's title, text, tips, optional CheckRule and result callback,
 * all starting null.
 */
package com.baidu.eureka.page.profile.editor

import app.profile.editor.EditorCallback
import java.io.Serializable

class EditorBean : Serializable {
    var title: String? = null
    var text: String? = null
    var tips: String? = null
    var checkRule: CheckRule? = null
    var callback: EditorCallback? = null
}
