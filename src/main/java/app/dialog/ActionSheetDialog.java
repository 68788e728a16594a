/*
 * Shows a dialog pinned to the bottom of the screen. Its Builder inflates a layout with a title,
 * tip text, two text buttons and a "don't show again" check box. Setters wrap caller callbacks in
 * the separate listener classes. Each of those calls isNotTipsChecked, so the caller's
 * DialogInterface.OnClickListener gets CHECKED or UNCHECKED as its second argument instead of a
 * button id. createDialog returns an ActionSheetDialog, and buildDialog casts the base result to
 * that type.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.nightcover.NightCoverController;
import app.ui.resources.ResourceIds;

/**
 * ActionSheet custom Dialog
 */
public class ActionSheetDialog extends SwanAlertDialog {

    /**
     * Values handed to button and back-key callbacks as their second argument; 1 means the box was
     * ticked when the event fired.
     */
    public static final int CHECKED = 1;
    public static final int UNCHECKED = 0;

    /**
     * Anchors the window to the bottom of the screen, at full width with its height following the
     * content, and applies the action-sheet window animation; these steps are skipped if getWindow
     * returns null.
     */
    public ActionSheetDialog(Context context) {
        super(context, ResourceIds.StyleRes2.SwanAppNoTitleDialog);
        setFullScreen(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(ResourceIds.StyleRes2.action_sheet_animation);
        }
    }

    /**
     * After the base setup, restyles through the callback object: action-sheet background, full
     * width, no divider, no content padding and the built-in button panel hidden, since the
     * inflated layout carries its own two buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCallback()
                .setBackgroundRes(ResourceIds.DrawableRes2.aiapps_action_sheet_bg)
                .setFullWidth(true)
                .setDividerVisible(false)
                .clearContentPadding()
                .setButtonPanelVisible(false);
    }

    public static class Builder extends SwanAlertDialog.Builder {

        /**
         * Public handles to views of the inflated layout, assigned in the constructor; the setters
         * below write to them directly.
         */
        public LinearLayout authLayout;
        public TextView negativeButton;
        public TextView positiveButton;

        public LinearLayout knowItLayout;

        public CheckBox notTipsCheckBox;
        public TextView titleView;
        public TextView tipView;

        /**
         * Inflates the layout with the custom content container as parent for layout params but
         * without attaching it, then registers it as the custom view; all view lookups depend on
         * that inflation.
         */
        public Builder(Context context) {
            super(context);
            setOnCreatedListener(new NightCoverController());
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup view = (ViewGroup) inflater.inflate(ResourceIds.LayoutRes2.swan_app_auth_hover_dialog,
                    getCustomContentView(), false);
            setCustomView(view);

            authLayout = (LinearLayout) view.findViewById(ResourceIds.IdRes2.auth_layout);
            negativeButton = (TextView) view.findViewById(ResourceIds.IdRes2.auth_negative_button);
            positiveButton = (TextView) view.findViewById(ResourceIds.IdRes2.auth_positive_button);

            knowItLayout = (LinearLayout) view.findViewById(ResourceIds.IdRes2.know_it_layout);

            notTipsCheckBox = (CheckBox) view.findViewById(ResourceIds.IdRes2.hover_dialog_not_tips);
            titleView = (TextView) view.findViewById(ResourceIds.IdRes2.hover_dialog_title);
            tipView = (TextView) view.findViewById(ResourceIds.IdRes2.hover_dialog_tip);

            // The drawable is placed to the left of the check box text at its intrinsic size.
            Drawable checkIcon = context.getResources().getDrawable(
                    ResourceIds.DrawableRes2.swanapp_hover_dialog_tip_selector);
            notTipsCheckBox.setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null);

            // Starts in the two-button state: the know-it row is gone, while the button row and
            // check box are shown.
            knowItLayout.setVisibility(View.GONE);

            authLayout.setVisibility(View.VISIBLE);
            notTipsCheckBox.setVisibility(View.VISIBLE);
            // Not cancelable, so a back press does not close the dialog by itself; only the
            // setBackKeyListener callback sees it.
            dialog.setCancelable(false);
            clearContentPadding();
        }

        @Override
        public ActionSheetDialog createDialog(Context context) {
            return new ActionSheetDialog(context);
        }

        public Builder setTip(String tip) {
            tipView.setText(tip);
            return this;
        }

        public Builder setTitle(String title) {
            titleView.setText(title);
            return this;
        }

        /**
         * Set positive button
         *
         * @param onClickListener positive callback
         * @return builder
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener onClickListener) {
            // The wrapper only forwards the dialog and the check box state to the callback; it
            // never dismisses the dialog.
            positiveButton.setOnClickListener(new PositiveClickListener(this, onClickListener));
            return this;
        }

        /**
         * Set Negative button
         *
         * @param onClickListener negative callback
         * @return builder
         */
        public Builder setNegativeButton(DialogInterface.OnClickListener onClickListener) {
            negativeButton.setOnClickListener(new NegativeClickListener(this, onClickListener));
            return this;
        }

        public Builder setBackKeyListener(DialogInterface.OnClickListener backKeyListener) {
            // Installed as the dialog's key listener, so the callback fires once per back-key
            // release.
            super.setOnKeyListener(new BackKeyListener(this, backKeyListener));
            return this;
        }

        @Override
        public Builder setOnShowListener(DialogInterface.OnShowListener showListener) {
            // Wrapped unconditionally; a null listener gives a wrapper that does nothing.
            super.setOnShowListener(new ShowListenerWrapper(this, showListener));
            return this;
        }

        @Override
        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            super.setOnDismissListener(new DismissListenerWrapper(this, dismissListener));
            return this;
        }

        // CHECKED when the "don't show again" box is ticked, else UNCHECKED
        public static int isNotTipsChecked(Builder builder) {
            return builder.applyButtonLayout();
        }

        /**
         * Reads the box when called, so callbacks see its state at the moment of the click or key
         * press; ticked gives 1, unticked 0.
         */
        private int applyButtonLayout() {
            return notTipsCheckBox.isChecked() ?
                    CHECKED : UNCHECKED;
        }

        @Override
        public ActionSheetDialog buildDialog() {
            return (ActionSheetDialog) super.buildDialog();
        }
    }
}
