/*
 * Builds a dialog whose body is an optional custom view with a row or column of buttons beneath.
 * The Builder collects ButtonItems and copies them into the dialog at build time. onCreate then
 * inflates the layout, adds the createContentView result and renders the buttons. Each button is
 * bound through a ButtonHolder, and a click dismisses the dialog before calling the item's
 * listener. Buttons are rendered only from onCreate, so the list must be filled before the dialog
 * is created.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.resources.ResourceIds;
import app.AppResources;

public class HvDialog extends SwanAlertDialog {
    /** 默认底部按钮阈值 */
    public static final int DEFAULT_THRESHOLD = 2;
    /**
     * Filled by replaceButtons from the Builder. Changes made after onCreate are not rendered.
     */
    public List<ButtonItem> buttons = new ArrayList<>();
    public ViewGroup container;
    public FrameLayout contentView;
    public View divider;
    public FrameLayout buttonContainer;
    /**
     * Null until initViews runs. The button and divider factories read it, so they only work after
     * onCreate.
     */
    public Context context;
    /**
     * Button counts above this switch the layout from horizontal to vertical.
     */
    public int buttonThreshold = DEFAULT_THRESHOLD;

    public HvDialog(Context context) {
        super(context, ResourceIds.StyleRes2.SwanAppNoTitleDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // The container is fully built, with content and buttons, before it is handed to the
        // callback as the custom view.
        getCallback().setCustomView(container);
    }

    /**
     * 用于重写的时候替换dialog的内容部分
     *
     * @see #getContentView(HvDialog) 使用此方法获取dialog内容部分
     * @param dialog  内容部分的父容器
     */
    public View createContentView(ViewGroup dialog) {
        // Returning null leaves the content frame empty.
        return null;
    }

    /**
     * 替换dialog的buttons，会替换掉当前的buttons
     */

    private void replaceButtons(List<ButtonItem> buttonItems) {
        // Copies the elements into this dialog's own list, so a null argument yields no buttons.
        // Later edits to the caller's list do not reach the dialog.
        buttons.clear();
        if (buttonItems != null) {
            buttons.addAll(buttonItems);
        }
    }

    private void initViews() {
        context = getContext();
        // The custom content view serves only as the parent for layout params. With attachToRoot
        // set to false, the container is attached later by the callback.
        container = (ViewGroup) LayoutInflater.from(getContext()).inflate(AppResources.LayoutRes2.aiapps_view_hv_dialog, getCallback().getCustomContentView(), false);
        contentView = container.findViewById(AppResources.IdRes2.hv_content);
        divider = container.findViewById(AppResources.IdRes2.hv_divider);
        buttonContainer = container.findViewById(AppResources.IdRes2.hv_btn_content);

        View content = createContentView(contentView);
        if (content != null) contentView.addView(content);
        applyDividerColor();
        renderButtons(buttons);
    }

    private void applyDividerColor() {
        divider.setBackgroundColor(getContext().getResources().getColor(ResourceIds.ColorRes2.aiapps_dialog_gray));
    }

    private void renderButtons(List<ButtonItem> items) {
        if (items == null) return;
        LinearLayout itemsLayout = new LinearLayout(context);
        itemsLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With the default threshold of 2, two buttons sit side by side and three are stacked.
        if (items.size() > buttonThreshold) {
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        } else {
            itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        }
        for (int i = 0; i < items.size(); i++) {
            itemsLayout.addView(createButtonView(items.get(i), itemsLayout));
            // A divider goes only between buttons, so n buttons get n-1 dividers. For example,
            // three stacked buttons get two dividers.
            if (i < items.size() - 1) {
                if (items.size() > buttonThreshold) {
                    itemsLayout.addView(createDivider(LinearLayout.VERTICAL));
                } else {
                    itemsLayout.addView(createDivider(LinearLayout.HORIZONTAL));
                }
            }
        }

        // Any earlier rendering is cleared, so the container holds only this layout.
        buttonContainer.removeAllViews();
        buttonContainer.addView(itemsLayout);
    }

    /**
     * 创建按钮
     */
    private LinearLayout createButtonView(ButtonItem item, LinearLayout parent) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(AppResources.LayoutRes2.aiapps_item_hv_dialog, parent, false);
        view.setBackground(getContext().getResources().getDrawable(ResourceIds.DrawableRes2.aiapp_alertdialog_button_day_bg_all_selector));
        ButtonHolder holder = new ButtonHolder(view, this);
        holder.bind(item);
        return view;
    }

    private View createDivider(int orientation) {
        View view = new View(context);
        view.setBackgroundColor(contentView.getResources().getColor(ResourceIds.ColorRes2.aiapps_dialog_gray));
        // A vertical layout needs a full-width, 1px-tall line. A horizontal layout needs a
        // 1px-wide, full-height line.
        if (orientation == LinearLayout.VERTICAL) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        } else {

            view.setLayoutParams(new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public interface ButtonClickListener {
        void onClick(View view);
    }

    public static class ButtonItem {
        public CharSequence text;
        public CharSequence subtext;
        public ButtonClickListener listener;
        /**
         * Color fields hold color resource ids. The default of -1 means the default text color is
         * kept.
         */
        public int textColor = -1;
        public int subTextColor = -1;

        public ButtonItem(CharSequence text, int textColor, ButtonClickListener listener) {
            this.text = text;
            this.textColor = textColor;
            this.listener = listener;
        }

        public ButtonItem(CharSequence text, CharSequence subtext, int textColor, int subTextColor,
                          ButtonClickListener listener) {
            this.text = text;
            this.subtext = subtext;
            this.textColor = textColor;
            this.subTextColor = subTextColor;
            this.listener = listener;
        }

        public void notifyClick(View view) {
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }

    /**
     * Binds one ButtonItem to an inflated button view. The holder is tied to its dialog so that a
     * click can dismiss it.
     */
    public class ButtonHolder {
        public TextView textView;
        public TextView subTextView;
        public LinearLayout itemView;
        public HvDialog dialog;

        public ButtonHolder(View view, HvDialog dialog) {
            // With a null view, every field stays null.
            if (view == null) return;
            textView = view.findViewById(AppResources.IdRes2.hv_btn_text);
            subTextView = view.findViewById(AppResources.IdRes2.hv_btn_subtext);
            itemView = (LinearLayout) view;
            this.dialog = dialog;
        }

        public void bind(final ButtonItem item) {
            if (item == null) return;
            textView.setText(item.text);
            // Only positive values are resolved as color resources, so both -1 and 0 skip the
            // color change.
            if (item.textColor > 0) {
                textView.setTextColor(getContentView(HvDialog.this).getResources().getColor(item.textColor));
            }
            // A null or empty subtext hides the second line with GONE, so it takes no space.
            if (!TextUtils.isEmpty(item.subtext)) {
                subTextView.setVisibility(View.VISIBLE);
                subTextView.setText(item.subtext);
            } else {
                subTextView.setVisibility(View.GONE);
            }
            if (item.subTextColor > 0) {
                subTextView.setTextColor(getContentView(HvDialog.this).getResources().getColor(item.subTextColor));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the listener sees it
                    // already closing.
                    dialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Collects ButtonItems and hands them to the HvDialog it builds.
     */
    public static class Builder extends SwanAlertDialog.Builder {
        public List<ButtonItem> buttons = new ArrayList<>();

        public Builder(Context context) {
            super(context);
            // The base button panel and divider are hidden, because HvDialog draws its own buttons
            // and divider.
            setButtonPanelVisible(false);
            setDividerVisible(false);
        }

        @Override
        public SwanAlertDialog createDialog(Context context) {
            return new HvDialog(context);
        }

        @Override
        public SwanAlertDialog buildDialog() {
            // The cast holds only if the base builder's dialog comes from createDialog, which
            // returns an HvDialog.
            HvDialog dialog = (HvDialog) super.buildDialog();
            dialog.replaceButtons(buttons);
            return dialog;
        }

        public Builder addButton(ButtonItem item) {
            // Null items are dropped, so the dialog list never holds null entries.
            if (item != null) {
                buttons.add(item);
            }
            return this;
        }
    }

    /**
     * Returns null until onCreate has inflated the layout.
     */
    public static FrameLayout getContentView(HvDialog dialog) {
        return dialog.contentView;
    }
}
