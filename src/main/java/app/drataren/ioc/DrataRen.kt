/*
 * Declares the DrataRen contract (URL mapping, request interception, response transformation) and
 * the wiring that supplies an implementation. IocHolder registers a DrataRenProvider in a new
 * Holder while it is being constructed, IocDrataRen fetches that holder's instance once, and
 * DelegatingDrataRen forwards every member to that instance.
 */
package app.drataren.ioc

import android.net.Uri
import android.webkit.WebResourceResponse
import lib.ioc.ApiAnnotation
import lib.ioc.holder.Holder
import lib.ioc.holder.Service
import lib.ioc.holder.SingleRegistry

interface DrataRen {
    val baseUriString: String
    val baseUri: Uri

    fun getDrataRenUrl(url: String): String
    fun shouldInterceptRequest(url: Uri): WebResourceResponse?
    fun <Target> transformResponse(
        response: WebResourceResponse?,
        transform: (response: WebResourceResponse?) -> Target?
    ): Target?

    @Service
    open class IocHolder {
        @ApiAnnotation
        lateinit var impl: Holder<DrataRen>

        // Calling initDefaultImpl from init sets impl before the constructor returns; a subclass
        // override runs here before that subclass's own properties are initialised.
        init {
            initDefaultImpl()
        }

        // Creates the holder and registers the default implementation.
        open fun initDefaultImpl() {
            impl = SingleRegistry.create()
            impl.register(DrataRenProvider())
        }
    }

    // Forwards every call to the given implementation.
    open class DelegatingDrataRen(val delegation: DrataRen) : DrataRen {
        override val baseUriString: String
            get() = delegation.baseUriString

        override fun getDrataRenUrl(url: String): String {
            return delegation.getDrataRenUrl(url)
        }

        override fun shouldInterceptRequest(url: Uri): WebResourceResponse? {
            return delegation.shouldInterceptRequest(url)
        }

        override fun <Target> transformResponse(
            response: WebResourceResponse?,
            transform: (response: WebResourceResponse?) -> Target?
        ): Target? {
            return delegation.transformResponse(response, transform)
        }

        override val baseUri: Uri
            get() = delegation.baseUri
    }

    /**
     * The instance is read from the holder once, at construction, and kept in delegation, so a
     * later register on the holder does not change where calls go.
     */
    open class IocDrataRen(ioc: IocHolder) : DelegatingDrataRen(ioc.impl.get())
}
