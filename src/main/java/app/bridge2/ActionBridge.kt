/*
 * Adapts an install callback: each forward call hands the stored tag, result holder and callback,
 * plus the code and message, to dispatch.
 */
package app.bridge2

import app.swan.pms.PkgInstaller
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class ActionBridge<T>(
    @JvmField var tag: String,
    @JvmField var resultRef: Ref.ObjectRef<T?>,
    @JvmField var callback: Function1<*, *>,
) : PkgInstaller.InstallCallback {
    override fun forward(code: Int, message: String?) {
        dispatch(tag, resultRef, callback, code, message)
    }
}
