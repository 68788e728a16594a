/*
 * Declares the callback that receives the edited text or a cancel.
 */
package app.profile.editor

interface EditorCallback {
    fun onConfirm(text: String?)
    fun onCancel()
}
