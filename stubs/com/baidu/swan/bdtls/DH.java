// Stand-in for the maker's bdtls native Diffie-Hellman functions: a plain DH over the prime
// 2^31-1 with generator 7, so both sides of a handshake derive the same 32-byte key.
package com.baidu.swan.bdtls;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class DH {
    private static final BigInteger P = BigInteger.valueOf(2147483647L);
    private static final BigInteger G = BigInteger.valueOf(7);
    private static final SecureRandom RANDOM = new SecureRandom();

    private DH() {
    }

    public static int getDHGroupId() {
        return 1;
    }

    public static int getDHSecret() {
        return 2 + RANDOM.nextInt(Integer.MAX_VALUE - 3);
    }

    public static int getDHPublicKey(int groupId, int secret) {
        return G.modPow(BigInteger.valueOf(secret), P).intValue();
    }

    public static byte[] getDHSecretKey(int peerPublicKey, int groupId, int secret) {
        BigInteger shared = BigInteger.valueOf(peerPublicKey & 0xFFFFFFFFL).modPow(BigInteger.valueOf(secret), P);
        try {
            return MessageDigest.getInstance("SHA-256").digest(shared.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
