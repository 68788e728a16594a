// Stand-in for the maker's bdtls SDK controller (native TLS-like handshake library). It keeps the
// library loader the app registers and the configuration secret key; no native library exists
// here, so nothing is loaded.
package com.baidu.swan.bdtls;

public final class BdtlsController {
    /** Library loader the app registers (obfuscated name of the SDK's loader interface). */
    public interface a {
        void loadLibrary(String libName);
    }

    private static volatile a loader;
    private static volatile byte[] confsk;

    private BdtlsController() {
    }

    public static void a(a libraryLoader) {
        loader = libraryLoader;
    }

    public static void handleConfsk(byte[] secretKey) {
        confsk = secretKey == null ? null : secretKey.clone();
    }
}
