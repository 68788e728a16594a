/*
 * Builds one bottom-tab cell by inflating layout_main_bottom_view into this FrameLayout and
 * keeping its icon, name and badge views. When a BottomViewModel is given, those views are filled
 * from it. MainBottomTabs creates these cells and later calls setViewSelect, setHasNew and
 * setNewNumber on them. The dot and the count share one TextView, so whichever of those calls
 * comes last decides whether it shows.
 */
package com.baidu.kc.widget.bottomtabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import com.baidu.baike.R;
import com.bumptech.glide.Glide;

public class MainBottomView extends FrameLayout {

    public ImageView iconView;
    public TextView nameView;
    public BottomViewModel model;

    public TextView newView;

    public MainBottomView(@NonNull Context context) {
        super(context);
        inflateView(context, null);
    }

    public MainBottomView(@NonNull Context context, BottomViewModel model) {
        super(context);
        inflateView(context, model);
    }

    public MainBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView(context, null);
    }

    public MainBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MainBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView(context, null);
    }

    private void inflateView(Context context, BottomViewModel model) {
        // Inflated without attaching, so it can be wired up first and added as a child at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_bottom_view, this, false);
        iconView = view.findViewById(R.id.ic_home_tab);
        nameView = view.findViewById(R.id.ic_home_tab_name);
        newView = view.findViewById(R.id.ic_new_icon);

        if (model != null) {
            this.model = model;
            // A special tab only hides its name. Icon, text color and badge are left as the layout
            // defines them.
            if(model.isSpecialView){
                nameView.setVisibility(GONE);
            }else {
                setTabName(model.nameResId);
                applyTextColor();
                setTabIcon(this.model.iconResId);
                setHasNew(this.model.hasNew);
                // Applied after hasNew on the same view; a count of 0 or less leaves the dot as
                // hasNew set it.
                if (this.model.newNumber > 0) {
                    setNewNumber(this.model.newNumber);
                }
            }
        }

        // Constructors without a model leave model null, so no listener is set and applyTextColor
        // must not be called.
        if (this.model != null) {
            setOnClickListener(this.model.clickListener);
        }
        addView(view);
    }

    public BottomViewModel getBottomViewModel() {
        return model;
    }

    /**
     * Forces the name visible, even on a special tab whose name was hidden at construction.
     */
    public void setTabName(@StringRes int nameRes) {
        nameView.setVisibility(VISIBLE);
        nameView.setText(getContext().getString(nameRes));
    }

    public void setTabIcon(@DrawableRes int iconRes) {
        iconView.setImageResource(iconRes);
    }

    public void setTabName(String nameRes) {
        nameView.setVisibility(VISIBLE);
        nameView.setText(nameRes);
    }

    public void setHasNew(boolean isHasNew){
        if (isHasNew){
            newView.setVisibility(VISIBLE);
        }else {
            newView.setVisibility(GONE);
        }
    }

    /**
     * Also drives newView: 150 shows "99+", 7 shows "7", and 0 or less hides it, which also
     * removes a dot set by setHasNew.
     */
    public void setNewNumber(int numberRes){
        if(numberRes>99){
            newView.setVisibility(VISIBLE);
            newView.setText("99+");
        }else if (numberRes > 0 && numberRes<=99){

            newView.setVisibility(VISIBLE);
            newView.setText(numberRes+"");
        }else {
            newView.setVisibility(GONE);
        }
    }

    /**
     * Dereferences model, so it needs a view built with a non-null model.
     */
    public void applyTextColor() {
        if (model.textColorRes != -1) {
            ColorStateList colorStateList = getResources().getColorStateList(model.textColorRes);
            nameView.setTextColor(colorStateList);
        }
    }

    /**
     * Sets the selected state on icon and name so state-based drawables and the color state list
     * can switch appearance.
     */
    public void setViewSelect(boolean select){
        iconView.setSelected(select);
        nameView.setSelected(select);
    }

    /**
     * A null or empty URL keeps the current icon. Otherwise Glide loads the image into iconView
     * asynchronously.
     */
    public void setTabIcon(String logoUrl) {
        if (!TextUtils.isEmpty(logoUrl) && getContext() != null) {
            if(!TextUtils.isEmpty(logoUrl)&& iconView != null){
                Glide.with(getContext()).load(logoUrl).into(iconView);
            }
        }
    }
}
