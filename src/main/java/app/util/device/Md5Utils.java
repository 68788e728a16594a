/*
 * Computes MD5 digests of a file, a readable channel or a byte array and renders them as hex text.
 * md5OfFile opens the file as a channel, delegates to md5OfChannel and closes the channel itself.
 * Both digest paths end in bytesToHex with an empty separator, giving 32 hex characters. Failures
 * are reported by returning null instead of throwing, except that md5OfChannel lets read errors
 * propagate to its caller.
 */
package app.util.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 计算md5的工具类
 *
 */
public class Md5Utils {

    /**
     * While false, caught exceptions are dropped silently and only the null return signals
     * failure.
     */
    public static final boolean DEBUG = false;
    public static final String TAG = "SwanAppMD5Utils";

    public static final int BUFFER_SIZE = 8192;

    public Md5Utils() {
    }

    /**
     * 获取文件内容的md5值
     *
     * @param file      文件
     * @param upperCase md5值是否为大写，false表示小写
     * @return 返回文件内容的md5值
     */
    public static String md5OfFile(File file, boolean upperCase) {
        ReadableByteChannel readableByteChannel = null;
        try {
            // A missing or unreadable file raises FileNotFoundException, which is an IOException,
            // so it ends in the null return below.
            readableByteChannel = Channels.newChannel(new FileInputStream(file));
            return md5OfChannel(upperCase, readableByteChannel);
        } catch (IOException exception) {
            if (DEBUG) {
                exception.printStackTrace();
            }

            return null;
        } finally {
            // The channel is opened here, so this method owns and closes it; md5OfChannel leaves
            // closing to its caller.
            if (readableByteChannel != null && readableByteChannel.isOpen()) {
                IoUtils.closeSafely(readableByteChannel);
            }
        }
    }

    public static String md5OfChannel(boolean upperCase, ReadableByteChannel channel) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            // Each pass fills the buffer; flip exposes just the bytes read to the digest, and
            // clear readies it for the next read. Without the flip the digest would consume the
            // unfilled tail instead of the data.
            while (channel.read(buffer) != -1) {
                ((Buffer) buffer).flip();
                digest.update(buffer);
                ((Buffer) buffer).clear();
            }

            return bytesToHex(digest.digest(), "", upperCase);
        } catch (NoSuchAlgorithmException exception) {
            if (DEBUG) {
                exception.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 获取字符串的md5值
     *
     * @param str       需要计算md5的字符串
     * @param upperCase md5值是否为大写，false表示小写
     * @return 返回字符串的md5值
     */
    public static String md5Hex(byte[] str, boolean upperCase) {
        try {
            //获取MD5对象实例, 固定值为MD5
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            //重置摘要
            messageDigest.reset();
            messageDigest.update(str);

            byte[] bs = messageDigest.digest();
            return bytesToHex(bs, "", upperCase);

        } catch (NoSuchAlgorithmException exception) {
            if (DEBUG) {
                exception.printStackTrace();
            }
        }

        return null;
    }

    public static String bytesToHex(byte[] hash, String seperator, boolean upperCase) {
        StringBuilder builder = new StringBuilder();

        for (byte b : hash) {
            // Masking with 0xFF stops sign extension: byte -1 becomes "ff" rather than "ffffffff".
            // Values under 16 give one digit, so 0x0a yields "a" and is padded to "0a" below.
            String toHexString = Integer.toHexString(b & 0xFF);
            if (upperCase) {
                toHexString = toHexString.toUpperCase();
            }

            if (toHexString.length() == 1) {
                builder.append("0");
            }

            // The separator follows every byte, including the last, so ":" over bytes 0x0a and
            // 0xff gives "0a:ff:"; an empty array gives "".
            builder.append(toHexString);

            // 增加分隔符
            builder.append(seperator);
        }

        return builder.toString();
    }
}
