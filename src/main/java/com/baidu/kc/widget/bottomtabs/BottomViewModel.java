/*
 * Holds the data for one bottom tab: text and icon resources, optional text color, fragment, click
 * listener and badge state. MainBottomView reads it once when built, and MainBottomTabs rewrites
 * index to match the tab's position.
 */
package com.baidu.kc.widget.bottomtabs;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

public class BottomViewModel implements Serializable {

    public static final long serialVersionUID = 5176799669664026495L;

    /**
     * Needed whenever isSpecialView is false, because MainBottomView unboxes it to an int.
     */
    @StringRes
    public Integer nameResId;

    public int index;

    @ColorRes
    public Integer textColorRes = -1;

    @DrawableRes
    public Integer iconResId;

    public Fragment fragment;

    public boolean isSpecialView;

    public boolean hasNew = false;//新标，小红点

    public Integer newNumber = 0;

    public View.OnClickListener clickListener;

    @Override
    public String toString() {
        return "name = [" + nameResId + "]"
                + ", index = ["+ index +"]"
                + ", fragment = [" + fragment + "]"
                + ", isSpecialView = [" + isSpecialView + "]";
    }
}
