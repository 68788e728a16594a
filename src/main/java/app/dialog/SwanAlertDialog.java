/*
 * Builds and shows an alert dialog that fills its window and holds an optional icon and title, a
 * message or custom view, and up to three buttons. The Builder constructor creates the dialog,
 * whose constructor inflates the layout. The Builder then hands the window's decor view to an
 * AlertController, which looks up every part by id and keeps the color, background, divider and
 * listener settings. Builder setters either change those views at once or only store a value in
 * the controller. create() calls buildDialog(), which sizes the box, wires the stored listeners,
 * resolves the stored colors, scales text and notifies the created listener before the dialog is
 * shown. Showing and dismissing each post a DialogEvent on the default EventBus, and button clicks
 * dismiss the dialog before the caller's listener runs.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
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

import com.baidu.swan.apps.view.SwanAppScrollView;

import app.AppConfig;
import app.home.launch.ActionBarUtils;
import app.home.launch.IntentUtils;
import app.home.launch.ScreenUtils;
import app.resources.ImageScaler;
import app.resources.TextScaler;
import app.resources.ViewScaler;
import app.runtime.SwanAppController;
import app.theme.ThemeColors;
import app.ui.resources.R;
import app.util.device.FoldScreenUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Swan App alert dialog
 * 通用提示框
 */
public class SwanAlertDialog extends FullScreenDialog {
    /**
     * Static and writable, so changing it switches stack-trace printing for every dialog and
     * builder at once; isDebug() reads it.
     */
    public static boolean sDebug = AppConfig.DEBUG;
    /**
     * 折叠屏上dialog宽度占设计宽度的比例
     */
    public static final float DIALOG_WIDTH_RATIO = 0.8f;
    public static final int DEFAULT_DIALOG_WIDTH_PERCENT_UNUSED = 100;
    /**
     * Used as a text size in dip, not as a spacing: applyColors sets the message to 21dip when the
     * title panel is hidden.
     */
    public static final float DIALOG_TEXT_LINE_SPACING = 21;
    /**
     * Converted with ScreenUtils.dp2px and passed as the extra line spacing, with multiplier 1,
     * for a message shown without a title.
     */
    public static final float DIALOG_TEXT_LINE_SPACING_EXTRA = 5;
    /**
     * The Builder that created this dialog, set by the Builder constructor and again by
     * buildDialog; setTitleVisible and notifyMessage do nothing while it is null.
     */
    public Builder callback;

    /**
     * Swan App alert dialog builder
     * 通用提示框构造器
     */
    public static class Builder {
        /**
         * When true, create() gives the window the system-alert type before showing it.
         */
        public boolean cancelableFlag = false;
        public Context context;
        /**
         * Created once in the constructor; every setter works on this same instance, and
         * buildDialog returns it.
         */
        public SwanAlertDialog dialog;
        public AlertController controller;

        /**
         * Pixel height from a dimension resource, reused whenever setMessage or setCustomView
         * rebuilds the button panel's layout params.
         */
        public int buttonHeight;

        public static int defaultCancelText = R.string.aiapps_cancel;
        public static int defaultConfirmText = R.string.aiapps_confirm;

        /**
         * Constructor
         */
        public Builder(Context context) {
            // The dialog must exist first because its constructor inflates the layout into the
            // window, so the controller built next can find every view in the decor view.
            dialog = createDialog(context);
            dialog.setCallback(this);
            controller = new AlertController((ViewGroup) (dialog.getWindow().getDecorView()));

            this.context = context;
            // Read here, before any setter runs, so setMessage and setCustomView can size the
            // button panel.
            buttonHeight = context.getResources().getDimensionPixelSize(R.dimen.aiapps_dialog_btns_height);
        }

        /**
         * Create a dialog Method.
         */
        public SwanAlertDialog createDialog(Context context) {
            // Called from the constructor, so an override runs before the subclass's own field
            // initializers; it must return a dialog whose layout has the ids the controller looks
            // up.
            return new SwanAlertDialog(context, R.style.SwanAppNoTitleDialog);
        }

        /**
         * 设定dialog内容框的背景资源
         */
        public Builder setBackgroundRes(int resId) {
            // Stored as well as applied because applyColors reloads the box background from
            // backgroundRes at build time; without the field, the default white background would
            // replace this one.
            controller.backgroundRes = resId;
            controller.dialogBox.setBackgroundResource(resId);
            return this;
        }

        /**
         * Set the height of the dialog, in pixels.
         */
        public void setDialogHeight(int pixels) {
            // Edits the existing params in place; buildDialog never touches the height, so this
            // value survives building.
            controller.dialogBox.getLayoutParams().height = pixels;
            controller.dialogBox.requestLayout();
        }

        /**
         * Set the max height of the dialog content view.
         * If the content view height is great than it,
         * then turn to ScrollView.
         */
        public Builder setContentMaxHeight(int pixels) {
            controller.setScrollMaxHeight(pixels);
            return this;
        }

        /**
         * Set the max height of the dialog content view, in resId.
         */
        public Builder setContentHeightRes(int resId) {
            // Same as setContentMaxHeight, with the pixel size read from a dimension resource.
            int height = context.getResources().getDimensionPixelSize(resId);
            controller.setScrollMaxHeight(height);
            return this;
        }

        /**
         * Set the height of the dialog content view, in pixels.
         */
        public Builder setScrollHeight(int pixels) {
            // Changes the params in place without requestLayout, so the new height takes effect on
            // the next layout pass, such as the first show.
            controller.messageScrollView.getLayoutParams().height = pixels;
            return this;
        }

        /**
         * Set the height of the dialog content view, in resId.
         */
        public Builder setScrollHeightRes(int resId) {
            controller.messageScrollView.getLayoutParams().height =
                    context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        /**
         * Set whether the dialog is shown as a system alert window.
         */
        public Builder setCancelableFlag(boolean cancelable) {
            cancelableFlag = cancelable;
            return this;
        }

        /**
         * Hides the title panel when true, shows it otherwise.
         */
        public Builder setTitleVisible(boolean visible) {
            // The flag is inverted: true sets the title panel to GONE and false sets it to
            // VISIBLE. setTitle relies on this to hide an empty title, and applyColors later
            // checks this visibility to choose the message style.
            controller.titlePanel.setVisibility(visible ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Set whether the button panel is shown.
         */
        public Builder setButtonPanelVisible(boolean visible) {
            controller.buttonPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * 设定分割线的颜色资源
         */
        public Builder setContentBackgroundColor(int color) {
            // Only stores a color resource id for the dividers; applyColors resolves it at build
            // time, and -1 keeps the default gray.
            controller.dividerColorRes = color;
            return this;
        }

        /**
         * 设定mask是否存在，用于夜间模式的切换
         */
        public Builder setNightModeMaskVisible(boolean visible) {
            controller.nightModeMask.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * Set the title color from a color string.
         */
        public Builder setTitleText(String text) {
            // Passes -1 as the fallback resource, so a string that Color.parseColor rejects leaves
            // the title color as it was. Example: "#FF0000" makes the title red.
            return this.setPositiveTextDefault(text, -1);
        }

        /**
         * Set the text in resId for title.
         */
        public Builder setTitleResId(int resId) {
            controller.titleView.setText(context.getText(resId));
            return this;
        }

        /**
         * Set the negative button color from a color string.
         */
        public Builder setMessageText(String text) {
            // Goes through setPositiveColorOrSize, which parses the string and stores the result
            // as the negative button color; no fallback resource is given.
            return this.setPositiveColorOrSize(text, -1);
        }

        /**
         * Set the positive button color from a color string.
         */
        public Builder setPositiveTextColor(String text) {
            // Goes through setTextColorOrSize, which parses the string and sets the positive
            // button color; an unparsable string changes nothing.
            return this.setTextColorOrSize(text, -1);
        }

        public Builder setMessageResId(int resId) {
            // The text is resolved through the context, so styled resource text keeps its spans,
            // and setMessage then makes any links clickable.
            return setMessage(context.getText(resId));
        }

        /**
         * Set the icon drawable
         */
        public Builder setIconDrawable(Drawable drawable) {
            controller.iconView.setImageDrawable(drawable);
            return this;
        }

        /**
         * Set the icon resId
         */
        public Builder setIconResId(int resId) {
            controller.iconView.setImageResource(resId);
            return this;
        }

        /**
         * Set the color for title.
         */
        public Builder setTitleColor(int color) {
            // The color is stored as well, so applyColors keeps it at build time instead of
            // falling back to the default title color.
            controller.titleTextColor = color;
            controller.titleView.setTextColor(color);
            return this;
        }

        /**
         * Set the text color for title.
         */
        public Builder setTitleTextColor(int color) {
            // -1 means leave the color unchanged; as an ARGB int, -1 is also opaque white, so this
            // method never applies white. Only the view changes, not titleTextColor, so
            // applyColors resets the title to that field's color during buildDialog.
            if (color != -1) {
                controller.titleView.setTextColor(color);
            }
            return this;
        }

        /**
         * Set the color in resId for negative button.
         */
        public Builder setTitleColorRes(int resId) {
            // The resolved color is stored as the negative button color through
            // setNegativeTextColor and reaches the view only in applyColors.
            return setNegativeTextColor(context.getResources().getColor(resId));
        }

        /**
         * Set the color in resId for title.
         */
        public Builder setTitleColorResId(int resId) {
            // Resolves the resource and applies it through setTitleColor, so the color also
            // survives applyColors.
            this.setTitleColor(context.getResources().getColor(resId));
            return this;
        }

        /**
         * Set whether a single visible button gets the full-width background.
         */
        public Builder setMessageBold(boolean messageBold) {
            // Only stores the flag, which defaults to true. When exactly one button is visible,
            // applyColors gives that button the full-width selector if the flag is true, or no
            // background if it is false.
            controller.buttonsAllCapsBackground = messageBold;
            return this;
        }

        public Builder setMessageLeftAligned() {
            controller.messageView.setGravity(Gravity.LEFT);
            return this;
        }

        /**
         * Set the color for message.
         */
        public Builder setMessageColor(int messageColor) {
            // Kept in the field because applyColors uses it, unless it equals the default message
            // color; in that case the color already on the view is kept.
            controller.messageTextColor = messageColor;
            controller.messageView.setTextColor(messageColor);
            return this;
        }

        /**
         * Set the color in resId for positive button.
         */
        public Builder setMessageColorRes(int resId) {
            // The resolved color goes to the positive button through setPositiveColor.
            return setPositiveColor(this.getResources().getColor(resId));
        }

        /**
         * Set the color for positive button.
         */
        public Builder setPositiveColor(int color) {
            // Sets both the field and the view. applyColors re-applies the field, so a later
            // direct change to the view's color does not survive building.
            controller.positiveTextColor = color;
            controller.positiveButton.setTextColor(color);
            return this;
        }

        /**
         * Set the color for negative button.
         */
        public Builder setNegativeTextColor(int color) {
            // Only stored; applyColors sets the negative button's view color from this field.
            // Leaving it equal to the default button color lets negativeTextColorRes apply
            // instead.
            controller.negativeTextColor = color;
            return this;
        }

        /**
         * Set the color state list resId for negative button,
         * used when no negative color is set.
         */
        public Builder setNegativeTextColorRes(int resId) {
            // A color state list resource, read with AppCompatResources in applyColors. It is
            // ignored once setNegativeTextColor stores any color other than the default button
            // color.
            controller.negativeTextColorRes = resId;
            return this;
        }

        /**
         * 设置negative button颜色（资源id）
         */
        public Builder setNegativeColorRes(int resId) {
            // Same effect as setTitleColorRes: the resolved color is only stored for the negative
            // button.
            return setNegativeTextColor(context.getResources().getColor(resId));
        }


        /**
         * Returns the visibility of neutral button.
         */
        public boolean isNeutralVisible() {
            // Null-checked because findViewById leaves the field null when the layout lacks the
            // neutral id.
            if (controller.neutralButton != null &&
                    controller.neutralButton.getVisibility() == View.VISIBLE) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns the visibility of negative button.
         */
        public boolean isNegativeVisible() {
            if (controller.negativeButton != null &&
                    controller.negativeButton.getVisibility() == View.VISIBLE) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns the visibility of positive button.
         */
        public boolean isPositiveVisible() {
            return controller.positiveButton != null
                    && controller.positiveButton.getVisibility() == View.VISIBLE;
        }

        /**
         * Returns the only visible button, or null if none or several are visible.
         */
        public TextView findVisibleButton() {
            // Counts the visible buttons in the order positive, negative, neutral and keeps the
            // last one seen. Example: positive VISIBLE with the other two GONE gives count 1 and
            // returns positive; positive and negative both VISIBLE gives count 2 and returns null.
            int count = 0;
            TextView button = null;
            if (controller.positiveButton != null && controller.positiveButton.getVisibility() == View.VISIBLE) {
                count++;
                button = controller.positiveButton;
            }
            if (controller.negativeButton != null && controller.negativeButton.getVisibility() == View.VISIBLE) {
                count++;
                button = controller.negativeButton;
            }
            if (controller.neutralButton != null && controller.neutralButton.getVisibility() == View.VISIBLE) {
                count++;
                button = controller.neutralButton;
            }
            if (count == 1) {
                return button;
            } else {
                return null;
            }
        }

        /**
         * Set whether the second divider is shown.
         */
        public Builder setDividerVisible(boolean visible) {
            if (visible) {
                controller.dividerSecond.setVisibility(View.VISIBLE);
            } else {
                controller.dividerSecond.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * Returns the container of the customized view.
         */
        public ViewGroup getCustomContentView() {
            return controller.customContent;
        }

        /**
         * Set the customized view
         */
        public Builder setCustomView(View view) {
            // Make sure to remove customized view before attaching new one
            controller.customContent.removeAllViews();
            // The button panel is then anchored below the custom panel at buttonHeight. setMessage
            // anchors it below the message instead, so whichever of the two runs last decides the
            // placement.
            controller.customContent.addView(view);
            RelativeLayout.LayoutParams buttonPanelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);
            buttonPanelParams.addRule(RelativeLayout.BELOW, R.id.dialog_customPanel);
            controller.buttonPanel.setLayoutParams(buttonPanelParams);
            return this;
        }

        /**
         * Set the container's margins to 0.
         */
        public Builder clearMargins() {
            ((ViewGroup.MarginLayoutParams) controller.customPanel.getLayoutParams()).setMargins(0, 0, 0, 0);
            return this;
        }

        /**
         * Set the distance between content view and top.
         */
        public Builder setContentMargin(boolean noContentMarginTop) {
            // Unlike clearMargins, this checks the params type and does nothing when the params
            // carry no margins.
            ViewGroup.LayoutParams lp = controller.customPanel.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                // true gives a top margin of 0 and false gives the content-top dimension; the
                // left, right and bottom margins are always reset to 0.
                int topMargin = noContentMarginTop ? 0 :
                        context.getResources().getDimensionPixelSize(R.dimen.aiapps_dialog_content_margin_top);
                ((ViewGroup.MarginLayoutParams) lp).setMargins(0, topMargin, 0, 0);
            }
            return this;
        }

        /**
         * Set the customized view with padding
         */
        public Builder setCustomViewWithPadding(View view, int left, int top, int right, int bottom) {
            // Replaces any previous custom view, pads the container rather than the view, and
            // anchors the button panel the same way setCustomView does.
            controller.customContent.removeAllViews();
            controller.customContent.addView(view);
            controller.customContent.setPadding(left, top, right, bottom);
            RelativeLayout.LayoutParams buttonPanelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);
            buttonPanelParams.addRule(RelativeLayout.BELOW, R.id.dialog_customPanel);
            controller.buttonPanel.setLayoutParams(buttonPanelParams);
            return this;
        }

        public Builder clearContentPadding() {
            // The root's padding is the space around the dialog box. applyLandscapeWidth subtracts
            // it from the screen width, so zeroing it widens the box computed at build time.
            controller.rootView.setPadding(0, 0, 0, 0);
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            // This setter and the three after it only store the listener. buildDialog passes them
            // to the dialog, so setting one after create() has no effect until buildDialog runs
            // again.
            controller.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            controller.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener onShowListener) {
            controller.onShowListener = onShowListener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            controller.onKeyListener = onKeyListener;
            return this;
        }

        /**
         * 设置监听器，在dialog创建完成之后会通过该listener通知调用者
         * see {@link OnDialogCreatedListener#onCreated(SwanAlertDialog dialog, AlertController controller)}
         */
        public Builder setOnCreatedListener(OnDialogCreatedListener listener) {
            controller.onCreatedListener = listener;
            return this;
        }

        /**
         * Make a click on the view dismiss the dialog and notify the listener with the given button id.
         */
        public void setButtonClickListener(View view, final int which, final DialogInterface.OnClickListener listener) {
            // Does nothing when either argument is null. On click, the dialog is dismissed before
            // the listener runs, so the listener receives an already dismissed dialog together
            // with the unchanged which value.
            if (view != null && listener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.setMaxHeight(which);
                        dialog.dismiss();
                        listener.onClick(dialog, which);
                    }
                });
            }
        }

        /**
         * Set the text for positive button.
         * View.GONE Visibility by empty text.
         */
        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            // Empty or null text hides the button and, if the negative button is showing, the
            // divider between them; the earlier click listener stays attached.
            if (TextUtils.isEmpty(text)) {
                controller.positiveButton.setVisibility(View.GONE);
                if (this.controller.negativeButton.getVisibility() == View.VISIBLE) {
                    controller.dividerThird.setVisibility(View.GONE);
                }
                return this;
            } else {
                controller.positiveButton.setVisibility(View.VISIBLE);
                // The divider is shown only when both buttons are visible. setNegativeButton
                // applies the same rule, so either call order ends with a matching divider.
                if (this.controller.negativeButton.getVisibility() == View.VISIBLE) {
                    controller.dividerThird.setVisibility(View.VISIBLE);
                }
            }
            controller.positiveButton.setText(text);
            // A new listener replaces the old one; with a null listener, the button still
            // dismisses the dialog.
            controller.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setMaxHeight(DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            return this;
        }

        /**
         * Set the text resId for positive button.
         */
        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(resId), listener);
        }

        /**
         * Set the text for negative button.
         * View.GONE Visibility by empty text.
         */
        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            // Works like setPositiveButton: empty text hides the button and the shared divider;
            // otherwise the divider shows when the positive button is also visible.
            if (TextUtils.isEmpty(text)) {
                controller.negativeButton.setVisibility(View.GONE);
                if (this.controller.positiveButton.getVisibility() == View.VISIBLE) {
                    controller.dividerThird.setVisibility(View.GONE);
                }
                return this;
            } else {
                controller.negativeButton.setVisibility(View.VISIBLE);
                if (this.controller.positiveButton.getVisibility() == View.VISIBLE) {
                    controller.dividerThird.setVisibility(View.VISIBLE);
                }
            }
            controller.negativeButton.setText(text);
            // Dismisses first, then reports BUTTON_NEGATIVE to the listener if it is not null.
            controller.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setMaxHeight(DialogInterface.BUTTON_NEGATIVE);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });

            return this;
        }

        /**
         * Set the text resid for negative button.
         */
        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(resId), listener);
        }

        /**
         * Set the text for neutral button.
         */
        public Builder setNeutralButtonListener(CharSequence text, final DialogInterface.OnClickListener listener) {
            // Unlike the other two button setters, this always shows the button, even for empty or
            // null text, and never hides a divider. The fourth divider appears only if the
            // positive button is already visible, so call order matters.
            this.controller.neutralButton.setVisibility(View.VISIBLE);
            if (this.controller.positiveButton.getVisibility() == View.VISIBLE) {
                controller.dividerFourth.setVisibility(View.VISIBLE);
            }
            controller.neutralButton.setText(text);
            controller.neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.setMaxHeight(DialogInterface.BUTTON_NEUTRAL);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                }
            });
            return this;
        }

        /**
         * Set the text for neutral button.
         */
        public Builder setNeutralButton(int resId, DialogInterface.OnClickListener listener) {

            return setNeutralButtonListener(context.getText(resId), listener);
        }

        public Resources getResources() {
            return context.getResources();
        }

        /**
         * Set whether the background should be cancelable.
         *
         * @param cancelable True for cancelable, false for not.
         */
        public Builder setCancelableOption(boolean cancelable) {
            // Read by buildDialog, which also disables cancel-on-touch-outside when this is true.
            controller.cancelable = cancelable;
            return this;
        }

        /**
         * Set the content padding.
         *
         * @param left   Padding left.
         * @param top    Padding top.
         * @param right  Padding right.
         * @param bottom Padding bottom.
         */
        public Builder setContentPadding(int left, int top, int right, int bottom) {
            // This padding is also subtracted by applyLandscapeWidth when it computes the box
            // width.
            controller.rootView.setPadding(left, top, right, bottom);
            return this;
        }

        /**
         * Dismiss the dialog when touching outside of the dialog box.
         */
        public Builder setOutsideTouchDismiss() {
            // The box is made clickable so taps on it are consumed there; only taps that reach the
            // root, in the padding around the box, dismiss the dialog.
            controller.dialogBox.setClickable(true);
            controller.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            return this;
        }

        /**
         * Set the height of the second divider.
         */
        public Builder setButtonPanelHeight(int height) {
            // Replaces the second divider's params entirely with full width, the given height and
            // a rule keeping it above the button panel; any earlier rule on that view is dropped.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            params.addRule(RelativeLayout.ABOVE, R.id.btn_panel);
            controller.dividerSecond.setLayoutParams(params);
            return this;
        }

        /**
         * 设置消息文字色值，在里面判断哪个可用
         * <p>
         * 1. 当colorStr有值，且合法
         * 1.1 设置消息文字颜色
         * 2. 否则当resId有值，设置negative button颜色
         */
        public Builder setTitleColorOrSizeString(String colorStr, int resId) {
            // The string is tried first as the message color. Example: "#666666" sets the message
            // gray and returns. "abc" makes Color.parseColor throw, the trace prints only in
            // debug, and a positive resId is then resolved and stored as the negative button
            // color.
            if (!TextUtils.isEmpty(colorStr)) {
                try {
                    this.setMessageColor(Color.parseColor(colorStr));
                    return this;
                } catch (IllegalArgumentException e) {
                    if (isDebug()) e.printStackTrace();
                }
            }
            if (resId > 0) {
                this.setTitleColorRes(resId);
            }
            return this;
        }

        /**
         * Set the message color from a color string.
         */
        public Builder setTitleString(String message) {
            // Passes -1, so a rejected string changes nothing. The string is used as a message
            // color, not as title text.
            return this.setTitleColorOrSizeString(message, -1);
        }

        /**
         * Set the title text.
         * Hides the title panel if the text is empty.
         */
        public Builder setTitle(CharSequence title) {
            // Empty or null text hides the whole title panel through setTitleVisible(true);
            // non-empty text does not re-show a panel hidden earlier.
            if (!TextUtils.isEmpty(title)) {
                controller.titleView.setText(title);
            } else {
                setTitleVisible(true);
            }
            return this;
        }

        /**
         * 设置消息内容（CharSequence）
         * 内容为空时隐藏消息区域并调整title的高度与字号
         */
        public Builder setMessage(CharSequence message) {
            // Hidden first, so an empty message leaves the panel GONE even if an earlier call
            // showed it.
            controller.contentPanel.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                controller.contentPanel.setVisibility(View.VISIBLE);
                // Spanned text gets LinkMovementMethod so its clickable spans respond to taps;
                // plain text keeps the default movement method.
                if (message instanceof Spanned) {
                    controller.messageView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                controller.messageView.setText(message);
            } else {
                // With no message, the title panel takes the no-content height with no top margin,
                // and the title text size is set in pixels from a dimension. The cast requires the
                // title panel's params to be RelativeLayout params.
                RelativeLayout.LayoutParams titleParams =
                        (RelativeLayout.LayoutParams) controller.titlePanel.getLayoutParams();
                titleParams.height = context.getResources()
                        .getDimensionPixelSize(R.dimen.aiapps_dialog_title_height_no_content);
                titleParams.topMargin = 0;
                controller.titlePanel.setLayoutParams(titleParams);
                controller.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        context.getResources().getDimensionPixelSize(R.dimen.aiapps_dialog_title_size));
            }
            // Runs for both empty and non-empty messages and replaces any anchor that
            // setCustomView set before.
            layoutButtonPanelBelowMessage();
            return this;
        }

        /**
         * 设置消息内容 (Spanned)
         */
        public Builder setMessage(Spanned message) {
            // Routed through setMessageString, so null becomes the empty string and takes the
            // no-message path.
            if (message == null) {
                return setMessageString("");
            }
            // The explicit cast selects the CharSequence overload; without it, this method would
            // call itself.
            return this.setMessage((CharSequence) message);
        }

        public Builder setMessageString(String message) {
            // Null becomes "", which setMessage treats as no message.
            if (message == null) {
                message = "";
            }
            return this.setMessage((CharSequence) message);
        }

        /**
         * 设置positive button文字色值，在里面判断哪个可用
         * <p>
         * 1. 当colorStr有值，且合法
         * 1.1 设置颜色
         * 2. 否则当resId有值，使用resId的颜色
         */
        public Builder setTextColorOrSize(String colorStr, int resId) {
            // A valid string sets the positive button color and returns. Otherwise a positive
            // resId is resolved through setMessageColorRes, which also ends in setPositiveColor.
            if (!TextUtils.isEmpty(colorStr)) {
                try {
                    this.setPositiveColor(Color.parseColor(colorStr));
                    return this;
                } catch (IllegalArgumentException e) {
                    if (isDebug()) e.printStackTrace();
                }
            }
            if (resId > 0) {
                this.setMessageColorRes(resId);
            }
            return this;
        }

        /**
         * 设置negative button文字色值，在里面判断哪个可用
         * <p>
         * 1. 当colorStr有值，且合法
         * 1.1 设置颜色
         * 2. 否则当resId有值，使用resId的颜色
         */
        public Builder setPositiveColorOrSize(String colorStr, int resId) {
            // A valid string is stored as the negative button color. Otherwise a positive resId
            // goes through setNegativeColorRes. Both paths only store the color for applyColors.
            if (!TextUtils.isEmpty(colorStr)) {
                try {
                    this.setNegativeTextColor(Color.parseColor(colorStr));
                    return this;
                } catch (IllegalArgumentException e) {
                    if (isDebug()) e.printStackTrace();
                }
            }
            if (resId > 0) {
                this.setNegativeColorRes(resId);
            }
            return this;
        }

        /**
         * 设置title文字色值，在里面判断哪个可用
         * <p>
         * 1. 当text有值，且合法
         * 1.1 设置颜色
         * 2. 否则当resId有值，使用resId的颜色
         */
        public Builder setPositiveTextDefault(String text, int resId) {
            // A valid string sets the title color. Otherwise a positive resId is resolved through
            // setTitleColorResId. Both paths store titleTextColor, so the result survives
            // buildDialog.
            if (!TextUtils.isEmpty(text)) {
                try {//简单判断,忽略正则格式判断
                    this.setTitleColor(Color.parseColor(text));
                    return this;
                } catch (IllegalArgumentException e) {
                    if (isDebug()) e.printStackTrace();
                }
            }
            if (resId > 0) {
                //获取定义的通用的默认颜色
                this.setTitleColorResId(resId);
            }
            return this;
        }

        /**
         * Changes only the label; visibility, divider and click listener stay as setPositiveButton
         * left them.
         */
        public void setPositiveText(String msg) {
            controller.positiveButton.setText(msg);
        }

        /**
         * A disabled view does not deliver clicks, so the dismiss handler set by setPositiveButton
         * does not run.
         */
        public void setPositiveEnabled(boolean enabled) {
            controller.positiveButton.setEnabled(enabled);
        }

        /**
         * Create and show the dialog; the argument is ignored.
         */
        public @Deprecated
        SwanAlertDialog showDialog(boolean show) {
            // The argument is ignored; this always builds the dialog and tries to show it.
            return create();
        }

        /**
         * Create the dialog and show it
         *
         * @return the shown dialog
         */
        public SwanAlertDialog create() {
            // buildDialog returns the dialog created in the constructor, so calling create() twice
            // shows the same instance again.
            SwanAlertDialog dialog = buildDialog();

            // Set before show() so the window is added with the system-alert type.
            if (cancelableFlag) {
                //以系统弹窗的类型显示
                Window window = dialog.getWindow();
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            // A BadTokenException, such as when the host activity's window is gone, is swallowed,
            // and the dialog is returned even though it may not be on screen.
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                if (SwanAlertDialog.isDebug()) {
                    e.printStackTrace();
                }
            }
            return dialog;
        }

        /**
         * Build a dialog.
         * 设置dialog的点击监听事件等相关
         * 应用默认主题色
         *
         * @return SwanAlertDialog.
         */
        public SwanAlertDialog buildDialog() {
            // Runs first, so the width computed here replaces any width a setter put on the box
            // earlier.
            applyLandscapeWidth();
            dialog.setCancelable(controller.cancelable);
            // A cancelable dialog can still be cancelled with the back key, but touches outside do
            // not cancel it.
            if (controller.cancelable) {
                dialog.setCanceledOnTouchOutside(false);
            }
            // These three accept null, which clears the listener; the key listener is set only
            // when one is present.
            dialog.setOnCancelListener(controller.onCancelListener);
            dialog.setOnDismissListener(controller.onDismissListener);
            dialog.setOnShowListener(controller.onShowListener);
            if (controller.onKeyListener != null) {
                dialog.setOnKeyListener(controller.onKeyListener);
            }
            // Colors are resolved after all setters, so the stored fields win over colors set
            // directly on the views.
            applyColors();
            // Scales the icon, text and button sizes by the value ThemeColors.getBackgroundColor()
            // returns.
            applyScale(ThemeColors.getBackgroundColor());
            // Called after colors and scaling, so the listener's own changes to the views are not
            // overwritten by the builder.
            if (controller.onCreatedListener != null) {
                controller.onCreatedListener.onCreated(dialog, controller);
            }
            dialog.setCallback(this);
            return dialog;
        }

        /**
         * 根据横竖屏设置dialog宽度
         */
        public void applyLandscapeWidth() {
            // The width is the screen width minus the root's horizontal padding. In landscape it
            // is capped by a tablet dimension or, on other devices, by the screen height minus the
            // same padding.
            boolean landscape = ScreenUtils.isLandscape();
            final int ext = controller.rootView.getPaddingLeft() + controller.rootView.getPaddingRight();
            int screenSmall = ScreenUtils.getScreenWidth(context) - ext;
            int getCorrectWidth = screenSmall;
            if (landscape) {
                int secondWidth;
                if (ActionBarUtils.isTablet()) {
                    secondWidth = context.getResources().getDimensionPixelSize(R.dimen.swan_app_landscape_device_default_dialog_width);
                } else {
                    secondWidth = ScreenUtils.getScreenHeight(context) - ext;
                }
                // Example: with ScreenUtils reporting width 2340 and height 1080 and padding of 40
                // on each side, ext is 80, screenSmall is 2260 and secondWidth is 1000, so the box
                // is 1000 pixels wide.
                getCorrectWidth = Math.min(screenSmall, secondWidth);
            }
            setDialogWidth(getCorrectWidth);
        }

        /**
         * 设置正确的横屏参数
         *
         * @return Builder
         */
        public Builder applyLandscapeDefaults() {
            // Portrait returns at once. In landscape, applyLandscapeWidth replaces the width set
            // here when buildDialog runs, while the content max height stays.
            if (!ScreenUtils.isLandscape()) {
                return this;
            }
            setDialogWidth(context.getResources().getDimensionPixelSize(R.dimen.aiapps_dialog_landscape_default_width));
            setContentMaxHeight(context.getResources().getDimensionPixelSize(R.dimen.aiapps_dialog_landscape_content_default_height));
            return this;
        }

        /**
         * Lets the dialog box span the whole width, with no padding around it.
         */
        public Builder setFullWidth(boolean fullWidth) {
            // false leaves padding and width untouched. Because the padding is zeroed,
            // applyLandscapeWidth later sets a pixel width in buildDialog without subtracting any
            // padding.
            if (fullWidth) {
                controller.rootView.setPadding(0, 0, 0, 0);
                controller.dialogBox.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                controller.dialogBox.requestLayout();
            }
            return this;
        }

        /**
         * Set the width of the dialog, in pixels.
         */
        public void setDialogWidth(int pixels) {
            // buildDialog calls this through applyLandscapeWidth, so a width set earlier is
            // replaced at build time.
            controller.dialogBox.getLayoutParams().width = pixels;
            controller.dialogBox.requestLayout();
        }

        /**
         * Place the button panel below the message content.
         */
        private void layoutButtonPanelBelowMessage() {
            // New params anchored below the message content at buttonHeight, replacing any earlier
            // anchor.
            RelativeLayout.LayoutParams buttonPanelParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, buttonHeight);
            buttonPanelParams.addRule(RelativeLayout.BELOW, R.id.dialog_message_content);
            controller.buttonPanel.setLayoutParams(buttonPanelParams);
        }

        /**
         * Resolves every text, divider and background color at build time from the resource
         * defaults and the values stored in the controller.
         */
        private void applyColors() {

            //根据已设置的值，确定要使用的设置颜色
            int mTitleVisibleColor = getResources().getColor(R.color.aiapps_dialog_title_text_color);
            // The positive default uses the same resource as the button default. AlertController
            // starts both button fields with it, so a field that still equals it was never set.
            int mButtonVisibleColor = getResources().getColor(R.color.aiapps_dialog_btn_text_color);
            int mPositiveTextColor = getResources().getColor(R.color.aiapps_dialog_btn_text_color);
            int mMessageVisibleColor = getResources().getColor(R.color.aiapps_box_dialog_message_text_color);
            int mDividerColor = getResources().getColor(R.color.aiapps_dialog_gray);

            // -1 means no background was set and selects the white default.
            int dialogBoxBg = controller.backgroundRes == -1 ? R.drawable.aiapps_dialog_bg_white :
                    controller.backgroundRes;
            controller.dialogBox.setBackground(getResources().getDrawable(dialogBoxBg));

            // With the title visible, the message uses the message default color. With the title
            // hidden, the message takes the title color, a 21dip size and 5dp extra spacing, so it
            // takes the title's place.
            if (controller.titlePanel.getVisibility() == View.VISIBLE) {
                controller.messageView.setTextColor(mMessageVisibleColor);
            } else {
                controller.messageView.setTextColor(mTitleVisibleColor);
                controller.messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DIALOG_TEXT_LINE_SPACING);
                controller.messageView.setLineSpacing(ScreenUtils.dp2px(DIALOG_TEXT_LINE_SPACING_EXTRA), 1f);
            }
            //Title, Message字色
            controller.titleView.setTextColor(controller.titleTextColor == mTitleVisibleColor ?
                    mTitleVisibleColor : controller.titleTextColor);
            // If messageTextColor still equals the default, the color chosen above is kept, which
            // preserves the title-less styling; any other stored color overrides it.
            controller.messageView.setTextColor(controller.messageTextColor == mMessageVisibleColor ?
                    controller.messageView.getCurrentTextColor() : controller.messageTextColor);

            //Positive Negative Neutral
            controller.positiveButton.setTextColor(controller.positiveTextColor == mPositiveTextColor ? mPositiveTextColor : controller.positiveTextColor);
            // A color still equal to the default counts as unset: a negativeTextColorRes state
            // list wins if one was given, otherwise the default color applies. Any other stored
            // color is applied directly.
            if (controller.negativeTextColor == mButtonVisibleColor) {
                if (controller.negativeTextColorRes != -1) {
                    ColorStateList clrNgColor = AppCompatResources.getColorStateList(context, controller.negativeTextColorRes);
                    controller.negativeButton.setTextColor(clrNgColor);
                } else {
                    controller.negativeButton.setTextColor(mButtonVisibleColor);
                }
            } else {
                controller.negativeButton.setTextColor(controller.negativeTextColor);
            }
            // The neutral button always gets the default button color here, since no setter stores
            // another color for it.
            controller.neutralButton.setTextColor(mButtonVisibleColor);

            // -1 keeps the gray default; otherwise the resource stored by
            // setContentBackgroundColor colors all three dividers.
            if (controller.dividerColorRes != -1) {
                mDividerColor = getResources().getColor(controller.dividerColorRes);
            }
            controller.dividerSecond.setBackgroundColor(mDividerColor);
            controller.dividerThird.setBackgroundColor(mDividerColor);
            controller.dividerFourth.setBackgroundColor(mDividerColor);

            //设置三个button的背景
            controller.positiveButton.setBackground(getResources()
                    .getDrawable(R.drawable.aiapp_alertdialog_button_day_bg_right_selector));
            // Each button gets its side's selector: right for positive, left for negative, and the
            // full selector for neutral.
            controller.negativeButton.setBackground(getResources()
                    .getDrawable(R.drawable.aiapp_alertdialog_button_day_bg_left_selector));
            controller.neutralButton.setBackground(getResources()
                    .getDrawable(R.drawable.aiapp_alertdialog_button_day_bg_all_selector));

            // A single visible button swaps its side selector for the full-width one, or for no
            // background when buttonsAllCapsBackground is false; with two or three visible
            // buttons, nothing changes here.
            TextView button = findVisibleButton();
            if (button != null) {
                //背景色
                button.setBackground(controller.buttonsAllCapsBackground ? getResources().getDrawable(R.drawable.aiapp_alertdialog_button_day_bg_all_selector) : null);
            }
        }

        public void applyScale(float fontZoom) {
            if (controller != null) {
                controller.applyScale(fontZoom);
            }
        }
    }

    /**
     * Holds the dialog's views, found by id in the window's decor view, along with the colors,
     * backgrounds, flags and listeners the builder stores until buildDialog applies them. In the
     * int resource fields, -1 means unset.
     */
    public static class AlertController {
        public static final int UNSET = -1;
        /**
         * Read by applyColors for a single visible button and written by setMessageBold.
         */
        public boolean buttonsAllCapsBackground = true;

        /**
         * Boxed, and unboxed by buildDialog, so it must not be set to null.
         */
        public Boolean cancelable = true;
        public FrameLayout rootView;//根view，为FrameLayout
        public RelativeLayout dialogBox;//内容框区域

        public LinearLayout titlePanel;
        public ImageView iconView;
        public TextView titleView;
        public SwanAppScrollView messageScrollView;
        public TextView messageView;
        public LinearLayout contentPanel;

        public TextView positiveButton;
        public View dividerThird;
        public TextView negativeButton;
        public View dividerFourth;
        public TextView neutralButton;
        public View dividerSecond;
        public LinearLayout buttonPanel;
        public FrameLayout customContent;
        public View customPanel;//自定义区域

        /**
         * applyColors compares these four fields with the default colors; a value equal to its
         * default counts as not set.
         */
        public int titleTextColor;//titleView textColor
        public int messageTextColor;//messageView textColor
        public int positiveTextColor;//Positive textColor
        public int negativeTextColor;//Negative textColor
        public int negativeTextColorRes = -1;//negativeButton
        public int backgroundRes = -1;//内容区域背景
        public int dividerColorRes = -1;//分割线颜色

        /**
         * The decor view passed in by the builder; every lookup below searches it.
         */
        public ViewGroup parentView;

        public View nightModeMask;

        public OnDialogCreatedListener onCreatedListener;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnShowListener onShowListener;
        public DialogInterface.OnKeyListener onKeyListener;

        public AlertController(ViewGroup parentView) {
            this.parentView = parentView;
            // findViewById returns null for an id missing from the inflated layout; the setters
            // use these fields without null checks, except the visibility queries and
            // findVisibleButton.
            titlePanel = (LinearLayout) parentView.findViewById(R.id.title_panel);
            titleView = (TextView) parentView.findViewById(R.id.dialog_title);
            messageView = (TextView) parentView.findViewById(R.id.dialog_message);
            contentPanel = (LinearLayout) parentView.findViewById(R.id.dialog_message_content);

            positiveButton = (TextView) parentView.findViewById(R.id.positive_button);
            negativeButton = (TextView) parentView.findViewById(R.id.negative_button);
            neutralButton = (TextView) parentView.findViewById(R.id.neutral_button);
            dividerThird = parentView.findViewById(R.id.divider3);
            dividerFourth = parentView.findViewById(R.id.divider4);

            customContent = (FrameLayout) parentView.findViewById(R.id.dialog_custom_content);
            iconView = (ImageView) parentView.findViewById(R.id.dialog_icon);

            dialogBox = (RelativeLayout) parentView.findViewById(R.id.searchbox_alert_dialog);
            dividerSecond = parentView.findViewById(R.id.divider2);

            messageScrollView = (SwanAppScrollView) parentView.findViewById(R.id.message_scrollview);
            buttonPanel = (LinearLayout) parentView.findViewById(R.id.btn_panel);
            customPanel = parentView.findViewById(R.id.dialog_customPanel);
            rootView = (FrameLayout) parentView.findViewById(R.id.dialog_root);

            nightModeMask = parentView.findViewById(R.id.nightmode_mask);

            //平板margin
            if (ActionBarUtils.isTablet() || ActionBarUtils.isLargeScreen()) {
                // Tablets and large screens get side padding on the message only.
                int padding = messageView.getResources().getDimensionPixelSize(R.dimen.aiapps_dialog_text_padding);
                messageView.setPadding(padding, 0, padding, 0);
            }
            Activity activity = SwanAppController.getInstance().getTopActivity();
            // On a foldable device with a valid top activity and a near-square screen, the box
            // gets new FrameLayout params: 80% of the design width, wrapped height, centered.
            // Example: a design width of 1000 gives 800 pixels. applyLandscapeWidth still sets the
            // width again when buildDialog runs.
            if (FoldScreenUtils.isFoldableDevice() && IntentUtils.isActivityValid(activity)) {
                if (FoldScreenUtils.isNearSquareScreen(activity)) {
                    int width = (int) (FoldScreenUtils.getDesignWidth(activity) * DIALOG_WIDTH_RATIO);
                    FrameLayout.LayoutParams dialogBoxParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialogBoxParams.gravity = Gravity.CENTER;
                    dialogBox.setLayoutParams(dialogBoxParams);
                }
            }

            // The chained assignment starts positive and negative at the default button color; the
            // title then gets its own default. applyColors treats these starting values as unset.
            titleTextColor = positiveTextColor = negativeTextColor = parentView.getResources().getColor(R.color.aiapps_dialog_btn_text_color);
            titleTextColor = this.parentView.getResources().getColor(R.color.aiapps_dialog_title_text_color);
            messageTextColor = this.parentView.getResources().getColor(R.color.aiapps_box_dialog_message_text_color);
        }

        public void applyScale(float scale) {
            // Scales the icon, title, message, button panel height and the positive and negative
            // buttons by the factor; the neutral button is not touched here.
            ImageScaler.scale(iconView, scale);
            TextScaler.scale(titleView, R.dimen.swan_app_dimens_21dp, scale);
            TextScaler.scale(messageView, R.dimen.aiapps_toast_view_text_size, scale);
            //按钮高度
            ViewScaler.scaleHeight(buttonPanel, R.dimen.aiapps_dialog_btns_height, scale);
            //字号16dp
            TextScaler.scale(positiveButton, R.dimen.aiapps_toast_dimen_16dp, scale);
            //背景图片根据缩放系数调整
            ViewScaler.scaleBackground(positiveButton, R.drawable.aiapp_alertdialog_button_day_bg_right_selector, scale);
            //字号16dp
            TextScaler.scale(negativeButton, R.dimen.aiapps_toast_dimen_16dp, scale);
            //背景图片根据缩放系数调整
            ViewScaler.scaleBackground(negativeButton, R.drawable.aiapp_alertdialog_button_day_bg_left_selector, scale);
        }

        /**
         * Used by setContentMaxHeight and setContentHeightRes.
         */
        public void setScrollMaxHeight(int pixels) {
            messageScrollView.setMaxHeight(pixels);
        }
    }

    /**
     * Called once per buildDialog, after colors and scaling, with the dialog and its controller so
     * callers can adjust the views directly.
     */
    public interface OnDialogCreatedListener {
        void onCreated(SwanAlertDialog dialog, AlertController controller);
    }

    /**
     * Create the Swan App alert dialog
     *
     * @param context The context for the dialog
     */
    public SwanAlertDialog(Context context) {
        // Each constructor calls initView, so the layout exists before a Builder builds its
        // controller.
        super(context);
        initView();
    }

    /**
     * Create the Swan App alert dialog
     *
     * @param context           The context for the dialog
     * @param cancelable        The flag of whether the dialog cancelable
     * @param cancelListener    The listener for cancel of the dialog
     */
    public SwanAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Create the Swan App alert dialog
     *
     * @param context The context for the dialog
     * @param theme   The theme for the dialog
     */
    public SwanAlertDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * Hides the title panel when true, through the builder that made the dialog.
     */
    public void setTitleVisible(boolean visible) {
        // Inverted like the builder's method: true hides the title panel. Without a builder,
        // nothing happens.
        if (callback != null) {
            callback.setTitleVisible(visible);
        }
    }

    public void setMaxHeight(int maxHeight) {

    }

    public void initView() {
        // The window spans the full screen in both directions; the root view's padding and the
        // dialog box inside it decide what appears as the dialog.
        setContentView(R.layout.aiapps_alert_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void dismiss() {
        // Posted after super.dismiss(); button handlers call dismiss before their listener, so
        // this event is posted first.
        super.dismiss();
        EventBus.getDefault().post(new DialogEvent("hide"));
    }

    @Override
    public void show() {
        // If super.show() throws, as create() tolerates, no event is posted.
        super.show();
        EventBus.getDefault().post(new DialogEvent("show"));
    }

    public void setCallback(Builder callback) {
        this.callback = callback;
    }

    public Builder getCallback() {
        return callback;
    }

    /**
     * Method used for dialog to notify the builder to set the message.
     */
    public void notifyMessage(String message) {
        // Null becomes an empty message, which hides the content panel.
        if (callback != null) {
            callback.setMessageString(message);
        }
    }

    /**
     * 是否处于调试状态
     */
    public static boolean isDebug() {
        return sDebug;
    }
}
