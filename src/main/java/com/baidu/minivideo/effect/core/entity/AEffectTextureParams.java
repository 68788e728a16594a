package com.baidu.minivideo.effect.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One texture input of an effect: its type ("image" or "video") and its value, a resource name or
 * a file name under the effect's folder. Parcel layout is type, value.
 */
public class AEffectTextureParams implements Parcelable {
    public static final Creator<AEffectTextureParams> CREATOR = new Creator<AEffectTextureParams>() {
        @Override
        public AEffectTextureParams createFromParcel(Parcel source) {
            return new AEffectTextureParams(source);
        }

        @Override
        public AEffectTextureParams[] newArray(int size) {
            return new AEffectTextureParams[size];
        }
    };

    public String type;
    public String value;

    public AEffectTextureParams() {
    }

    public AEffectTextureParams(Parcel in) {
        type = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(value);
    }
}
