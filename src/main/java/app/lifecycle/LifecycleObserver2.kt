/*
 * Declares one callback per page lifecycle event, each passed the affected Page.
 */
package app.lifecycle

interface LifecycleObserver2 {

    fun onShow(page: Page)

    fun onHide(page: Page)

    fun onStart(page: Page)

    fun onStop(page: Page)

    fun onPause(page: Page)

    fun onResume(page: Page)
}
