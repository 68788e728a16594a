package com.baidu.baike.common.util;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in counter mode, as the offline packages' V1 lemma records are stored: the record starts
 * with its 16-byte initial counter block, the rest is the enciphered text. The key is the given
 * bytes, padded with zeros (or cut) to 16 bytes.
 */
public final class AESCtr {

    private AESCtr() {
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"),
                new IvParameterSpec(Arrays.copyOf(data, 16)));
        return cipher.doFinal(data, 16, data.length - 16);
    }
}
