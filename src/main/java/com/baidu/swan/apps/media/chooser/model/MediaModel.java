/*
 * Holds one chosen media file: its path, name, modification time, mime type, size, thumbnail and
 * crop paths. Subclasses add their own fields and append them to the same parcel after the base
 * fields. Two models are equal when their paths match, and they sort newest first.
 */
package com.baidu.swan.apps.media.chooser.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.core.platform.common.util.PathUtils;

public class MediaModel implements Parcelable, Comparable<Object> {

    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";

    public String path;
    public String name;
    public long dateModified;
    public String mimeType;
    public long size;

    public String thumbPath;
    public String cropPath;

    /**
     * thumbPath and cropPath start as "" so getters return empty strings, not null, until a setter
     * accepts a value.
     */
    public MediaModel(String path) {
        thumbPath = "";
        cropPath = "";
        this.path = path;
    }

    /**
     * Must read fields in the same order writeToParcel writes them. A null written for thumbPath
     * or cropPath overwrites the "" default.
     */
    public MediaModel(Parcel in) {
        thumbPath = "";
        cropPath = "";
        this.path = in.readString();
        this.name = in.readString();
        this.dateModified = in.readLong();
        this.mimeType = in.readString();
        this.size = in.readLong();
        this.thumbPath = in.readString();
        this.cropPath = in.readString();
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    /**
     * Needs path to be set first: the thumbnail is ignored while getPath() is not a valid path or
     * the argument is empty.
     */
    public void setThumbPath(String path) {
        if (PathUtils.isValidPath(getPath()) && !TextUtils.isEmpty(path)) {
            this.thumbPath = path;
        }
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * An empty or null argument leaves the current crop path unchanged.
     */
    public void setCropPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            this.cropPath = path;
        }
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    public String getCropPath() {
        return cropPath;
    }

    /**
     * Compares the other date to this one, so sorting puts newest first. With this date 5 and the
     * other 10, Long(10).compareTo(5) is positive, so this model goes after the other. A
     * non-MediaModel argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        MediaModel model = (MediaModel) o;
        return Long.valueOf(model.getDateModified()).compareTo(dateModified);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only path is compared, so two models of the same file with different metadata are equal;
     * hashCode matches this by hashing path alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MediaModel) {
            MediaModel model = (MediaModel) obj;
            return TextUtils.equals(path, model.path);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    /**
     * The order here sets the parcel layout that the Parcel constructor and subclasses rely on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeLong(this.dateModified);
        dest.writeString(this.mimeType);
        dest.writeLong(this.size);
        dest.writeString(this.thumbPath);
        dest.writeString(this.cropPath);
    }

    public static final Creator<MediaModel> CREATOR = new MediaModelCreator();
}
