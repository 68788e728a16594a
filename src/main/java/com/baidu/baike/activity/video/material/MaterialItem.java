package com.baidu.baike.activity.video.material;

import android.net.Uri;

/** A picture or video picked on the show-material screen; two items are the same when their uris are. */
public class MaterialItem {
    private final Uri uri;
    private boolean selected;

    public MaterialItem(Uri uri, boolean selected) {
        this.uri = uri;
        this.selected = selected;
    }

    public Uri getUri() {
        return uri;
    }

    /** The picture's file path (a file uri's path; other uris as they are written). */
    public String getImagePath() {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MaterialItem && uri.equals(((MaterialItem) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
