/*
 * Maps an integer video status to three answers: whether a label is shown, which string resource
 * it uses, and whether it counts as a failure. The list row holder combines them to style its
 * status label.
 */
package app.pager.playlist.api;

import com.baidu.baike.R;

public class VideoStatusUtils {
    public static boolean isOnline(int status) {
        return false;
    }

    public static boolean needsStatusLabel(int status) {
        // Status 2 has a text resource but is left out here, so it never shows a label.
        return status == 1 || status == 3 || status == 4 || status == 5 || status == 6 || status == 8 || status == 7;
    }

    public static int getStatusTextRes(int status) {
        switch (status) {
            case 1:
                return R.string.video_status_offline;
            case 2:
                return R.string.video_status_online;
            case 3:
                return R.string.video_status_auditing;
            case 4:
                return R.string.video_status_audit_fail;
            case 5:
                return R.string.video_status_publish_fail;
            case 6:
                return R.string.video_status_publishing;
            case 7:
                return R.string.video_status_coding_fail;
            case 8:
                return R.string.video_status_coding;
        }
        // Unknown statuses return 0, which the holder treats as no label.
        return 0;
    }

    /**
     * Each failed status is also in needsStatusLabel and has a text resource, so it always shows
     * with the failure style.
     */
    public static boolean isFailed(int status) {
        switch (status) {
            case 4: //审核不通过
            case 5: //发布失败
            case 7: //转码失败
                return true;
            default:
                return false;
        }
    }


}
