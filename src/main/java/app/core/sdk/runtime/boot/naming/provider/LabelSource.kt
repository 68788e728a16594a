package app.core.sdk.runtime.boot.naming.provider

/**
 * Supplies the label under which the host names itself to the SDK runtime.
 */
interface LabelSource {
    val name: String
}
