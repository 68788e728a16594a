package com.baidu.baike.activity.video.material;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;

import java.util.ArrayList;
import java.util.List;


/**
 * Presenter of the local video page: reads the device's videos (MediaStore, newest first) off the
 * main thread and answers them to the page.
 */
public class LocalVideoPresenter extends BasePresenter<LocalVideoView> {
    public LocalVideoPresenter(LocalVideoView view) {
        super(view);
    }

    public void loadVideos(Context context) {
        final Context app = context.getApplicationContext();
        load(() -> queryVideos(app), items -> mView.onVideosLoaded(items, ErrorCode.SUCCESS),
                code -> mView.onVideosLoaded(new ArrayList<>(), code));
    }

    private static List<LocalVideoItem> queryVideos(Context context) {
        List<LocalVideoItem> items = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(new LocalVideoItem(cursor.getString(0), cursor.getLong(1)));
            }
        }
        return items;
    }
}
