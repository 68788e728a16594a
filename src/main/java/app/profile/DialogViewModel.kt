/*
 * Holds a dialog's mutable title, content and optional confirm callback.
 */
package app.profile

class DialogViewModel {
    var title: String = ""
    var content: String = ""
    var callback: Callback? = null
    fun interface Callback {
        fun onConfirm()
    }
}
