package com.baidu.baike.app;

import androidx.annotation.StringRes;

import com.baidu.baike.R;

/**
 * The review statuses of a video of the older version, as the server numbers them (0 to 8): 0
 * being transcoded, 1 transcoding failed, 2 in review (can be withdrawn), 3 rejected, 4 published,
 * 5 edit in review, 6 edit published, 7 withdrawn, 8 edit rejected. The status filter of my videos
 * sends the number as text; "" asks for all.
 */
public final class VideoStatusHelper {
    private static final int[] TITLES = {
            R.string.video_status_0, R.string.video_status_1, R.string.video_status_2,
            R.string.video_status_3, R.string.video_status_4, R.string.video_status_5,
            R.string.video_status_6, R.string.video_status_7, R.string.video_status_8};

    private VideoStatusHelper() {
    }

    /** The status type of a server status, -1 for one out of range. */
    public static int getStatusType(long status) {
        return status >= 0 && status < TITLES.length ? (int) status : -1;
    }

    /** The filter value of a status type: the number as text, "" (all) for one out of range. */
    public static String getStatusByType(int type) {
        return getStatusType(type) == -1 ? "" : String.valueOf(type);
    }

    /** The list's title for a filter value: my videos for "" (all), else the status's name. */
    @StringRes
    public static int getStatusTitle(String filter) {
        if (filter == null || filter.isEmpty()) {
            return R.string.my_video_title;
        }
        return TITLES[getStatusType(Long.parseLong(filter))];
    }
}
