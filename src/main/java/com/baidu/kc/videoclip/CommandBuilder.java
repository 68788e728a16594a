package com.baidu.kc.videoclip;

import java.util.Locale;

/**
 * Builds the ffmpeg command line of a clip. Its arguments are joined by single spaces, so every
 * value in it must be free of spaces: the source comes as its Base64 identifier, which the caller
 * replaces by the path after splitting.
 */
public final class CommandBuilder {
    private CommandBuilder() {
    }

    /**
     * @param identifier  the source video's Base64 identifier
     * @param startMs     where the clip starts, in ms
     * @param endMs       where it ends, in ms
     * @param clipWidth   the width of the picture kept when clipped
     * @param clipHeight  its height
     * @param offsetX     its left edge in the video
     * @param offsetY     its top edge
     * @param threads     how many threads ffmpeg may use
     * @param output      the clip's path
     * @param compatible  whether the source's format can be copied as it is
     * @param clipped     whether the picture is cropped
     * @param seeked      whether the range is shorter than the whole video
     */
    public static String build(String identifier, long startMs, long endMs, int clipWidth, int clipHeight,
                               int offsetX, int offsetY, int threads, String output, boolean compatible,
                               boolean clipped, boolean seeked) {
        StringBuilder cmd = new StringBuilder("-y -threads ").append(threads);
        if (seeked) {
            cmd.append(" -ss ").append(seconds(startMs)).append(" -t ").append(seconds(endMs - startMs));
        }
        cmd.append(" -i ").append(identifier);
        if (clipped) {
            cmd.append(" -vf crop=").append(clipWidth).append(':').append(clipHeight)
                    .append(':').append(offsetX).append(':').append(offsetY);
        }
        if (clipped || !compatible) {
            cmd.append(" -c:v libx264 -preset ultrafast");
        } else {
            cmd.append(" -c:v copy");
        }
        cmd.append(compatible ? " -c:a copy " : " -c:a aac ").append(output);
        return cmd.toString();
    }

    private static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }
}
