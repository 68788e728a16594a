package com.baidu.ugc.ui.helper;

import com.baidu.ugc.api.AppContext;

import java.io.File;

/**
 * Where the capture records to: a folder of capture drafts in the app's files, one new file a
 * recording.
 */
public class DraftFileHolder {
    private static final String DRAFT_DIR = "ugc_capture_draft";

    public static File getDraftDir() {
        File dir = new File(AppContext.getContext().getFilesDir(), DRAFT_DIR);
        dir.mkdirs();
        return dir;
    }

    public static File getDraftFile(File dir) {
        return new File(dir, "capture_" + System.currentTimeMillis() + ".mp4");
    }
}
