package com.baidu.baike.activity.video.clip;

import java.util.Locale;

/**
 * The ffmpeg command that cuts the chosen range out of a video, turns it upright, crops it to the
 * given size and writes it to the output path. Its arguments are split on single spaces, and the
 * seventh (index 6) is the input, given Base64-encoded: the screen puts the decoded path there.
 */
public final class ClipCommandBuilder {
    private ClipCommandBuilder() {
    }

    public static String build(String base64VideoPath, long startMs, long endMs, int width, int height,
                               int degree, int reverse, int threads, String outputPath, boolean compatible) {
        StringBuilder filters = new StringBuilder();
        if (degree == 90) {
            filters.append("transpose=1,");
        } else if (degree == 180) {
            filters.append("transpose=1,transpose=1,");
        } else if (degree == 270) {
            filters.append("transpose=2,");
        }
        if (reverse == 1) {
            filters.append("hflip,");
        }
        // Width and height even, as the H.264 encoder needs.
        filters.append(String.format(Locale.ROOT, "crop=%d:%d", width / 2 * 2, height / 2 * 2));
        String audio = compatible ? "-c:a copy" : "-c:a aac";
        return String.format(Locale.ROOT,
                "-y -threads %d -ss %s -i %s -t %s -noautorotate -vf %s -c:v libx264 -preset ultrafast %s %s",
                threads, seconds(startMs), base64VideoPath.trim(), seconds(endMs - startMs), filters, audio,
                outputPath);
    }

    private static String seconds(long ms) {
        return String.format(Locale.ROOT, "%d.%03d", ms / 1000, ms % 1000);
    }
}
