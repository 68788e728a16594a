/*
 * Converts between byte arrays and ints, longs, shorts and strings, and joins byte arrays. The int
 * and short conversions are little-endian and mirror each other. The long pair goes through
 * ByteBuffer's default big-endian order, so the two byte layouts must not be mixed.
 */
package app.audio.util;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * byte数组与其他数据类型之间的转换
 */
public class ByteUtils {


    public static int bytesToInt(final byte[] b) {
        return bytesToIntAt(b, 0);
    }

    public static int bytesToIntAt(final byte[] b, int offset) {
        int value;
        // Reads four bytes starting at offset, lowest first, so b must reach index offset + 3;
        // bytes {1, 0, 0, 0} give 1.
        value = (int) (b[offset] & 0xFF) | (int) ((b[offset + 1] & 0xFF) << 8) | (int) ((b[offset + 2] & 0xFF) << 16) | (int) ((b[offset + 3] & 0xFF) << 24);
        return value;
    }

    public static long bytesToLong(final byte[] b) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // Fewer than eight input bytes fill the high end and leave the rest zero, so {1} reads as
        // 1 << 56; more than eight overflow the buffer.
        buffer.put(b, 0, b.length);
        return buffer.getLong(0);
    }

    public static short[] bytesToShorts(final byte[] b) {
        // An odd trailing byte is ignored; bytes {0x34, 0x12} decode to 0x1234.
        int len = b.length >> 1;
        short[] sBuffer = new short[len];
        for (int i = 0; i < len; i++) {
            sBuffer[i] = (short) (((b[i << 1] & 0xff)) | ((b[(i << 1) + 1] & 0xff) << 8));
        }
        return sBuffer;
    }

    public static String bytesToString(final byte[] b) {
        return Arrays.toString(b);
    }

    public static byte[] stringToBytes(final String str) {
        // Uses the platform default charset.
        return str.getBytes();
    }


    public static byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(0, x);
        return buffer.array();
    }

    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (value & 0xFF);
        bytes[1] = (byte) ((value >> 8) & 0xFF);
        bytes[2] = (byte) ((value >> 16) & 0xFF);
        bytes[3] = (byte) ((value >> 24) & 0xFF);
        return bytes;
    }

    public static byte[] shortsToBytes(final short[] array) {
        int length = array.length;
        byte[] bytes = new byte[length << 1];
        for (int i = 0; i < length; i++) {
            // Low byte first, the inverse of bytesToShorts.
            bytes[i << 1] = (byte) array[i];
            bytes[(i << 1) + 1] = (byte) (array[i] >> 8);
        }
        return bytes;
    }

    public static byte[] shortToBytes(final short data) {
        return new byte[]{(byte) data, (byte) (data >> 8)};
    }


    /**
     * 将两个byte数组首尾拼接成一个新的数组
     *
     * @param pcmShort  前半部分
     * @param pcmShort2 后半部分
     * @return 拼接后的byte数组
     */
    public static byte[] concatBytes(byte[] pcmShort, byte[] pcmShort2) {
        byte[] bytes = new byte[pcmShort.length + pcmShort2.length];
        System.arraycopy(pcmShort, 0, bytes, 0, pcmShort.length);
        System.arraycopy(pcmShort2, 0, bytes, pcmShort.length, pcmShort2.length);
        return bytes;
    }

}
