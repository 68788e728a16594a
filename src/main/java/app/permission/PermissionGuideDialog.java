/*
 * Shows a dialog with a one-line guide text, a horizontally centered row of icon-and-label items
 * and one next-step button. showGuide stores the title, items and click listener in fields, makes
 * the dialog non-cancellable and calls show. onCreate, which the platform runs on the first show,
 * builds a GuideContentView from those fields, so they must be set before that show.
 * GuideContentView places its children in a RelativeLayout by chaining generated ids, and each
 * GuideItemView stacks a label under its icon.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.permission.PermissionRes;
import app.cache.StatusBarHelper;

import java.util.ArrayList;

public class PermissionGuideDialog extends Dialog {
    public Context context;
    public String guideTitle;
    public View.OnClickListener nextStepListener;
    /**
     * Held by reference, not copied, so GuideContentView and release work on the caller's own list
     * object.
     */
    public ArrayList<GuideItem> guideItems;

    /**
     * The context is kept because onCreate and the content views read resources through it.
     */
    public PermissionGuideDialog(Context context) {
        super(context, PermissionRes.Styles.BdPermissionGuideDialog);
        this.context = context;
    }

    /**
     * Builds the content once, on first show, from guideItems, guideTitle and nextStepListener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView below, which is why the title bar
        // is removed first, and only when StatusBarHelper reports support.
        if (StatusBarHelper.isSupported()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            View decorView = getWindow().getDecorView();
            StatusBarHelper.apply(decorView);
        }

        GuideContentView guideView = new GuideContentView(context);
        guideView.setItems(guideItems);
        guideView.buildContent();

        // The content view gets fixed pixel dimensions from resources, while the window below
        // wraps its content, so the dialog takes this width and height.
        int dialogWidth = (int) context.getResources().getDimension(PermissionRes.Dimens.core_permission_dialog_width);
        int dialogHeight = (int) context.getResources().getDimension(PermissionRes.Dimens.core_permission_guide_dialog_height);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dialogWidth, dialogHeight);
        setContentView(guideView, params);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = WindowManager.LayoutParams.WRAP_CONTENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }
    }

    /**
     * The content is built only in onCreate, which does not run again on a later show of the same
     * dialog, so items passed on a second call do not reach the views.
     */
    public void showGuide(String title, String guide, ArrayList<GuideItem> items, View.OnClickListener nextStep) {
        // The title argument goes to the window title; the text drawn above the icons is the guide
        // argument, stored through setGuideTitle.
        this.setTitle(title);
        setGuideItems(items);
        setNextStepListener(nextStep);
        setCancelable(false); // 屏蔽返回键功能，不允许取消
        setGuideTitle(guide);

        show();
    }

    public void setGuideTitle(String title) {
        guideTitle = title;
    }

    public void setGuideItems(ArrayList<GuideItem> list) {
        guideItems = list;
    }

    public void setNextStepListener(View.OnClickListener next) {
        nextStepListener = next;
    }

    /**
     * Clearing also empties the list the caller passed in, because setGuideItems kept that same
     * object.
     */
    public void release() {
        context = null;
        nextStepListener = null;
        if (guideItems != null) {
            guideItems.clear();
            guideItems = null;
        }
    }

    /**
     * Lays out the title, item row, divider and button inside a RelativeLayout, linking them by
     * ids taken from nextId in the order the views are added.
     */
    public class GuideContentView extends RelativeLayout {
        public Context context;
        public TextView titleView;
        public GuideItemView firstItemView;
        public TextView nextButton;
        public ArrayList<GuideItem> items = new ArrayList<GuideItem>();
        /**
         * Ids rise by one per added view: the title gets 0x1000, the first item 0x1001, and so on;
         * the item loop depends on these being consecutive.
         */
        public int nextId = 0x00001000;

        public GuideContentView(Context context) {
            super(context);
            this.context = context;
        }

        public void setItems(ArrayList<GuideItem> list) {
            this.items = list;
        }

        private void buildContent() {
            // Without items there is no firstItemView for the divider to sit under, so the whole
            // view is left empty.
            if (items == null || context == null ||  items.size() == 0) {
                return;
            }

            // title
            titleView = new TextView(context);
            // guideTitle is the outer dialog's field, read at build time.
            titleView.setText(guideTitle);
            titleView.setSingleLine();
            titleView.setId(nextId++);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(PermissionRes.Dimens.core_permission_guide_info_size));
            titleView.setTextColor(getResources().getColor(PermissionRes.Colors.core_permission_dialog_info_color));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            this.addView(titleView, params);

            // icons
            int itemCount = items.size();
            int dialogWidth = (int) context.getResources().getDimension(PermissionRes.Dimens.core_permission_dialog_width);
            int itemMargin = (int) getResources().getDimension(PermissionRes.Dimens.core_permission_guide_icon_margin);
            int iconSize = (int) getResources().getDimension(PermissionRes.Dimens.core_permission_guide_icon_size);
            // Centers the row: it spans itemCount icons plus itemCount - 1 gaps, and half of the
            // leftover width becomes the left margin. For example, width 300 with three 60-pixel
            // icons and 20-pixel gaps gives (300 - 40 - 180) / 2 = 40. A row wider than the dialog
            // makes this negative.
            int startMargin = (dialogWidth - (itemCount - 1) * itemMargin - itemCount * iconSize) / 2;
            int topMargin = (int) getResources().getDimension(PermissionRes.Dimens.core_permission_guide_icon_margin_top);

            firstItemView = new GuideItemView(context);
            firstItemView.setId(nextId++);
            firstItemView.bind(items.get(0).icon, items.get(0).label);
            // Each cell is exactly one icon wide, so the label centered inside it lines up under
            // its icon.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(iconSize, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.topMargin = topMargin;
            params2.leftMargin = startMargin;
            params2.addRule(RelativeLayout.BELOW, titleView.getId());
            this.addView(firstItemView, params2);

            // 其余图标依次排在前一个图标的右侧
            for (int index = 1; index < itemCount; index++) {
                GuideItemView bView = new GuideItemView(context);
                bView.setId(nextId++);
                bView.bind(items.get(index).icon, items.get(index).label);
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(iconSize, ViewGroup.LayoutParams.WRAP_CONTENT);
                p.topMargin = topMargin;
                p.leftMargin = itemMargin;
                // After setId(nextId++), nextId is one past this view's id, so nextId - 2 is the
                // previous item's id; for index 1 this view is 0x1002 and sits right of 0x1001,
                // the first item.
                p.addRule(RelativeLayout.RIGHT_OF, nextId - 2);
                p.addRule(RelativeLayout.BELOW, titleView.getId());
                this.addView(bView, p);
            }

            // next step
            View topDivider = new View(context);
            topDivider.setId(nextId++);
            topDivider.setBackgroundColor(getResources().getColor(PermissionRes.Colors.core_permission_next_step_top_divider_color));
            params = new RelativeLayout.LayoutParams(
                    (int)getResources().getDimension(PermissionRes.Dimens.core_permission_guide_dialog_button_width),
                    (int)getResources().getDimension(PermissionRes.Dimens.core_permission_guide_dialog_divider_height));
            // Every item has the same top margin under the title, so anchoring below the first
            // item puts the divider below the whole row.
            params.addRule(RelativeLayout.BELOW, firstItemView.getId());
            params.topMargin = getResources().getDimensionPixelSize(PermissionRes.Dimens.core_permission_go_setting_button_margin_top);
            this.addView(topDivider, params);

            nextButton = new TextView(context);
            nextButton.setId(nextId++);
            // The dialog adds no dismiss of its own here, so closing after a tap is left to this
            // listener.
            nextButton.setOnClickListener(nextStepListener);
            nextButton.setText(getResources().getString(PermissionRes.Strings2.core_permission_guide_next_step));
            nextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(PermissionRes.Dimens.core_permission_guide_title_size));
            nextButton.setTextColor(getResources().getColor(PermissionRes.Colors.core_permission_next_step_text_color));
            nextButton.setGravity(Gravity.CENTER);

            params = new RelativeLayout.LayoutParams(
                    (int)getResources().getDimension(PermissionRes.Dimens.core_permission_guide_dialog_button_width),
                    (int)getResources().getDimension(PermissionRes.Dimens.core_permission_guide_dialog_button_height));
            params.addRule(RelativeLayout.BELOW, topDivider.getId());
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.addView(nextButton, params);
        }
    }

    /**
     * One cell of the row: a fixed-size square icon with a single-line label centered beneath it.
     */
    public class GuideItemView extends RelativeLayout {
        public Context context;
        public ImageView iconView;
        public TextView labelView;
        /**
         * Every item gives its icon this same id; the label's BELOW rule is resolved only among
         * this view's own children, so the repeat across items does not clash.
         */
        public static final int ICON_ID = 0x00002000;

        public GuideItemView(Context context) {
            super(context);
            this.context = context;
            buildLayout();
        }

        private void buildLayout() {
            iconView = new ImageView(context);
            iconView.setId(ICON_ID);
            int iconSize = (int) getResources().getDimension(PermissionRes.Dimens.core_permission_guide_icon_size);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            this.addView(iconView, params);

            labelView = new TextView(context);
            labelView.setTextColor(getResources().getColor(PermissionRes.Colors.core_permission_guide_icon_text_color));
            labelView.setSingleLine();
            labelView.setGravity(Gravity.CENTER);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(PermissionRes.Dimens.core_permission_guide_icon_text_size));

            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.BELOW, iconView.getId());
            params.topMargin = (int)getResources().getDimension(PermissionRes.Dimens.core_permission_guide_icon_text_margin_top);
            this.addView(labelView, params);
        }

        /**
         * Either value may be null; the platform views accept that and show no image or no text.
         */
        public void bind(Drawable icon, String label) {
            if (iconView != null) {
                iconView.setImageDrawable(icon);
            }

            if (labelView != null) {
                labelView.setText(label);
            }
        }
    }

    /**
     * Plain data for one item, handed unchanged to GuideItemView.bind.
     */
    public static class GuideItem {
        public Drawable icon;
        public String label;
    }
}
