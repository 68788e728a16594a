/*
 * Builds the body of an ImageLongPressMenu: a list of DialogBuilder items above a cancel button,
 * plus a mask drawn over both in night mode. Each constructor runs initView, which inflates the
 * layout and wires ItemClickListener and CancelClickListener; those listeners reach back through
 * the static getAdapter and getMenu accessors. The owner calls setItems to fill the list,
 * onMenuCleared to let the next setItems take effect, and setMenu so that cancel has something to
 * dismiss. A row tap ends in MenuAdapter.performAction, which calls that item's ApplyListener.
 */
package com.baidu.swan.apps.view.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.view.SwanAppRoundCornerListView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.facebook.drawee.view.SimpleDraweeView;

import com.baidu.baike.R;
import base.sdk.swan.apps.image.menu.ImageLongPressMenu;
import app.ui.resources.ResourceIds;
import app.game.factory.SwanServiceLocator;
import app.setting.fontsize.FontSizeSettings;
import app.ui.dialog.DialogBuilder;
import app.ui.dialog.PopupMenu;
import app.ui.dialog.TaggedDialogBuilder;
import base.sdk.swan.ui.theme.DraweeThemeUtils;
import app.resources.TextStyler;
import app.resources.ViewStyler;

import java.util.List;

/**
 * Image menu view: a list of menu items with a cancel button below.
 */
public class SwanImageMenuView extends FrameLayout implements PopupMenu.OnMenuViewListener {
    // Hook fields used by the Titan hotfix runtime.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Created on the first effective setItems call and null before it.
     */
    public MenuAdapter adapter;
    public Context context;
    /**
     * While true, setItems ignores its input; only onMenuCleared sets it back to false.
     */
    public boolean dataLoaded = false;
    public SwanAppRoundCornerListView listView;
    /**
     * Null until setMenu; CancelClickListener checks for null before dismissing it.
     */
    public ImageLongPressMenu menu;
    /**
     * Created only when night mode is on at construction; otherwise it stays null and onLayout
     * skips the mask.
     */
    public View nightMaskView;
    /**
     * Starts at -1 so the first layout with a real measured height sizes the mask.
     */
    public int lastMeasuredHeight = -1;

    /**
     * Items added this way are not shown; the list reflects only what setItems passes.
     */
    @Override // app.ui.dialog.PopupMenu.OnMenuViewListener
    public void onMenuItemAdded(DialogBuilder item) {
    }

    /**
     * Static accessors used by the click listeners to reach the adapter and menu.
     */
    public static MenuAdapter getAdapter(SwanImageMenuView view) {
        return view.adapter;
    }

    public static ImageLongPressMenu getMenu(SwanImageMenuView view) {
        return view.menu;
    }

    public SwanImageMenuView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SwanImageMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SwanImageMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setMenu(ImageLongPressMenu imageLongPressMenu) {
        this.menu = imageLongPressMenu;
    }

    private void initView() {
        // With a null parent the layout's root layout_ attributes are not applied; addView below
        // gives it this FrameLayout's default params.
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.swan_app_img_menu, null);
        ViewStyler.applyBackground(rootView, R.drawable.swan_image_menu_bg, FontSizeSettings.getFontSizeType());
        this.listView = (SwanAppRoundCornerListView) rootView.findViewById(R.id.list);
        this.listView.setOnItemClickListener(new ItemClickListener(this));
        // A fully transparent selector, so pressed rows show no list highlight over their own
        // backgrounds.
        this.listView.setSelector(new ColorDrawable(0));
        TextView negativeBtn = (TextView) rootView.findViewById(R.id.negative_button);
        negativeBtn.setOnClickListener(new CancelClickListener(this));
        TextStyler.applyTextSize(negativeBtn, R.dimen.aiapps_dialog_btns_size, FontSizeSettings.getFontSizeType());
        ViewStyler.applyHeight(negativeBtn, ResourceIds.DimenRes2.aiapps_dialog_btns_height, FontSizeSettings.getFontSizeType());
        // The mask is added after the root view so it draws on top of the list and button.
        addView(rootView);
        if (SwanServiceLocator.getNightModeProvider().isNightMode()) {
            this.nightMaskView = new View(this.context);
            this.nightMaskView.setBackgroundResource(R.drawable.swan_image_menu_night_mask);
            // Kept GONE until onLayout knows the real height to give it.
            this.nightMaskView.setVisibility(View.GONE);
            addView(this.nightMaskView);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The mask only matches this view's measured height, not the parent, so it is resized
        // whenever that height changes. For example, a first layout at 480 gives the mask
        // MATCH_PARENT by 480, shows it and stores 480; a later layout still at 480 skips this
        // block, which avoids setting new params on every pass.
        int realHeight = getMeasuredHeight();
        if (this.nightMaskView != null && this.lastMeasuredHeight != realHeight) {
            this.nightMaskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, realHeight));
            this.nightMaskView.setVisibility(View.VISIBLE);
            this.lastMeasuredHeight = realHeight;
        }
    }

    /**
     * The first call creates the adapter and attaches it to the list; a call after onMenuCleared
     * swaps the adapter's list instead. Calls in between are ignored even if the items differ.
     */
    public void setItems(List<DialogBuilder> items) {
        if (!this.dataLoaded) {
            if (this.adapter == null) {
                this.adapter = new MenuAdapter(this.context, items);
                this.listView.setAdapter(this.adapter);
            } else {
                this.adapter.setItems(items);
            }
            this.dataLoaded = true;
        }
    }

    @Override // app.ui.dialog.PopupMenu.OnMenuViewListener
    public void onMenuCleared() {
        this.dataLoaded = false;
    }

    /**
     * Backs the list with the given DialogBuilder list, keeping the reference it is given, so
     * changes through addItem land in the caller's list.
     */
    public static class MenuAdapter extends BaseAdapter {
        // Hook fields used by the Titan hotfix runtime.
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Context context;
        public List<DialogBuilder> items;

        public MenuAdapter(Context context, List<DialogBuilder> items) {
            this.items = items;
            this.context = context;
        }

        /**
         * atPos must be between 0 and the current size, and the list must support add;
         * notifyDataSetChanged makes the list redraw.
         */
        public void addItem(int atPos, DialogBuilder item) {
            this.items.add(atPos, item);
            notifyDataSetChanged();
        }

        public void setItems(List<DialogBuilder> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override // android.widget.Adapter
        public int getCount() {
            // Needs a non-null items list; the constructor and setItems store whatever they
            // receive.
            return this.items.size();
        }

        @Override // android.widget.Adapter
        public DialogBuilder getItem(int position) {
            return this.items.get(position);
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            // Row ids are just positions, so they change when addItem shifts rows.
            return position;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            DialogBuilder item = getItem(position);
            View itemView;
            if (item instanceof TaggedDialogBuilder) {
                itemView = View.inflate(this.context, R.layout.swan_app_img_menu_swan_item_layout, null);
                TextStyler.applyTextSize((TextView) itemView.findViewById(R.id.swan_app_img_menu_swan_title),
                        R.dimen.aiapps_dialog_img_menu_swan_title_size, FontSizeSettings.getFontSizeType());
                // The tag is used as the icon's image URI.
                String iconUrl = ((TaggedDialogBuilder) item).getTag();
                // With a null or empty tag the icon view keeps whatever the layout gives it.
                if (!TextUtils.isEmpty(iconUrl)) {
                    SimpleDraweeView iconView = (SimpleDraweeView) itemView.findViewById(R.id.icon);
                    iconView.setImageURI(iconUrl);
                    // The same dimension is passed for width and height, so the icon is square.
                    int textPadding = ResourceIds.DimenRes2.aiapps_dialog_text_padding;
                    ViewStyler.applySize(iconView, textPadding, textPadding, FontSizeSettings.getFontSizeType());
                    DraweeThemeUtils.applyTheme(iconView, FontSizeSettings.getFontSizeType());
                }
                TextView nameView = (TextView) itemView.findViewById(R.id.name);
                TextStyler.applyTextSize(nameView, R.dimen.aiapps_dialog_image_menu_name_size, FontSizeSettings.getFontSizeType());
                nameView.setText(item.getMessage());
            } else {
                itemView = View.inflate(this.context, R.layout.aiapps_scheme_utils_show_action_sheet_item, null);
                TextView textView = (TextView) itemView.findViewById(R.id.text);
                textView.setTextColor(this.context.getResources().getColor(R.color.aiapps_action_sheet_item_color));
                TextStyler.applyTextSize(textView, R.dimen.aiapps_dialog_btns_size, FontSizeSettings.getFontSizeType());
                textView.setText(item.getMessage());
            }
            // Applied to both row kinds after their content is set.
            applyItemBackground(itemView, position);
            return itemView;
        }

        private void applyItemBackground(@NonNull View itemView, int position) {
            // Only the first row gets the rounded drawable; every later row uses the plain item
            // background.
            if (position == 0) {
                itemView.setBackground(this.context.getResources().getDrawable(R.drawable.swan_image_menu_item_rounded_bg));
            } else {
                itemView.setBackground(this.context.getResources().getDrawable(R.drawable.swan_image_menu_item_bg));
            }
        }

        public void performAction(int index) {
            // index must be within items; an item whose listener is null makes the tap do nothing.
            DialogBuilder item = this.items.get(index);
            DialogBuilder.ApplyListener listener = item.listener;
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}
