package com.baidu.kc.videoclip.upload;

import android.text.TextUtils;

import com.baidu.kc.network.HttpHelper;
import com.baidu.kc.videoclip.draft.DraftManager;
import com.baidu.kc.videoclip.draft.DraftRecord;
import com.baidu.kc.videoclip.publish.WordItem;

import org.json.JSONArray;

import java.io.File;

/**
 * Publishes a draft's video with its title, description, copyright and lemmas
 * (/app/celebrity/video/publish) and tells the listener, on the main thread, how it went; the
 * draft's state follows (1 uploading, 0 published, 5 failed), in the draft box too when it is
 * saved there.
 */
public class UploadManager {
    public interface UploadListener {
        void onUploadSuccess(DraftRecord draft);

        void onUploadFailed(DraftRecord draft);
    }

    private static final UploadManager INSTANCE = new UploadManager();
    private UploadListener listener;

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void upload(final DraftRecord draft) {
        draft.setStatus(DraftRecord.STATUS_UPLOADING);
        JSONArray lemmas = new JSONArray();
        for (WordItem word : draft.getWordItems()) {
            if (word.type == WordItem.TYPE_LEMMA) {
                lemmas.put(word.getLemmaId());
            }
        }
        // the video's media id is its file's name: the maker's file store is not rebuilt
        String mediaId = TextUtils.isEmpty(draft.getVideoPath()) ? "" : new File(draft.getVideoPath()).getName();
        HttpHelper.request(HttpHelper.api().videoPublishV1(mediaId, draft.getTitle(), draft.getEntityType(),
                        draft.getEntityId(), null, null, null, draft.getVideoId(), draft.getDesc(),
                        draft.getCopyrightType(), lemmas.toString()),
                data -> finished(draft, DraftRecord.STATUS_PUBLISHED),
                error -> finished(draft, DraftRecord.STATUS_FAILED));
    }

    private void finished(DraftRecord draft, int status) throws Exception {
        draft.setStatus(status);
        if (draft.getId() != -1) {
            DraftManager.getInstance().updateDraft(draft);
        }
        if (listener == null) {
            return;
        }
        if (status == DraftRecord.STATUS_PUBLISHED) {
            listener.onUploadSuccess(draft);
        } else {
            listener.onUploadFailed(draft);
        }
    }
}
