package com.baidu.swan.apps.publisher.view;

/**
 * The publisher's photo picker grid (swan.publisher.photo.PhotoGridAdapter fills it); the first
 * commit names only its listener.
 */
public class PhotoChooseView {

    /**
     * Told the number of chosen photos after one is removed.
     */
    public interface OnPhotoCountChangeListener {
        void onPhotoCountChange(int count);
    }
}
