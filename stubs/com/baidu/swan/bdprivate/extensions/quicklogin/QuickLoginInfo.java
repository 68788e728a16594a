/*
 * Stand-in for the mini-app host's quick-login info (the maker's account bridge, not rebuilt): that
 * the device's SIM allows the carrier's one-key login, and through which carrier (CM, CU, CT).
 */
package com.baidu.swan.bdprivate.extensions.quicklogin;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickLoginInfo implements Parcelable {
    public final String operator;

    public QuickLoginInfo(String operator) {
        this.operator = operator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operator);
    }

    public static final Creator<QuickLoginInfo> CREATOR = new Creator<QuickLoginInfo>() {
        @Override
        public QuickLoginInfo createFromParcel(Parcel source) {
            return new QuickLoginInfo(source.readString());
        }

        @Override
        public QuickLoginInfo[] newArray(int size) {
            return new QuickLoginInfo[size];
        }
    };
}
