package com.baidu.kc.videoclip.publish;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.baidu.kc.videoclip.draft.DraftManager;
import com.baidu.kc.videoclip.draft.DraftRecord;
import com.baidu.kc.videoclip.upload.UploadManager;

import org.json.JSONException;

import java.io.File;

/**
 * The publish screen's two ways out: a draft kept in the draft box, or the video published
 * through UploadManager; and a copy of the video in the device's album.
 */
public class PublishManager {
    private static final PublishManager INSTANCE = new PublishManager();

    public static PublishManager getInstance() {
        return INSTANCE;
    }

    /** Keeps a new draft in the draft box; its id. */
    public long insertDraft(DraftRecord draft) throws JSONException {
        return DraftManager.getInstance().insertDraft(draft);
    }

    public void publish(DraftRecord draft) {
        UploadManager.getInstance().upload(draft);
    }

    /** Copies the video into the device's Movies folder and has the album list it. */
    public static void saveToAlbum(Context context, DraftRecord draft) {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!movies.isDirectory() && !movies.mkdirs()) {
            return;
        }
        String copy = DraftManager.copyIntoFolder(draft.getVideoPath(), movies);
        MediaScannerConnection.scanFile(context, new String[]{copy}, null, null);
    }
}
