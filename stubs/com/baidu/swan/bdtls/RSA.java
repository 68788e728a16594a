// Stand-in for the maker's bdtls native RSA wrapper, which uses a server key built into the
// native library. No such key exists here: the data passes through unchanged.
package com.baidu.swan.bdtls;

public final class RSA {
    private RSA() {
    }

    public static byte[] encrypt(byte[] data) {
        return data == null ? null : data.clone();
    }

    public static byte[] decrypt(byte[] data) {
        return data == null ? null : data.clone();
    }
}
