/*
 * Defines a contract of seven string getters and the wiring that picks an implementation.
 * ImplHolder creates a holder and sets CryptoCoreProvider on it while being constructed.
 * IocDelegating then reads that holder once, in its constructor, and Delegating routes every
 * getter to the result. An ImplHolder must therefore be fully constructed before an IocDelegating
 * is built from it.
 */
package app.crypto.config

import swan.api.ioc.Inject
import swan.api.ioc.provider.Holder
import swan.api.ioc.provider.Service2
import swan.api.ioc.provider.SingleRegistry

public interface CryptoConfig {
    public fun getFoo(): String

    public fun getPropertyOpenStatToken(): String
    public fun getPropertySwanAppClone(): String

    public fun getPropertyDebugDynamicLib(): String

    public fun getOpenFaceVerifyRsaPK(): String
    public fun getOpenFaceVerifyAESKey(): String
    public fun getOpenFaceVerifyAESIv(): String

    /**
     * Holds the injected [CryptoConfig] implementation and binds [CryptoCoreProvider] as its default when created.
     */
    @Service2
    public open class ImplHolder {
        @Inject
        public lateinit var impl: Holder<CryptoConfig>

        /**
         * Runs during construction so impl is assigned before anyone reads it. IocDelegating calls
         * impl.get() right away, and an unassigned lateinit impl would throw there.
         */
        init {
            bindDefault()
        }

        public open fun bindDefault() {
            // Replaces whatever impl referred to with a new holder, so a provider set on the
            // earlier holder no longer applies.
            impl = SingleRegistry.newHolder()
            impl.setProvider(CryptoCoreProvider())
        }
    }

    /**
     * Forwards every call to [delegation].
     */
    public open class Delegating(@JvmField public val delegation: CryptoConfig) : CryptoConfig {

        override fun getFoo(): String {
            return delegation.getFoo()
        }
        override fun getPropertyOpenStatToken(): String {
            return delegation.getPropertyOpenStatToken()
        }

        override fun getPropertySwanAppClone(): String {
            return delegation.getPropertySwanAppClone()
        }

        override fun getPropertyDebugDynamicLib(): String {
            return delegation.getPropertyDebugDynamicLib()
        }

        override fun getOpenFaceVerifyRsaPK(): String {
            return delegation.getOpenFaceVerifyRsaPK()
        }

        override fun getOpenFaceVerifyAESKey(): String {
            return delegation.getOpenFaceVerifyAESKey()
        }

        override fun getOpenFaceVerifyAESIv(): String {
            return delegation.getOpenFaceVerifyAESIv()
        }
    }

    /**
     * Delegates to the implementation held by the given [ImplHolder].
     */
    public open class IocDelegating(ioc: ImplHolder) : Delegating(ioc.impl.get()) {

    }
}
