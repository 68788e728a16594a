/*
 * Scans the device media store for images and videos, groups each file under its parent folder,
 * and posts the resulting album list to a Handler. run() calls scanImages and then scanVideos.
 * Each queries newest first, keeps rows whose file still exists, and passes them to addToAlbum,
 * which fills the shared albums and allMedia lists. sortAlbums then orders the folder albums. An
 * album wrapping allMedia is put in front, every album's items are sorted, and the list is sent as
 * message 0.
 */
package app.media.chooser.scan;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.baidu.swan.apps.media.chooser.model.ImageModel;
import com.baidu.swan.apps.media.chooser.model.MediaModel;
import com.baidu.swan.apps.media.chooser.model.VideoModel;

import app.media.dir.MediaDir;
import app.core.mini.apps.media.chooser.util.ChooserConfig;
import app.core.mini.apps.media.chooser.util.ChooserUtils;
import app.util.device.IoUtils;
import app.route.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * <p/>
 * 媒体库数据扫描
 */
public class MediaScanTask implements Runnable {

    /**
     * Compared exactly and case-sensitively: "video" skips the image scan, "Image" skips the video
     * scan, and any other value, including null, scans both.
     */
    public String mediaType;
    public Handler handler;
    /**
     * Folder albums built during the scan; after run() the first entry is the all-media album and
     * the rest are per-folder albums.
     */
    public ArrayList<MediaDir> albums;
    /**
     * Every accepted image and video in scan order; run() later hands this same list to the
     * all-media album.
     */
    public ArrayList<MediaModel> allMedia;

    /**
     * 构造函数
     *
     * @param mediaType 扫描的类型
     * @param handler   处理扫描的返回消息
     */
    public MediaScanTask(String mediaType, Handler handler) {
        albums = new ArrayList<MediaDir>();
        allMedia = new ArrayList<MediaModel>();
        this.mediaType = mediaType;
        this.handler = handler;
    }

    /**
     * 扫描图片
     */
    private void scanImages() {
        if (TextUtils.equals(mediaType, "video")) {
            return;
        }
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = AppContextHolder.getAppContext().getContentResolver();
        Cursor mCursor = null;
        try {
            // A null projection returns every column; sorting by DATE_ADDED descending means
            // albums and allMedia are filled newest first before their own sorting.
            mCursor = mContentResolver.query(mImageUri, null, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (mCursor == null) {
                return;
            }
            while (mCursor.moveToNext()) {
                // 获取文件路径
                String path = mCursor.getString(mCursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                long dateAdded = mCursor
                        .getLong(mCursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                long size = mCursor
                        .getLong(mCursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                // The indexed path can outlive the file, so rows whose file is gone are dropped; a
                // null path makes new File throw, which ends the whole scan through the outer
                // catch.
                File file = new File(path);
                // Unless ChooserConfig.SHOW_FILTERED_IMAGES is set, paths that
                // ChooserUtils.isFilteredImage flags are left out.
                if (file.exists() && (ChooserConfig.SHOW_FILTERED_IMAGES || !ChooserUtils.isFilteredImage(path))) {
                    ImageModel imageModel = new ImageModel(path);
                    // The date-added value, in seconds per MediaStore, is stored as the model's
                    // modified date.
                    imageModel.setDateModified(dateAdded);
                    imageModel.setSize(size);
                    addToAlbum(file, imageModel);
                }
            }
        } catch (Exception e) {
            // Any exception inside the loop stops the rest of the rows, but items already added
            // stay in albums and allMedia.
            if (ChooserConfig.DEBUG) {
                e.printStackTrace();
            }
        } finally {
            IoUtils.closeSafely(mCursor);
        }
    }

    /**
     * 扫视频
     */
    private void scanVideos() {
        if (TextUtils.equals(mediaType, "Image")) {
            return;
        }
        Cursor mCursor = null;
        try {
            mCursor =
                    AppContextHolder.getAppContext()
                            .getContentResolver()
                            .query(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    null,
                                    null,
                                    null,
                                    MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (mCursor == null) {
                return;
            }
            while (mCursor.moveToNext()) {
                // 获取文件路径
                String path =
                        mCursor.getString(
                                mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                long dateAdded =
                        mCursor.getLong(
                                mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));
                // Read as an int and widened to long, so the duration column is treated as fitting
                // in 32 bits.
                long duration =
                        mCursor.getInt(
                                mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size =
                        mCursor.getLong(
                                mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                int width =
                        mCursor.getInt(
                                mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH));
                int height =
                        mCursor.getInt(
                                mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT));
                // When the media store has no usable dimensions, the file itself is probed. If
                // parsing fails, for example a null height string, width may already be updated
                // while height keeps its old value, since the exception is swallowed per row.
                if (width <= 0 || height <= 0) {
                    MediaMetadataRetriever mmr = null;
                    try {
                        mmr = new MediaMetadataRetriever();
                        mmr.setDataSource(path);
                        String width2 = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                        String height2 = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                        width = Integer.parseInt(width2);
                        height = Integer.parseInt(height2);
                    } catch (Exception e) {
                        if (ChooserConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    } finally {
                        if (mmr != null) {
                            // Released in finally so the retriever's native resources are freed
                            // even when setDataSource or parsing throws.
                            mmr.release();
                        }
                    }
                }
                File file = new File(path);
                // Videos only need an existing file; unlike images there is no filtered-path
                // check.
                if (file.exists()) {
                    VideoModel videoModel = new VideoModel(path);
                    videoModel.setDateModified(dateAdded);
                    videoModel.setDuration(duration);
                    videoModel.setSize(size);
                    videoModel.setWidth(width);
                    videoModel.setHeight(height);
                    addToAlbum(file, videoModel);
                }
            }
        } catch (Exception e) {
            if (ChooserConfig.DEBUG) {
                e.printStackTrace();
            }
        } finally {
            IoUtils.closeSafely(mCursor);
        }
    }

    /**
     * 向相册添加文件
     *
     * @param file     file
     * @param mediaDto mediaDto
     */
    private void addToAlbum(File file, MediaModel mediaDto) {
        String parentName;
        String parentPath;
        // Items are grouped by their parent directory. A file with no parent becomes its own
        // album, with its own name and path.
        if (file.getParentFile() != null) {
            parentName = file.getParentFile().getName();
            parentPath = file.getParent();
        } else {
            parentName = file.getName();
            parentPath = file.getPath();
        }
        // 添加到对应文件夹
        MediaDir mediaDir = new MediaDir();
        mediaDir.setName(parentName);
        mediaDir.setPath(parentPath);
        // indexOf uses MediaDir.equals: on a match the probe object is discarded and the item
        // joins the existing album, otherwise the probe becomes a new album.
        int index = albums.indexOf(mediaDir);
        if (index >= 0) {
            mediaDir = albums.get(index);
            mediaDir.addMedia(mediaDto);
        } else {
            mediaDir.addMedia(mediaDto);
            albums.add(mediaDir);
        }
        // 添加到全部文件夹
        allMedia.add(mediaDto);
    }

    /**
     * 对文件夹进行排序
     * 按修改时间排列
     *
     * @param dirs 文件夹列表
     */
    private void sortAlbums(ArrayList<MediaDir> dirs) {
        Iterator<MediaDir> iterator = dirs.iterator();
        while (iterator.hasNext()) {
            MediaDir mediaDir = iterator.next();
            // getPath holds the folder path set in addToAlbum, so the time is the folder's
            // last-modified time, and 0 if it no longer exists.
            String firstImgPath = mediaDir.getPath();
            File f = new File(firstImgPath);
            mediaDir.setTime(f.lastModified());
        }
        // The order comes from MediaDir's compareTo, using the times set just above.
        Collections.sort(dirs);
    }

    @Override
    public void run() {
        // 扫描文件添加到相应文件夹
        scanImages();
        // Both scans must finish before sorting, because they append to albums and allMedia.
        scanVideos();
        // 对文件夹排序
        sortAlbums(albums);
        // 将全部文件作为首个文件夹
        MediaDir mediaDir = new MediaDir();
        // Added only after sortAlbums so that the all-media album stays at index 0.
        mediaDir.setName(ChooserUtils.getAllAlbumName(AppContextHolder.getAppContext(), mediaType));
        // The list is shared by reference, not copied, so the sort below also reorders allMedia
        // itself.
        mediaDir.mediaList = allMedia;
        albums.add(0, mediaDir);
        // 排序每个文件夹的文件
        for (MediaDir mediaDir2 : albums) {
            // Covers the all-media album as well, using each MediaModel's compareTo.
            Collections.sort(mediaDir2.getMediaList());
        }
        // 文件扫描完成，发消息给 handler
        if (handler != null) {
            // what is 0 and obj is the albums list itself, so the receiver gets the live list
            // rather than a snapshot.
            Message message = handler.obtainMessage(0);
            message.obj = albums;
            handler.sendMessage(message);
        }
    }

}
