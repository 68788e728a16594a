/*
 * Constant tag strings for host launch parameters, kept together for shared use.
 */
package host.launch

object HostLaunchParams {

    const val HOST_TAG = "swanhost"

    const val LAUNCH_TAG = "launch"

    const val DATA_TAG = "data"

    const val REFER_TAG = "refer"
}
