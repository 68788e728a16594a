/*
 * Decodes 16-bit little-endian PCM bytes into sample values and reduces them to a peak level in
 * decibels, with peakLevelDb decoding through ByteUtils.bytesToShorts.
 */
package app.audio.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class AudioLevelUtils {


    public static float[] bytesToFloats(final byte[] bytes) {
        if (bytes == null) return null;
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        FloatBuffer floatBuffer = FloatBuffer.allocate(bytes.length / 2);
        for (int i = 0; i < floatBuffer.capacity(); i++) {
            floatBuffer.put(byteBuffer.getShort(i * 2));
        }
        return floatBuffer.array();
    }

    /**
     * 只取"峰值"（最大值），作为对声音强度的判断。
     *
     * @param sample 16位小端PCM数据
     * @return 峰值的分贝值
     */

    public static long peakLevelDb(final byte[] sample) {
        short[] shorts = ByteUtils.bytesToShorts(sample);
        if (shorts == null) {
            return 0L;
        }
        // Starting at 2 sets a floor: an empty or silent buffer yields round(20 × log10 2) = 6.
        float peak = 2.0f;
        for (short s : shorts) {
            float value = s;
            if (Math.abs(peak) < Math.abs(value)) {
                peak = Math.abs(value);
            }
        }
        // A peak of 1000 gives 60, and the largest possible magnitude, 32768, gives 90.
        return Math.round(20.0 * Math.log10(peak));
    }


}
