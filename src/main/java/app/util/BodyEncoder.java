/*
 * Computes MD5 digests of a byte array, a file or any readable channel, and returns them as hex
 * strings. The file method wraps a file stream in a channel and hands it to the channel method.
 * That method feeds the channel into the digest in 8 KB chunks, and every path formats the digest
 * through the shared hex converter. If MD5 is unavailable, the methods return null rather than
 * throwing. The file method also returns null on read errors, while the channel method lets them
 * propagate.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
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
 * MD5 计算工具
 */
public class BodyEncoder {

    public static final int BUFFER_SIZE = 8192;
    public static final String TAG = "SwanAppMD5Utils";
    public static final boolean DEBUG = false;

    @Nullable
    public static String getMd5Hex(byte[] buf, boolean isUpperCase) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(buf);
            return bytesToHex(digest.digest(), "", isUpperCase);
        } catch (NoSuchAlgorithmException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Nullable
    public static String getFileMd5(File file, boolean isUpperCase) {
        FileInputStream in = null;
        ReadableByteChannel channel = null;
        try {
            in = new FileInputStream(file);
            channel = Channels.newChannel(in);
            return getChannelMd5(isUpperCase, channel);
        } catch (IOException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        } finally {
            // Closing the channel also closes the wrapped FileInputStream; if the stream
            // constructor threw, the channel is still null and nothing is closed.
            if (channel != null && channel.isOpen()) {
                closeQuietly(channel);
            }
        }

        return null;
    }

    @Nullable
    public static String getChannelMd5(boolean isUpperCase, ReadableByteChannel channel) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            ByteBuffer readByte = ByteBuffer.allocate(BUFFER_SIZE);
            // read returns -1 only at end of stream; flip exposes the bytes just read to the
            // digest, and clear resets the buffer for the next read.
            while (channel.read(readByte) != -1) {
                ((Buffer) readByte).flip();
                digest.update(readByte);
                ((Buffer) readByte).clear();
            }
            return bytesToHex(digest.digest(), "", isUpperCase);
        } catch (NoSuchAlgorithmException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @NonNull
    public static String bytesToHex(byte[] bytes, String spaceBetween, boolean isUpperCase) {
        StringBuilder hexStr = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 255 turns the signed byte into 0..255, so -1 becomes 255 and gives
            // "ff".
            String tmp = Integer.toHexString(aByte & 255);
            if (isUpperCase) {
                tmp = tmp.toUpperCase();
            }

            // Pads single digits so each byte takes two characters, e.g. 10 gives "a" and then
            // "0a"; the separator follows every byte, including the last.
            if (tmp.length() == 1) {
                hexStr.append("0");
            }

            hexStr.append(tmp).append(spaceBetween);
        }

        return hexStr.toString();
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
