/*
 * Provides the record-permission check and two level measures over 16-bit little-endian PCM byte
 * arrays. The recorder uses the level measures for voice detection and volume reporting, and the
 * permission probe uses them too.
 */
package audio.capture;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

public class AudioUtils {

    /**
     * Shared limit: the recorder's detection window and the permission probe's number of reads.
     */
    public static final int MAX_READ_COUNT = 20;

    public static final String TAG = "d";
    public AudioUtils() {

    }

    /**
     * 是否有录音权限
     *
     * @param context 上下文
     */
    public static boolean hasRecordPermission(Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        boolean hasPermission;
        // From Android 6.0 the granted state is read from the package manager; below that, a test
        // recording decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = checkPermission2(context, packageName);
        } else {
            hasPermission = checkPermissionByRecording();
        }

        return hasPermission;
    }

    /**
     * 通过录音的方式判断是否有录音权限(适用于android6.0以下)
     */
    public static boolean checkPermissionByRecording() {
        // Built with fixed values: 16 kHz, mono, 16-bit PCM and a 1024-byte buffer.
        AudioRecord mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024);
        try {
            mAudioRecord.startRecording();
            int state = mAudioRecord.getRecordingState();
            boolean isSuccess = state == AudioRecord.RECORDSTATE_RECORDING;
            byte[] mData = new byte[32 * 1024];
            int i = 0;
            // Stops at the first read with a non-zero level. Twenty silent reads return false,
            // even when recording itself started.
            for (; i < MAX_READ_COUNT; i++) {
                mAudioRecord.read(mData, 0, mData.length);
                double volume = calculateDecibels(mData);
                if (volume != 0) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
                if (isSuccess) {
                    break;
                }
            }

            mAudioRecord.stop();
            mAudioRecord.release();
            return isSuccess;
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            // Released on this path too; the method then returns false.
            mAudioRecord.release();
        }

        return false;
    }

    /**
     * check permission on android api 23 and above
     * @param context    context
     * @param packageName package name of your application
     * @return the permission is open
     */
    public static boolean checkPermission2(Context context, String packageName) {
        PackageManager pkgManager = context.getPackageManager();
        boolean result = pkgManager.checkPermission(Manifest.permission.RECORD_AUDIO, packageName)
                == PackageManager.PERMISSION_GRANTED;
        return result;
    }

    /**
     * 使用当前的规则计算,返回声音0~100范围中
     *
     * @param data 16位PCM数据
     * @return 音量值
     */
    public static double calculateRms(byte[] data) {
        double volumeSum = 0;
        for (int i = 0; i < data.length; i += 2) {
            // 这里两个字节需要还原回去一个short,即一个震动值
            int temp = (data[i] & 0xff) + ((data[i + 1] & 0xff) << 8);
            if (temp >= 0x8000) {
                temp = 0xffff - temp;
            }
            volumeSum += temp * temp;
        }
        // Example: two samples of 100 in 4 bytes give a sum of 20000, divided by 4 and then by 2
        // is 2500. The root is 50, so the result is 1. The 5000 cap keeps results within 0 to 100.
        // An odd-length array reads past its end.
        double volume = volumeSum / data.length / 2;
        volume = Math.sqrt(volume);
        return Math.min(5000D, volume) / 50;
    }

    /**
     * 计算音量分贝值
     *
     * @param data 16位PCM数据
     * @return 分贝值
     */
    public static double calculateDecibels(byte[] data) {
        double sum = 0;
        for (int i = 0; i < data.length; i += 2) {
            // 这里两个字节需要还原回去一个short,即一个震动值
            int temp = (data[i] & 0xff) + ((data[i + 1] & 0xff) << 8);
            if (temp >= 0x8000) {
                temp = 0xffff - temp;
            }
            // temp is never negative after folding, so abs leaves it unchanged.
            sum += Math.abs(temp);
        }
        // Example: all-zero data gives a mean of 0 and log10(1) gives 0 dB, which callers treat as
        // silence; a mean of 9 gives 10 dB.
        double volume = sum / data.length / 2;

        // 分贝值为10lg(1 + 平均振幅)
        return Math.log10(1 + volume) * 10;
    }
}
