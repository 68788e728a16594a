/*
 * Describes a chosen video as a MediaModel whose mime type is TYPE_VIDEO. It adds rotation,
 * duration, encoding, width, height and a thumbnail Bitmap. After the base fields, the parcel
 * carries encoding, duration, width, height and rotation, in that order. The thumbnail is never
 * parceled.
 */
package com.baidu.swan.apps.media.chooser.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class VideoModel extends MediaModel {

    /**
     * Declared as a creator of MediaModel, yet the objects it builds are VideoModel instances.
     */
    public static final Parcelable.Creator<MediaModel> CREATOR = new VideoModelCreator();

    public int rotation;
    public Bitmap thumbnail;

    // ext fields
    public long duration;
    public String encoding;
    public int width;
    public int height;

    public VideoModel(String path) {
        super(path);
        setMimeType(MediaModel.TYPE_VIDEO);
    }

    /**
     * The base constructor must run first so the parcel position sits just past the base fields.
     * The read order here must match writeToParcel.
     */
    public VideoModel(Parcel in) {
        super(in);
        encoding = in.readString();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        rotation = in.readInt();
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * The Bitmap lives only in memory; a VideoModel rebuilt from a Parcel has a null thumbnail.
     */
    public void setThumbnail(Bitmap b) {
        this.thumbnail = b;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public long getDuration() {
        return duration;
    }

    public int getRotation() {
        return rotation;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Appends the video fields after the base layout, in the order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(encoding);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
    }
}
