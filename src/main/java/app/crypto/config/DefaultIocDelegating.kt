package app.crypto.config

import app.crypto.config.CryptoConfig.ImplHolder
import app.crypto.config.CryptoConfig.IocDelegating

/**
 * Each instance builds its own ImplHolder, so it starts from the CryptoCoreProvider binding.
 */
public class DefaultIocDelegating: IocDelegating(ImplHolder()){
    /**
     * DEFAULT is built once, when the class initializes.
     */
    public companion object {
        /**
         * Shared instance, created when the class is initialized.
         */
        @JvmField
        public val DEFAULT: DefaultIocDelegating = DefaultIocDelegating()
    }
}
