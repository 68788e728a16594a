/*
 * Converts between numeric arrays and raw byte arrays, and moves bytes to and from files. Doubles
 * are either scaled, with maxValue choosing the divisor, or just clamped into byte or short range.
 * Shorts, ints and floats are packed little-endian, while longs go through ByteBuffer and are
 * big-endian, so bytesToLong reverses longToBytes but not intToBytes. appendToFile uses the same
 * end-of-file seek as writeFile and then rereads the whole file with readFile. All methods are
 * static and share no state.
 */
package app.util.codec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ByteCodec {
    public static final String TAG = "a";


    // largest element, never below 0
    public static double maxValue(double[] df) {
        double max = 0;
        for (int i = 0; i < df.length; i++) {
            if (df[i] > max) {
                max = df[i];
            }
        }
        return max;
    }

    public static short[] scaleDoublesToShorts(double[] df) {
        double max = maxValue(df);
        double scale = 1f;
        // A peak above 127 maps to exactly 128 after division; for example, peak 512 gives scale
        // 4. Peaks up to 127 leave values unscaled. Only the positive peak is considered, so large
        // negatives are not shrunk toward range.
        if (max > 127f) {
            scale = max / 128f;
        }
        short[] ret = new short[df.length];
        for (int i = 0; i < df.length; i++) {
            double d = df[i] / scale;
            if (d > Short.MAX_VALUE) {
                d = Short.MAX_VALUE;
            }
            ret[i] = (short) d;
        }
        return ret;
    }

    public static byte[] scaleDoublesToBytes(double[] df) {
        double max = maxValue(df);
        double scale = 1f;
        // Same scaling as scaleDoublesToShorts; the peak lands on 128, which the clamp below pulls
        // back to 127.
        if (max > 127f) {
            scale = max / 128f;
        }
        byte[] ret = new byte[df.length];
        for (int i = 0; i < df.length; i++) {
            double d = df[i] / scale;
            if (d > 127f) {
                d = 127f;
            }
            // The cast truncates toward zero. Values below -128 are cast to int first and then
            // keep only their low 8 bits, so -200 becomes 56.
            ret[i] = (byte) d;
        }
        return ret;
    }

    public static byte[] clampDoublesToBytes(double[] df) {
        byte[] ret = new byte[df.length];
        for (int i = 0; i < df.length; i++) {
            double d = df[i];
            if (d > 127f) {
                d = 127f;
            }
            // No scaling here: fractional parts are truncated, and values below -128 wrap as in
            // scaleDoublesToBytes.
            ret[i] = (byte) d;
        }
        return ret;
    }

    public static short[] clampDoublesToShorts(double[] df) {
        short[] ret = new short[df.length];
        for (int i = 0; i < df.length; i++) {
            double d = df[i];
            if (d > (double) Short.MAX_VALUE) {
                d = Short.MAX_VALUE;
            }
            // Values below -32768 keep only their low 16 bits after the int conversion, so they
            // wrap rather than clamp.
            ret[i] = (short) d;
        }
        return ret;
    }

    // little endian byte pairs to shorts
    public static short[] bytesToShorts(byte[] bs) {
        // An odd trailing byte is dropped; for example, {0x34, 0x12, 0x7F} yields the single short
        // 0x1234.
        short[] ret = new short[bs.length >> 1];
        for (int i = 0; i < bs.length >> 1; i++) {
            ret[i] = (short) ((bs[i << 1] & 0xFF) | ((bs[(i << 1) + 1] & 0xFF) << 8));
        }
        return ret;
    }

    // shorts to little endian byte pairs
    public static byte[] shortsToBytes(short[] in) {
        // Each short takes two bytes, low byte first, so bytesToShorts inverts this exactly.
        byte[] ret = new byte[in.length << 1];
        for (int i = 0; i < in.length; i++) {
            ret[i << 1] = (byte) in[i];
            ret[(i << 1) + 1] = (byte) (in[i] >> 8);
        }
        return ret;
    }

    /**
     * Little-endian, matching shortsToBytes for a single value.
     */
    public static byte[] shortToBytes(short s) {
        byte[] ret = new byte[2];
        ret[0] = (byte) s;
        ret[1] = (byte) (s >> 8);
        return ret;
    }

    public static byte[] floatToBytes(float dat) {
        // convert the float to an int
        int intVal = Float.floatToIntBits(dat);
        // convert the int to bytes (big endian)
        byte[] tmp = new byte[4];
        for (int i = 0; i < 4; i++) {
            // At i=0 this takes bits 31 to 24, so tmp holds the IEEE bits with the most
            // significant byte first.
            tmp[i] = (byte) (intVal >> (24 - 8 * (i)));
        }
        byte[] ret = new byte[4];
        System.arraycopy(tmp, 0, ret, 0, 4);
        // swap the byte order
        for (int i = 0; i < 4 >> 1; i++) {
            // After reversal the result equals intToBytes(Float.floatToIntBits(dat)), i.e.
            // little-endian.
            byte buf = ret[i];
            ret[i] = ret[4 - i - 1];
            ret[4 - i - 1] = buf;
        }
        return ret;
    }

    public static byte[] intToBytes(int n) {
        byte[] ret = new byte[4];
        ret[0] = (byte) (n & 0xFF);
        ret[1] = (byte) ((n >> 8) & 0xFF);
        ret[2] = (byte) ((n >> 16) & 0xFF);
        ret[3] = (byte) ((n >> 24) & 0xFF);
        return ret;
    }

    public static byte[] stringToBytes(String s) {
        // Uses the platform default charset, so the bytes for non-ASCII text depend on JVM
        // settings.
        return s.getBytes();
    }

    public static void writeFile(byte[] in, File f) {
        try (RandomAccessFile fos = new RandomAccessFile(f, "rw")) {
            // Mode rw creates the file if it is absent; seeking to the current length makes every
            // call append rather than overwrite.
            fos.seek(f.length());
            fos.write(in);
        } catch (Exception ee) {
            // Any I/O failure reaches the caller as an unchecked exception, unlike appendToFile.
            throw new RuntimeException(ee);
        }
    }

    public static byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        // The absolute put writes big-endian, with the most significant byte at index 0, and the
        // backing array is returned.
        buffer.putLong(0, x);
        return buffer.array();
    }

    public static byte[] appendToFile(byte[] in, File f) {
        try (RandomAccessFile fos = new RandomAccessFile(f, "rw")) {
            fos.seek(f.length());
            fos.write(in);
        } catch (Exception ee) {
            // the file is read back even if the write failed
        }
        // Returns the full file contents after the append, or null if readFile cannot open or read
        // the file.
        return readFile(f);
    }

    public static byte[] readFile(File f) {
        // Stays null when opening or reading throws, because the exception is swallowed.
        byte[] ret = null;
        try (FileInputStream fis = new FileInputStream(f); ByteArrayOutputStream fos = new ByteArrayOutputStream()) {
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = fis.read(buf)) != -1) {
                fos.write(buf, 0, bytesRead);
            }
            ret = fos.toByteArray();
        } catch (Exception ee) {
        }
        return ret;
    }

    public static long bytesToLong(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);
        // Input shorter than 8 bytes is left-aligned with zero padding, so {1} reads as 1L<<56;
        // more than 8 bytes throws BufferOverflowException.
        buffer.put(bytes, 0, bytes.length);
        return buffer.getLong(0);
    }

    // little endian int at the given offset
    public static int bytesToIntAt(byte[] buffer, int offset) {
        // Needs offset+3 inside the array. Masking each byte stops sign extension from spilling
        // into the higher bits.
        return ((buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8 | (buffer[offset + 2] & 0xFF) << 16 | (buffer[offset + 3] & 0xFF) << 24);
    }

    public static int bytesToInt(byte[] buffer) {
        return bytesToIntAt(buffer, 0);
    }

    public static String bytesToString(byte[] bytes) {
        // Produces a readable list such as "[1, -2]", not a character decoding.
        return Arrays.toString(bytes);
    }

    public static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] result = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, result, 0, b1.length);
        System.arraycopy(b2, 0, result, b1.length, b2.length);
        return result;
    }

    public static byte[] appendBytes(byte[] b1, byte[] b2) {
        // Same result as concatBytes: a new array holding b1 then b2, with neither input modified.
        byte[] result = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, result, 0, b1.length);
        System.arraycopy(b2, 0, result, b1.length, b2.length);
        return result;
    }

    public static double[] shortsToDoubles(short[] in){
        // Always reads the first 512 shorts: longer input is cut, and shorter input throws
        // ArrayIndexOutOfBoundsException.
        double[] ret = new double[512];
        for (int i = 0; i < 512; i++) {
            ret[i] = (double)in[i];
        }
        return ret;
    }
}
