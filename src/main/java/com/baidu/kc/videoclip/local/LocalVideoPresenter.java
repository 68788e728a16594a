package com.baidu.kc.videoclip.local;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.baidu.kc.network.ErrorCode;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.ViewRequestBinder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Reads the device's videos from the media store, newest first, off the main thread. */
public class LocalVideoPresenter extends ViewRequestBinder {
    private final LocalVideoView view;

    public LocalVideoPresenter(LocalVideoView view) {
        this.view = view;
    }

    public void loadLocalVideos(Context context) {
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        addDisposable(Observable.fromCallable(() -> queryVideos(resolver))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videos -> view.onVideosLoaded(videos, ErrorCode.SUCCESS),
                        error -> view.onVideosLoaded(null, ErrorCode.INTERNAL_ERROR)));
    }

    private static List<VideoItem> queryVideos(ContentResolver resolver) {
        List<VideoItem> videos = new ArrayList<>();
        try (Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                videos.add(new VideoItem(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return videos;
    }
}
