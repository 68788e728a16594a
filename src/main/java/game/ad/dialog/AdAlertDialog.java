/*
 * Builds and shows an ad alert dialog from a full-screen layout, with a title, message or custom
 * content, and up to three buttons. The Builder creates the dialog, whose constructors load the
 * layout and stretch the window. The Controller then looks up the layout's views and keeps
 * settings that are applied later: listeners, cancelable, colors and resource ids. Setters either
 * change views at once or store values in the Controller. build() copies the stored values to the
 * dialog, applies colors and backgrounds, then runs the optional ButtonCallback, and show() builds
 * and displays the result. A button click dismisses the dialog first and then notifies its
 * listener with the DialogInterface button constant.
 */
package game.ad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import app.game.ad.AdResources;

import com.baidu.swan.game.ad.component.AdScrollView;

/**
 * Android Swan 自定义的 AlertDialog
 * <p>
 * usage:
 * <code>
 * AdAlertDialog.Builder builder = new AdAlertDialog.Builder(context);
 * builder.setTitle("Title")
 * .setMessage("Content")
 * .setPositiveButton("Button",listener).show();
 * </code>
 */
public class AdAlertDialog extends Dialog {
    /**
     * Builder that configured this dialog; the Builder constructor sets it and build() sets it
     * again, and setMessage forwards to it.
     */
    public Builder builder;

    /**
     * Sentinel for "no color": setTitleColor leaves the title color unchanged when given this
     * value.
     */
    public static final int NONE = -1;

    public AdAlertDialog(Context context) {
        super(context);
        // Each constructor loads the layout here, so its views exist in the decor view before a
        // Builder creates its Controller.
        initView();
    }

    public AdAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public AdAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public Builder getBuilder() {
        return builder;
    }

    /**
     * Loads the NG full-screen layout.
     */
    public void initView() {
        // The layout ids looked up by Controller must exist in this layout, or its fields end up
        // null.
        setContentView(AdResources.Layout2.ng_game_alert_dialog);

        // Make dialog full-screen to allow root frame layout expand.
        final Window window = getWindow();
        if (window != null) {
            // MATCH_PARENT in both directions lets the root frame cover the whole window; the
            // visible panel is sized inside it, for example through setDialogWidth and
            // setDialogHeight.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Called with the index of the clicked button before the dialog is dismissed; does nothing here.
     */
    public void setWindowHeight(int height) {
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Forwards to the Builder's String overload, so it has an effect only after a Builder has been
     * attached.
     */
    public void setMessage(String message) {
        if (builder != null) {
            builder.setMessage(message);
        }

    }

    public static class Builder {

        /**
         * Default string resources for the cancel and OK button labels; nothing in this class
         * reads them.
         */
        public static int defaultNegativeRes = AdResources.StringRes2.aiapps_dialog_negative_title_cancel;
        public static int defaultPositiveRes = AdResources.StringRes2.aiapps_dialog_positive_title_ok;

        public AdAlertDialog dialog;
        public Context context;

        /**
         * When true, show() switches the window to TYPE_SYSTEM_ALERT before displaying it.
         */
        public boolean systemWindow = false;

        /**
         * Stays null when the dialog has no window; the setters below use it without a null check.
         */
        public Controller controller = null;

        /**
         * Pixel height given to the button panel each time it is re-anchored below the message or
         * the custom content.
         */
        public int buttonsHeight;

        /**
         * Alert Dialog Builder
         */
        public Builder(Context context) {
            // The dialog must exist before the Controller, because the Controller searches the
            // dialog's decor view for the views that the dialog constructor inflated.
            this.dialog = createDialog(context);
            this.dialog.setBuilder(this);
            this.context = context;

            // Read once here and reused by layoutButtonPanel and setCustomView, so changing the
            // dimension later has no effect on this Builder.
            buttonsHeight =
                    context.getResources()
                            .getDimensionPixelSize(AdResources.DimenRes2.swan_ad_dialog_btns_height);

            if (dialog.getWindow() != null) {
                controller = new Controller((ViewGroup) dialog.getWindow().getDecorView());
            }
        }

        public ViewGroup getCustomContent() {
            return controller.customContent;
        }

        public Builder setBackgroundRes(int resId) {
            // The id is also stored so that applyTheme, which replaces the panel background at
            // build time, keeps it instead of the white default.
            controller.backgroundRes = resId;
            controller.dialogPanel.setBackgroundResource(resId);
            return this;
        }

        public Builder setContentPadding(int left, int top, int right, int bottom) {
            controller.rootFrame.setPadding(left, top, right, bottom);
            return this;
        }

        public Builder removePadding() {
            controller.rootFrame.setPadding(0, 0, 0, 0);
            return this;
        }

        /**
         * Sets the color resource of the dividers; it is applied when the dialog is built.
         *
         * @param colorId colorId
         */
        public Builder setDividerColor(int colorId) {
            // Only stored here; applyTheme resolves it and colors all three dividers, and -1 keeps
            // the gray default.
            controller.dividerColorRes = colorId;
            return this;
        }

        /**
         * Set title dialog message
         *
         * @param message String
         * @return Builder
         */
        public Builder setTitle(CharSequence message) {
            // A null or empty title hides the whole title panel. A non-empty title sets the text
            // but does not show a panel hidden by an earlier call.
            if (!TextUtils.isEmpty(message)) {
                controller.titleView.setText(message);
            } else {
                setTitleHidden(true);
            }
            return this;
        }

        /**
         * Set if the title is hidden
         *
         * @param isHidden hidden or not
         * @return builder
         */
        public Builder setTitleHidden(boolean isHidden) {
            controller.titlePanel.setVisibility(isHidden ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setTitleRes(int textId) {
            controller.titleView.setText(context.getText(textId));
            return this;
        }

        /**
         * Sets the title text color; {@link #NONE} keeps the current color.
         */
        public Builder setTitleColor(int color) {
            if (color != NONE) {
                controller.titleView.setTextColor(color);
            }
            return this;
        }

        public Builder setMessageRes(int textId) {
            // The message area is made visible whenever a message is set, so a dialog can start
            // with it hidden.
            if (controller.messageContent.getVisibility() != View.VISIBLE) {
                controller.messageContent.setVisibility(View.VISIBLE);
            }
            controller.messageView.setText(context.getText(textId));
            // Re-anchors the button panel below the message content, replacing any anchor that
            // setCustomView placed below the custom panel.
            layoutButtonPanel();
            return this;
        }

        public Builder setMessage(CharSequence message) {
            // A null message still makes the message area visible, but it leaves the text and the
            // button panel anchor unchanged.
            if (controller.messageContent.getVisibility() != View.VISIBLE) {
                controller.messageContent.setVisibility(View.VISIBLE);
            }
            if (message != null) {
                controller.messageView.setText(message);
                layoutButtonPanel();
            }
            return this;
        }

        public Builder setMessage(String message) {
            if (controller.messageContent.getVisibility() != View.VISIBLE) {
                controller.messageContent.setVisibility(View.VISIBLE);
            }
            if (message != null) {
                controller.messageView.setText(message);
                layoutButtonPanel();
            }
            return this;
        }

        public Builder setScrollHeight(int height) {
            // Changes the existing layout params in place and does not call requestLayout itself.
            controller.messageScroll.getLayoutParams().height = height;
            return this;
        }

        public Builder setSystemWindow(boolean set) {
            this.systemWindow = set;
            return this;
        }

        /**
         * 设置消息最大高度而不是固定高度，这样，若内容过少则根据内容完整显示，若内容过多，则出现滚动条
         *
         * @param maxHeightDimenRes 消息最大高度的 dimen 资源Id
         */
        public Builder setMessageMaxHeight(int maxHeightDimenRes) {
            // Converts the dimen resource to pixels; setMessageMaxHeightPx skips this step for
            // callers that already have pixels.
            int maxHeight = context.getResources().getDimensionPixelSize(maxHeightDimenRes);
            controller.setMessageMaxHeight(maxHeight);
            return this;
        }

        /**
         * Sets the maximum message height in pixels.
         */
        public Builder setMessageMaxHeightPx(int maxHeight) {
            controller.setMessageMaxHeight(maxHeight);
            return this;
        }

        /**
         * Sets a custom content view for the dialog.
         *
         * @param view root view of the custom view
         */
        public Builder setCustomView(View view) {
            // Any earlier custom view is removed first, so calling this twice leaves only the last
            // view.
            controller.customContent.removeAllViews();
            controller.customContent.addView(view);

            // Place the button panel below the custom panel
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonsHeight);
            // The panel gets new params of full width and buttonsHeight height. Whichever of
            // setCustomView or setMessage runs last decides what the buttons sit below.
            params.addRule(RelativeLayout.BELOW, AdResources.Id.dialog_customPanel);

            controller.buttonPanel.setLayoutParams(params);
            return this;
        }

        /**
         * Sets a custom content view for the dialog with the given padding.
         */
        public Builder setCustomView(View view, int left, int top, int right, int bottom) {
            controller.customContent.removeAllViews();
            controller.customContent.addView(view);
            // The padding goes on the content frame, inside the custom panel, unlike
            // setContentPadding, which pads the root frame.
            controller.customContent.setPadding(left, top, right, bottom);

            // Place the button panel below the custom panel
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonsHeight);
            params.addRule(RelativeLayout.BELOW, AdResources.Id.dialog_customPanel);

            controller.buttonPanel.setLayoutParams(params);
            return this;
        }

        /**
         * Removes the margins of the custom panel.
         */
        public Builder clearCustomMargins() {
            ((ViewGroup.MarginLayoutParams) controller.customPanel.getLayoutParams())
                    .setMargins(0, 0, 0, 0);
            return this;
        }

        /**
         * Set listener for the show event.
         */
        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            // Listeners are stored in the Controller and only passed to the dialog in build(), so
            // setting them after build() has no effect on that dialog.
            controller.showListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            controller.dismissListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            controller.keyListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            controller.cancelListener = listener;
            return this;
        }

        public Builder setButtonCallback(ButtonCallback callback) {
            controller.callback = callback;
            return this;
        }

        /**
         * Check if the positive button is visible
         *
         * @return boolean
         */
        public boolean isPositiveButtonVisible() {
            // A button that the layout lacks counts as not visible instead of failing.
            return controller.positiveButton != null
                    && controller.positiveButton.getVisibility() == View.VISIBLE;
        }

        /**
         * Check if the negative button is visible
         *
         * @return boolean
         */
        public boolean isNegativeButtonVisible() {
            return controller.negativeButton != null
                    && controller.negativeButton.getVisibility() == View.VISIBLE;
        }

        /**
         * Check if the neutral button is visible
         *
         * @return boolean
         */
        public boolean isNeutralButtonVisible() {
            return controller.neutralButton != null && controller.neutralButton.getVisibility() == View.VISIBLE;
        }

        /**
         * Set the positive text for the dialog
         *
         * @param positiveString String
         */
        public void setPositiveText(String positiveString) {
            // Changes only the label; visibility, dividers and the click listener stay as they
            // were.
            controller.positiveButton.setText(positiveString);
        }

        /**
         * Set listener for the positive button
         *
         * @param titleId  titleId
         * @param listener listener
         * @return builder
         */
        public Builder setPositiveButton(int titleId, DialogInterface.OnClickListener listener) {
            // Resolves the string resource and delegates, so both overloads share the visibility
            // and divider logic.
            return setPositiveButton(context.getText(titleId), listener);
        }

        public Builder setPositiveButton(CharSequence titleId, DialogInterface.OnClickListener listener) {
            // Null or empty text hides the button and returns early, so an earlier label and
            // listener stay attached to the hidden button.
            if (TextUtils.isEmpty(titleId)) {
                controller.positiveButton.setVisibility(View.GONE);
                if (controller.negativeButton.getVisibility() == View.VISIBLE) {
                    // divider3 is shown only while both the positive and negative buttons are
                    // visible; setNegativeButton keeps the same rule from the other side.
                    controller.divider3.setVisibility(View.GONE);
                }
                return this;
            } else {
                controller.positiveButton.setVisibility(View.VISIBLE);
                if (controller.negativeButton.getVisibility() == View.VISIBLE) {
                    controller.divider3.setVisibility(View.VISIBLE);
                }
            }

            controller.positiveButton.setText(titleId);
            controller.positiveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The index passed here goes to setWindowHeight, which does nothing in this
                    // class.
                    dialog.setWindowHeight(BUTTON_POSITIVE);
                    // The dialog is dismissed before the listener runs, so the listener sees a
                    // dialog that is already closing.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, BUTTON_POSITIVE);
                    }
                }
            });
            return this;
        }

        /**
         * Sets the height of the dialog panel.
         *
         * @param height dialog height
         */
        public void setDialogHeight(int height) {
            // Changes the existing params in place, then requestLayout makes the new height take
            // effect on an already shown dialog.
            controller.dialogPanel.getLayoutParams().height = height;
            controller.dialogPanel.requestLayout();
        }

        /**
         * Sets the width of the dialog panel.
         *
         * @param width dialog width
         */
        public void setDialogWidth(int width) {
            controller.dialogPanel.getLayoutParams().width = width;
            controller.dialogPanel.requestLayout();
        }

        /**
         * Set listener for the neutral button
         *
         * @param titleId  titleId
         * @param listener listener
         */
        public Builder setNeutralButton(int titleId, DialogInterface.OnClickListener listener) {
            return setNeutralButton(context.getText(titleId), listener);
        }

        public Builder setNeutralButton(CharSequence titleId, DialogInterface.OnClickListener listener) {
            // Unlike the positive and negative setters, empty text does not hide this button; it
            // is always made visible.
            controller.neutralButton.setVisibility(View.VISIBLE);
            if (controller.positiveButton.getVisibility() == View.VISIBLE) {
                // divider4 is shown only when the positive button is already visible at this
                // moment, so the order of the setter calls matters.
                controller.divider4.setVisibility(View.VISIBLE);
            }
            controller.neutralButton.setText(titleId);
            controller.neutralButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.setWindowHeight(BUTTON_NEUTRAL);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, BUTTON_NEUTRAL);
                    }
                }
            });
            return this;
        }

        public void setViewClickListener(View view, final int index,
                                         final DialogInterface.OnClickListener listener) {
            // Lets any view in the layout act as a dialog button with a caller-chosen index;
            // nothing is attached when the view or the listener is null.
            if (view != null && listener != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.setWindowHeight(index);
                        dialog.dismiss();
                        // The listener is called with the custom index, not one of the BUTTON_
                        // constants.
                        listener.onClick(dialog, index);
                    }
                });
            }
        }

        /**
         * Set listener for the negative button
         *
         * @param titleId  titleId
         * @param listener listener
         * @return builder
         */
        public Builder setNegativeButton(int titleId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(titleId), listener);
        }

        /**
         * Set negative button for the dialog.
         *
         * @param titleId  button text
         * @param listener listener
         * @return builder
         */
        public Builder setNegativeButton(CharSequence titleId, DialogInterface.OnClickListener listener) {
            // Mirrors setPositiveButton: empty text hides the button, updates divider3 and returns
            // before the label or listener change.
            if (TextUtils.isEmpty(titleId)) {
                controller.negativeButton.setVisibility(View.GONE);
                if (controller.positiveButton.getVisibility() == View.VISIBLE) {
                    controller.divider3.setVisibility(View.GONE);
                }
                return this;
            } else {
                controller.negativeButton.setVisibility(View.VISIBLE);
                if (controller.positiveButton.getVisibility() == View.VISIBLE) {
                    controller.divider3.setVisibility(View.VISIBLE);
                }
            }

            controller.negativeButton.setText(titleId);
            controller.negativeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.setWindowHeight(BUTTON_NEGATIVE);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, BUTTON_NEGATIVE);
                    }
                }
            });
            return this;
        }

        /**
         * Set positive button color, its priority is as follow: <br/>
         * 1.color string., 2. colorRes
         *
         * @param color    color in string
         * @param colorRes color resource
         */
        public Builder setPositiveColorOrRes(String color, int colorRes) {
            // The color string wins over the resource. Color.parseColor accepts forms such as
            // "#RRGGBB" and "#AARRGGBB"; a string it rejects throws IllegalArgumentException, and
            // the code then falls back to colorRes.
            if (!TextUtils.isEmpty(color)) {
                try {
                    int colorInt = Color.parseColor(color);
                    setPositiveTextColor(colorInt);
                    return this;
                } catch (IllegalArgumentException e) {
                    // do nothing
                }
            }

            // Resource ids are positive, so -1, as passed by setPositiveColor, skips the fallback
            // and keeps the current color.
            if (colorRes > 0) {
                setPositiveTextColorRes(colorRes);
            }
            return this;
        }

        public Builder setPositiveTextColorRes(int colorId) {
            return setPositiveTextColor(getResources().getColor(colorId));
        }

        public Builder setPositiveTextColor(int positiveTextColor) {
            // The value is stored as well as applied because applyTheme sets the button text color
            // again at build time and reads it from here.
            controller.positiveTextColor = positiveTextColor;
            controller.positiveButton.setTextColor(positiveTextColor);
            return this;
        }

        /**
         * Set negative button color, its priority is as follow: <br/>
         * 1.color string., 2. colorRes
         *
         * @param color    color in string
         * @param colorRes color resource
         */
        public Builder setNegativeColorOrRes(String color, int colorRes) {

            if (!TextUtils.isEmpty(color)) {
                try {
                    // Same priority as setPositiveColorOrRes: a parseable string first, then a
                    // positive resource id.
                    int colorInt = Color.parseColor(color);
                    setNegativeTextColor(colorInt);
                    return this;
                } catch (IllegalArgumentException e) {
                    // do nothing
                }
            }

            if (colorRes > 0) {
                setNegativeTextColorRes(colorRes);
            }

            return this;
        }

        public Builder setNegativeTextColorRes(int colorId) {
            return setNegativeTextColor(context.getResources().getColor(colorId));
        }

        public Builder setNegativeTextColor(int negativeTextColor) {
            // Only stored: unlike the positive setter, the button itself is recolored when
            // applyTheme runs in build().
            controller.negativeTextColor = negativeTextColor;
            return this;
        }

        /**
         * Sets the color state list resource of the negative button text.
         */
        public Builder setNegativeColorStateRes(int colorStateRes) {
            // Used by applyTheme only while negativeTextColor still equals the default button
            // color, so an explicit color takes priority over this state list.
            controller.negativeColorStateRes = colorStateRes;
            return this;
        }

        public Resources getResources() {
            return context.getResources();
        }

        /**
         * Set ButtonsView if display
         *
         * @param visibility boolean
         */
        public Builder setButtonsVisible(boolean visibility) {
            // Only shows or hides the panel; the individual buttons keep their own visibility.
            controller.buttonPanel.setVisibility(visibility ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setDividerVisible(boolean visibility) {
            controller.divider2.setVisibility(visibility ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * Sets whether the dialog can be cancelled.
         *
         * @param cancelable cancelable
         */
        public Builder setCancelable(boolean cancelable) {
            // Stored and passed to the dialog in build(); the Controller starts with true.
            controller.cancelable = cancelable;
            return this;
        }

        public Builder setDividerHeight(int height) {
            // Replaces the divider's params with new ones anchored above the button panel,
            // dropping any rules it had before.
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.addRule(RelativeLayout.ABOVE, AdResources.Id.btn_panel);
            controller.divider2.setLayoutParams(params);
            return this;
        }

        public Builder setIconRes(int resId) {
            controller.iconView.setImageResource(resId);
            return this;
        }

        public Builder setIcon(Drawable drawable) {
            controller.iconView.setImageDrawable(drawable);
            return this;
        }

        public Builder setNightMaskVisible(boolean visible) {
            // Shows or hides the view with id nightmode_mask; no other code here changes it.
            controller.nightMask.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public void setPositiveEnabled(boolean enabled) {
            controller.positiveButton.setEnabled(enabled);
        }

        public Builder setContentMarginTop(boolean isInterstitial) {
            ViewGroup.LayoutParams lp = controller.customPanel.getLayoutParams();
            // The margin is only set when the params support margins; otherwise the call changes
            // nothing.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                // Interstitial content gets no top gap; other content gets the
                // swan_ad_dialog_content_margin_top dimension.
                int top =
                        isInterstitial
                                ? 0
                                : context.getResources().getDimensionPixelSize(
                                        AdResources.DimenRes2.swan_ad_dialog_content_margin_top);
                ((ViewGroup.MarginLayoutParams) lp).setMargins(0, top, 0, 0);
            }

            return this;
        }

        public AdAlertDialog createDialog(Context context) {
            // Uses the AdNoTitleDialog style. The Builder constructor calls this before it sets
            // its own fields, so an override must not depend on them.
            return new AdAlertDialog(context, AdResources.StyleRes2.AdNoTitleDialog);
        }

        /**
         * @deprecated use {@link #show()} instead
         */
        @Deprecated
        public AdAlertDialog show(boolean unUsed) {
            return show();
        }

        public AdAlertDialog show() {
            AdAlertDialog dialog = build();
            // The window type must be set before show(); this only happens when
            // setSystemWindow(true) was called.
            if (systemWindow && dialog.getWindow() != null) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }

            // If the window token is no longer valid, show() throws BadTokenException, which is
            // swallowed; the caller still gets the dialog back, but it is not shown.
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                // the window token is no longer valid; the dialog is not shown
            }

            return dialog;
        }

        public AdAlertDialog build() {
            // Unboxes the Controller's Boolean; it starts as true.
            dialog.setCancelable(controller.cancelable);
            if (controller.cancelable) {
                // Disables dismissal by touching outside only when the dialog is cancelable; a
                // non-cancelable dialog ignores outside touches anyway.
                dialog.setCanceledOnTouchOutside(false);
            }
            // Stored listeners are copied on every build, so a null stored listener clears one
            // that was set earlier.
            dialog.setOnCancelListener(controller.cancelListener);
            dialog.setOnDismissListener(controller.dismissListener);
            dialog.setOnShowListener(controller.showListener);
            // The key listener is only set when one was given, so a key listener already on the
            // dialog is kept.
            if (controller.keyListener != null) {
                dialog.setOnKeyListener(controller.keyListener);
            }

            // Colors and backgrounds are applied here, after all the setters have run, so they
            // replace direct changes to the same views.
            applyTheme();

            // The callback runs after applyTheme, so changes it makes to the Controller's views
            // are kept.
            if (controller.callback != null) {
                controller.callback.onConfigure(dialog, controller);
            }

            dialog.setBuilder(this);
            return dialog;
        }

        /**
         * Like the other setMessage overloads, but it also sets a link movement method so that
         * link spans in the text respond to taps.
         */
        public Builder setMessage(Spanned spanned) {
            if (controller.messageContent.getVisibility() != View.VISIBLE) {
                controller.messageContent.setVisibility(View.VISIBLE);
            }
            if (spanned != null) {
                controller.messageView.setMovementMethod(LinkMovementMethod.getInstance());
                controller.messageView.setText(spanned);
                layoutButtonPanel();
            }
            return this;
        }

        /**
         * Places the button panel below the message content.
         */
        private void layoutButtonPanel() {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonsHeight);
            // The panel gets new params anchored below the message content with the fixed
            // buttonsHeight, replacing any earlier params.
            params.addRule(RelativeLayout.BELOW, AdResources.Id.dialog_message_content);
            controller.buttonPanel.setLayoutParams(params);
        }

        /**
         * Applies colors and backgrounds to the dialog views.
         */
        private void applyTheme() {
            // Positive, negative and neutral buttons share one default text color resource; the
            // custom colors below are compared against it.
            int titleColor = getResources().getColor(AdResources.ColorRes2.swan_ad_dialog_title_text_color);
            int positiveColor = getResources().getColor(AdResources.ColorRes2.swan_ad_dialog_btn_text_color);
            int negativeColor = getResources().getColor(AdResources.ColorRes2.swan_ad_dialog_btn_text_color);
            int messageColor = getResources().getColor(AdResources.ColorRes2.swan_ad_box_dialog_message_text_color);
            int dialogDivider = getResources().getColor(AdResources.ColorRes2.swan_ad_dialog_gray);

            // dialogPanel
            controller.dialogPanel.setBackground(
                    getResources().getDrawable(controller.backgroundRes == -1 ?
                            AdResources.DrawableRes2.swan_ad_dialog_bg_white : controller.backgroundRes));

            // text
            controller.titleView.setTextColor(titleColor);
            controller.messageView.setTextColor(messageColor);
            // Uses the custom color when it differs from the default and the default otherwise, so
            // the button always ends with positiveTextColor. A custom color equal to the default
            // is treated as no custom color.
            controller.positiveButton
                    .setTextColor(controller.positiveTextColor != positiveColor ? controller.positiveTextColor
                            : positiveColor);  // 当单独设置过颜色之后，以单独设置的颜色优先
            // Priority: an explicit negativeTextColor, then negativeColorStateRes, then the
            // default. If the stored color was never changed and a state-list resource was set,
            // the state list is used.
            if (controller.negativeTextColor != negativeColor) {
                controller.negativeButton.setTextColor(controller.negativeTextColor);
            } else {
                if (controller.negativeColorStateRes != -1) {
                    controller.negativeButton.setTextColor(
                            AppCompatResources.getColorStateList(context, controller.negativeColorStateRes));
                } else {
                    controller.negativeButton.setTextColor(negativeColor);
                }
            }
            // The neutral button always gets the default button color; no setter here changes it.
            controller.neutralButton.setTextColor(negativeColor);

            // divider
            if (controller.dividerColorRes != -1) {
                dialogDivider = getResources().getColor(controller.dividerColorRes);
            }
            controller.divider2.setBackgroundColor(dialogDivider);
            controller.divider3.setBackgroundColor(dialogDivider);
            controller.divider4.setBackgroundColor(dialogDivider);

            // Right, left and all-corner selectors are set for the positive, negative and neutral
            // buttons; a lone visible button is overridden just below.
            controller.positiveButton.setBackground(getResources().getDrawable(
                    AdResources.DrawableRes2.swan_ad_alertdialog_button_day_bg_right_selector));
            controller.negativeButton.setBackground(getResources().getDrawable(
                    AdResources.DrawableRes2.swan_ad_alertdialog_button_day_bg_left_selector));
            controller.neutralButton.setBackground(getResources().getDrawable(
                    AdResources.DrawableRes2.swan_ad_alertdialog_button_day_bg_all_selector));

            // With exactly one visible button it gets the all-corner selector, or no background
            // when useAllButtonBackground is false. For example, only positive visible means
            // positive gets the all selector instead of the right one.
            TextView button = getVisibleButton();
            if (button != null) {
                button.setBackground(controller.useAllButtonBackground ? getResources().getDrawable(
                        AdResources.DrawableRes2.swan_ad_alertdialog_button_day_bg_all_selector) : null);
            }
        }

        /**
         * Returns the only visible button, or null if none or more than one is visible.
         *
         * @return Button
         */
        public TextView getVisibleButton() {
            TextView button = null;
            int visibleCount = 0;
            // Each visible button increments the count and replaces the candidate. For example,
            // positive and negative visible gives a count of 2 and a result of null; only neutral
            // visible gives the neutral button.
            if (controller.positiveButton != null && controller.positiveButton.getVisibility() == View.VISIBLE) {
                button = controller.positiveButton;
                visibleCount++;
            }

            if (controller.negativeButton != null && controller.negativeButton.getVisibility() == View.VISIBLE) {
                button = controller.negativeButton;
                visibleCount++;
            }

            if (controller.neutralButton != null && controller.neutralButton.getVisibility() == View.VISIBLE) {
                button = controller.neutralButton;
                visibleCount++;
            }
            return visibleCount == 1 ? button : null;
        }

        public Builder setDividerTwoVisible(boolean use) {
            // Sets whether applyTheme gives a lone visible button the all-corner background (true,
            // the default) or none.
            controller.useAllButtonBackground = use;
            return this;
        }

        public Builder setNegativeColorOrResUnused(String skinFontColor) {
            // Passes -1 as the resource so that only a parseable string changes the negative
            // color.
            return setNegativeColorOrRes(skinFontColor, -1);
        }

        public Builder setPositiveColor(String color) {
            return setPositiveColorOrRes(color, -1);
        }

    }

    public static class Controller {

        /**
         * Defaults that build() and applyTheme read; -1 in the three resource fields means "not
         * set", and the defaults apply.
         */
        public Boolean cancelable = true;
        public int backgroundRes = -1;
        public int dividerColorRes = -1;
        public int negativeColorStateRes = -1;
        public boolean useAllButtonBackground = true;
        /**
         * Both start at the default button color in the constructor, so applyTheme can tell
         * whether a caller changed them.
         */
        public int positiveTextColor;  // 受外部控制的按钮字体颜色
        public int negativeTextColor;  // 受外部控制的按钮字体颜色

        /**
         * View references looked up once in the constructor; a view missing from the layout leaves
         * its field null.
         */
        public ImageView iconView;
        public RelativeLayout dialogPanel;
        public AdScrollView messageScroll;
        public ViewGroup rootView;
        public LinearLayout titlePanel;
        public TextView titleView;
        public LinearLayout messageContent;
        public TextView messageView;
        public LinearLayout buttonPanel;
        public TextView positiveButton;
        public TextView negativeButton;
        public TextView neutralButton;
        public FrameLayout customContent;
        public View customPanel;
        public FrameLayout rootFrame;
        public View divider2;
        public View divider3;
        public View divider4;
        public View nightMask;

        public Controller(ViewGroup rootView) {
            // rootView is the dialog's decor view, so the lookups search the whole window,
            // including the layout set in initView.
            this.rootView = rootView;
            titlePanel = rootView.findViewById(AdResources.Id.title_panel);
            titleView = rootView.findViewById(AdResources.Id.dialog_title);
            messageView = rootView.findViewById(AdResources.Id.dialog_message);
            messageContent = rootView.findViewById(AdResources.Id.dialog_message_content);
            positiveButton = rootView.findViewById(AdResources.Id.positive_button);
            negativeButton = rootView.findViewById(AdResources.Id.negative_button);
            neutralButton = rootView.findViewById(AdResources.Id.neutral_button);
            divider3 = rootView.findViewById(AdResources.Id.divider3);
            divider4 = rootView.findViewById(AdResources.Id.divider4);
            customContent = rootView.findViewById(AdResources.Id.dialog_custom_content);
            iconView = rootView.findViewById(AdResources.Id.dialog_icon);
            dialogPanel = rootView.findViewById(AdResources.Id.searchbox_alert_dialog);
            divider2 = rootView.findViewById(AdResources.Id.divider2);
            messageScroll = rootView.findViewById(AdResources.Id.message_scrollview);
            buttonPanel = rootView.findViewById(AdResources.Id.btn_panel);
            customPanel = rootView.findViewById(AdResources.Id.dialog_customPanel);
            rootFrame = rootView.findViewById(AdResources.Id.dialog_root);
            nightMask = rootView.findViewById(AdResources.Id.nightmode_mask);

            // Setting both to the default lets applyTheme compare against the same value and treat
            // them as not yet customized.
            positiveTextColor = negativeTextColor = this.rootView.getResources().getColor(AdResources.ColorRes2.swan_ad_dialog_btn_text_color);
        }

        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnShowListener showListener;
        public DialogInterface.OnKeyListener keyListener;
        public DialogInterface.OnCancelListener cancelListener;

        /**
         * Optional hook that build() calls after applying the theme.
         */
        public ButtonCallback callback;

        /**
         * 设置message view 最大高度
         *
         * @param maxHeight maximum height in pixels
         */
        public void setMessageMaxHeight(int maxHeight) {
            // Caps the scroll view's height; shorter content keeps its natural height and longer
            // content scrolls.
            messageScroll.setMaxHeight(maxHeight);
        }
    }

    /**
     * Callback invoked while the dialog is built.
     */
    public interface ButtonCallback {
        /**
         * Do some controller operation before the window is shown
         *
         * @param dialog     dialog
         * @param controller controller
         */
        void onConfigure(AdAlertDialog dialog, Controller controller);
    }
}
