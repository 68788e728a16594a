package com.baidu.kc.network.antispam.as;

/**
 * The char-array helpers of the Java signer: C-style strings (a '\0' ends them), and DES over
 * blocks held one bit per char (0 or 1), most significant bit first, as Des drives it.
 */
public class CharUtil {

    private static final int[] IP = {
            58, 50, 42, 34, 26, 18, 10, 2, 60, 52, 44, 36, 28, 20, 12, 4,
            62, 54, 46, 38, 30, 22, 14, 6, 64, 56, 48, 40, 32, 24, 16, 8,
            57, 49, 41, 33, 25, 17, 9, 1, 59, 51, 43, 35, 27, 19, 11, 3,
            61, 53, 45, 37, 29, 21, 13, 5, 63, 55, 47, 39, 31, 23, 15, 7};
    private static final int[] IP1 = {
            40, 8, 48, 16, 56, 24, 64, 32, 39, 7, 47, 15, 55, 23, 63, 31,
            38, 6, 46, 14, 54, 22, 62, 30, 37, 5, 45, 13, 53, 21, 61, 29,
            36, 4, 44, 12, 52, 20, 60, 28, 35, 3, 43, 11, 51, 19, 59, 27,
            34, 2, 42, 10, 50, 18, 58, 26, 33, 1, 41, 9, 49, 17, 57, 25};
    private static final int[] E = {
            32, 1, 2, 3, 4, 5, 4, 5, 6, 7, 8, 9, 8, 9, 10, 11, 12, 13,
            12, 13, 14, 15, 16, 17, 16, 17, 18, 19, 20, 21, 20, 21, 22, 23, 24, 25,
            24, 25, 26, 27, 28, 29, 28, 29, 30, 31, 32, 1};
    private static final int[] P = {
            16, 7, 20, 21, 29, 12, 28, 17, 1, 15, 23, 26, 5, 18, 31, 10,
            2, 8, 24, 14, 32, 27, 3, 9, 19, 13, 30, 6, 22, 11, 4, 25};
    private static final int[] PC1 = {
            57, 49, 41, 33, 25, 17, 9, 1, 58, 50, 42, 34, 26, 18,
            10, 2, 59, 51, 43, 35, 27, 19, 11, 3, 60, 52, 44, 36,
            63, 55, 47, 39, 31, 23, 15, 7, 62, 54, 46, 38, 30, 22,
            14, 6, 61, 53, 45, 37, 29, 21, 13, 5, 28, 20, 12, 4};
    private static final int[] PC2 = {
            14, 17, 11, 24, 1, 5, 3, 28, 15, 6, 21, 10,
            23, 19, 12, 4, 26, 8, 16, 7, 27, 20, 13, 2,
            41, 52, 31, 37, 47, 55, 30, 40, 51, 45, 33, 48,
            44, 49, 39, 56, 34, 53, 46, 42, 50, 36, 29, 32};
    private static final int[] SHIFTS = {1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 1};
    private static final int[][] SBOX = {
            {14, 4, 13, 1, 2, 15, 11, 8, 3, 10, 6, 12, 5, 9, 0, 7,
                    0, 15, 7, 4, 14, 2, 13, 1, 10, 6, 12, 11, 9, 5, 3, 8,
                    4, 1, 14, 8, 13, 6, 2, 11, 15, 12, 9, 7, 3, 10, 5, 0,
                    15, 12, 8, 2, 4, 9, 1, 7, 5, 11, 3, 14, 10, 0, 6, 13},
            {15, 1, 8, 14, 6, 11, 3, 4, 9, 7, 2, 13, 12, 0, 5, 10,
                    3, 13, 4, 7, 15, 2, 8, 14, 12, 0, 1, 10, 6, 9, 11, 5,
                    0, 14, 7, 11, 10, 4, 13, 1, 5, 8, 12, 6, 9, 3, 2, 15,
                    13, 8, 10, 1, 3, 15, 4, 2, 11, 6, 7, 12, 0, 5, 14, 9},
            {10, 0, 9, 14, 6, 3, 15, 5, 1, 13, 12, 7, 11, 4, 2, 8,
                    13, 7, 0, 9, 3, 4, 6, 10, 2, 8, 5, 14, 12, 11, 15, 1,
                    13, 6, 4, 9, 8, 15, 3, 0, 11, 1, 2, 12, 5, 10, 14, 7,
                    1, 10, 13, 0, 6, 9, 8, 7, 4, 15, 14, 3, 11, 5, 2, 12},
            {7, 13, 14, 3, 0, 6, 9, 10, 1, 2, 8, 5, 11, 12, 4, 15,
                    13, 8, 11, 5, 6, 15, 0, 3, 4, 7, 2, 12, 1, 10, 14, 9,
                    10, 6, 9, 0, 12, 11, 7, 13, 15, 1, 3, 14, 5, 2, 8, 4,
                    3, 15, 0, 6, 10, 1, 13, 8, 9, 4, 5, 11, 12, 7, 2, 14},
            {2, 12, 4, 1, 7, 10, 11, 6, 8, 5, 3, 15, 13, 0, 14, 9,
                    14, 11, 2, 12, 4, 7, 13, 1, 5, 0, 15, 10, 3, 9, 8, 6,
                    4, 2, 1, 11, 10, 13, 7, 8, 15, 9, 12, 5, 6, 3, 0, 14,
                    11, 8, 12, 7, 1, 14, 2, 13, 6, 15, 0, 9, 10, 4, 5, 3},
            {12, 1, 10, 15, 9, 2, 6, 8, 0, 13, 3, 4, 14, 7, 5, 11,
                    10, 15, 4, 2, 7, 12, 9, 5, 6, 1, 13, 14, 0, 11, 3, 8,
                    9, 14, 15, 5, 2, 8, 12, 3, 7, 0, 4, 10, 1, 13, 11, 6,
                    4, 3, 2, 12, 9, 5, 15, 10, 11, 14, 1, 7, 6, 0, 8, 13},
            {4, 11, 2, 14, 15, 0, 8, 13, 3, 12, 9, 7, 5, 10, 6, 1,
                    13, 0, 11, 7, 4, 9, 1, 10, 14, 3, 5, 12, 2, 15, 8, 6,
                    1, 4, 11, 13, 12, 3, 7, 14, 10, 15, 6, 8, 0, 5, 9, 2,
                    6, 11, 13, 8, 1, 4, 10, 7, 9, 5, 0, 15, 14, 2, 3, 12},
            {13, 2, 8, 4, 6, 15, 11, 1, 10, 9, 3, 14, 5, 0, 12, 7,
                    1, 15, 13, 8, 10, 3, 7, 4, 12, 5, 6, 11, 0, 14, 9, 2,
                    7, 11, 4, 1, 9, 12, 14, 2, 0, 6, 10, 13, 15, 3, 5, 8,
                    2, 1, 14, 7, 4, 10, 8, 13, 15, 12, 9, 0, 3, 5, 6, 11}};
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static void memoryCopy(char[] dst, char[] src, int len) {
        memoryCopy(dst, 0, src, 0, len);
    }

    public static void memoryCopy(char[] dst, int dstPos, char[] src, int srcPos, int len) {
        int n = Math.min(len, Math.min(dst.length - dstPos, src.length - srcPos));
        if (n > 0) {
            System.arraycopy(src, srcPos, dst, dstPos, n);
        }
    }

    public static void memorySet(char[] dst, int value, int len) {
        for (int i = 0; i < len && i < dst.length; i++) {
            dst[i] = (char) value;
        }
    }

    public static void copyStringToCharArray(String src, char[] dst) {
        for (int i = 0; i < dst.length && i < src.length(); i++) {
            dst[i] = src.charAt(i);
        }
    }

    /** The length of the C string in chars: up to the first '\0'. */
    public static int getStringLength(char[] chars) {
        int i = 0;
        while (i < chars.length && chars[i] != 0) {
            i++;
        }
        return i;
    }

    public static String convertCharArrayToString(char[] chars) {
        return new String(chars, 0, getStringLength(chars));
    }

    public static String convertCharArrayToStringWithOffset(char[] chars, int offset) {
        if (offset >= chars.length) {
            return "";
        }
        int end = offset;
        while (end < chars.length && chars[end] != 0) {
            end++;
        }
        return new String(chars, offset, end - offset);
    }

    /** The parts joined by "##", the two-char separator the signer's offsets step over. */
    public static String concatStringBySharp(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] == null) {
                return null;
            }
            if (i > 0) {
                builder.append("##");
            }
            builder.append(parts[i]);
        }
        return builder.toString();
    }

    public static void convertByteToBit(char c, char[] bits) {
        for (int i = 0; i < 8; i++) {
            bits[i] = (char) ((c >> (7 - i)) & 1);
        }
    }

    public static void bitToByte(char[] bits, int bitPos, char[] out, int outPos) {
        int value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 1) | (bits[bitPos + i] & 1);
        }
        out[outPos] = (char) value;
    }

    /** Eight bits as four chars: each nibble as '0' and its hex digit, which Des.hex2bin reads back. */
    public static void bin8ToHex(char[] bits, char[] out, int outPos) {
        int high = (bits[0] << 3) | (bits[1] << 2) | (bits[2] << 1) | bits[3];
        int low = (bits[4] << 3) | (bits[5] << 2) | (bits[6] << 1) | bits[7];
        out[outPos] = '0';
        out[outPos + 1] = HEX[high];
        out[outPos + 2] = '0';
        out[outPos + 3] = HEX[low];
    }

    public static void convertChar8ToBit64(char[] bytes, char[] bits) {
        char[] eight = new char[8];
        for (int i = 0; i < 8; i++) {
            convertByteToBit((char) (bytes[i] & 0xff), eight);
            System.arraycopy(eight, 0, bits, i * 8, 8);
        }
    }

    public static void bit64ToChar8(char[] bits, char[] bytes) {
        for (int i = 0; i < 8; i++) {
            bitToByte(bits, i * 8, bytes, i);
        }
    }

    public static void desMakeSubKeys(char[] key, char[][] subKeys) {
        char[] cd = permute(key, PC1);
        for (int round = 0; round < 16; round++) {
            for (int s = 0; s < SHIFTS[round]; s++) {
                rotateLeft(cd, 0);
                rotateLeft(cd, 28);
            }
            char[] sub = permute(cd, PC2);
            System.arraycopy(sub, 0, subKeys[round], 0, 48);
        }
    }

    public static void desIPTransform(char[] block) {
        System.arraycopy(permute(block, IP), 0, block, 0, 64);
    }

    public static void desIP1Transform(char[] block) {
        System.arraycopy(permute(block, IP1), 0, block, 0, 64);
    }

    /** Expands the 32 bits at the start of the array to 48. */
    public static void desETransform(char[] bits) {
        System.arraycopy(permute(bits, E), 0, bits, 0, 48);
    }

    /** Permutes the 32 bits at the start of the array. */
    public static void desPTransform(char[] bits) {
        System.arraycopy(permute(bits, P), 0, bits, 0, 32);
    }

    public static void desXOR(char[] a, char[] b, int count) {
        for (int i = 0; i < count; i++) {
            a[i] = (char) (a[i] ^ b[i]);
        }
    }

    /** Turns the 48 bits at the start of the array into the 32 bits of the eight S-boxes. */
    public static void desSBOX(char[] bits) {
        char[] out = new char[32];
        for (int box = 0; box < 8; box++) {
            int p = box * 6;
            int row = (bits[p] << 1) | bits[p + 5];
            int col = (bits[p + 1] << 3) | (bits[p + 2] << 2) | (bits[p + 3] << 1) | bits[p + 4];
            int value = SBOX[box][row * 16 + col];
            for (int i = 0; i < 4; i++) {
                out[box * 4 + i] = (char) ((value >> (3 - i)) & 1);
            }
        }
        System.arraycopy(out, 0, bits, 0, 32);
    }

    /** Swaps the 32 bits at aPos with the 32 bits at bPos. */
    public static void desSwap(char[] a, int aPos, char[] b, int bPos) {
        for (int i = 0; i < 32; i++) {
            char t = a[aPos + i];
            a[aPos + i] = b[bPos + i];
            b[bPos + i] = t;
        }
    }

    public static void desEncryptBlock(char[] plain, char[][] subKeys, char[] cipher) {
        char[] block = new char[64];
        char[] round = new char[48];
        convertChar8ToBit64(plain, block);
        desIPTransform(block);
        for (int n = 0; n < 16; n++) {
            System.arraycopy(block, 32, round, 0, 32);
            desETransform(round);
            desXOR(round, subKeys[n], 48);
            desSBOX(round);
            desPTransform(round);
            desXOR(block, round, 32);
            if (n != 15) {
                desSwap(block, 0, block, 32);
            }
        }
        desIP1Transform(block);
        bit64ToChar8(block, cipher);
    }

    private static char[] permute(char[] in, int[] table) {
        char[] out = new char[table.length];
        for (int i = 0; i < table.length; i++) {
            out[i] = in[table[i] - 1];
        }
        return out;
    }

    private static void rotateLeft(char[] bits, int from) {
        char first = bits[from];
        System.arraycopy(bits, from + 1, bits, from, 27);
        bits[from + 27] = first;
    }
}
