package com.baidu.baike.activity.video.material;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.network.ErrorCode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the local image page: reads a page of the device's pictures (MediaStore, newest
 * first) off the main thread and answers it to the page.
 */
public class LocalImagePresenter extends BasePresenter<LocalImageView> {

    public LocalImagePresenter(LocalImageView view) {
        super(view);
    }

    /** Page (from 0) of pageSize pictures; a load-more page is answered as more. */
    public void loadImages(Context context, int pageSize, int page, boolean isLoadMore) {
        final Context app = context.getApplicationContext();
        load(() -> queryImages(app, pageSize, page), items -> answer(mView, items, ErrorCode.SUCCESS, isLoadMore),
                code -> answer(mView, new ArrayList<>(), code, isLoadMore));
    }

    /** A first page or a load-more page to an image page. */
    static void answer(LocalImageView view, List<MaterialItem> items, ErrorCode code, boolean isLoadMore) {
        if (isLoadMore) {
            view.onMoreImagesLoaded(items, code);
        } else {
            view.onImagesLoaded(items, code);
        }
    }

    private static List<MaterialItem> queryImages(Context context, int pageSize, int page) {
        List<MaterialItem> items = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToPosition(page * pageSize)) {
                return items;
            }
            do {
                items.add(new MaterialItem(Uri.fromFile(new File(cursor.getString(0))), false));
            } while (items.size() < pageSize && cursor.moveToNext());
        }
        return items;
    }
}
