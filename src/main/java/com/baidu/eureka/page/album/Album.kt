package com.baidu.eureka.page.album

import android.os.Parcel
import android.os.Parcelable

/**
 * One cell of the album grid or one page of the preview: the camera entry, or an image (a local
 * path or a remote url). It travels to PreviewFragment in a bundle, so it is Parcelable.
 */
class Album(val type: AlbumType, val url: String?) : Parcelable {

    enum class AlbumType {
        CAMERA,
        IMAGE,
        VIDEO
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type.ordinal)
        dest.writeString(url)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Album> {
        override fun createFromParcel(source: Parcel) =
            Album(AlbumType.values()[source.readInt()], source.readString())

        override fun newArray(size: Int) = arrayOfNulls<Album>(size)
    }
}
