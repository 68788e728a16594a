package com.baidu.ugc.ui.helper;

import com.baidu.ugc.api.AppContext;

import java.io.File;

/**
 * Where the capture records to: a folder of capture drafts in the app's files; a draft keeps its
 * file until the muxer has made the video of it (setDraftFilePath(null)).
 */
public class DraftFileHolder {
    private static final String DRAFT_DIR = "ugc_capture_draft";
    private static String draftFilePath;

    public static File getDraftDir() {
        File dir = new File(AppContext.getContext().getFilesDir(), DRAFT_DIR);
        dir.mkdirs();
        return dir;
    }

    public static File getDraftFile(File dir) {
        if (draftFilePath == null) {
            draftFilePath = new File(dir, "capture_" + System.currentTimeMillis() + ".mp4").getPath();
        }
        return new File(draftFilePath);
    }

    public static void setDraftFilePath(String path) {
        draftFilePath = path;
    }
}
