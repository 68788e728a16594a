/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the parameters of one
 * pay or sign request, the order's fields in a Bundle, handed between the cashier's screens.
 */
package com.baidu.poly.util.param;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PolyParam implements Parcelable {
    private final Bundle bundle;

    public PolyParam(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    public static final Creator<PolyParam> CREATOR = new Creator<PolyParam>() {
        @Override
        public PolyParam createFromParcel(Parcel source) {
            return new PolyParam(source.readBundle(PolyParam.class.getClassLoader()));
        }

        @Override
        public PolyParam[] newArray(int size) {
            return new PolyParam[size];
        }
    };
}
