/*
 * Serializable length bounds plus an optional pattern and warning string resource, checked when
 * the object is constructed.
 */
package com.baidu.eureka.page.profile.editor

import androidx.annotation.StringRes
import java.io.Serializable

class CheckRule @JvmOverloads constructor(var maxLength: Int, var minLength: Int, var regxRule: String? = null, @StringRes var regxWarn: Int = 0) : Serializable {

    init {
        // Inverted or negative bounds throw IllegalStateException, for example maxLength 5 with
        // minLength 10.
        if (maxLength < minLength || minLength < 0) {
            throw IllegalStateException("maxLength < minLength or minLength < 0")
        }
    }
}
