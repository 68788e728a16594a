/*
 * Shows a full-width dialog anchored to the bottom of the screen with one of two button sets: an
 * allow/deny pair with a "don't remind" checkbox, or a single acknowledgement button. The Builder
 * inflates the layout, keeps references to its views and attaches a click listener to each button.
 * Each listener dismisses the dialog, may write the deny choice to PrefStore2 under
 * DRAW_OVERLAYS_DENY_KEY, and then forwards the click to the caller as BUTTON_POSITIVE or
 * BUTTON_NEGATIVE. The listeners read the Builder's dialog field only when clicked, so the dialog
 * must be built before any button is pressed.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.storage.prefs.PrefStore2;
import app.ui.nightcover.NightCoverController;
import app.ui.resources.ResourceIds;

public class AuthHoverDialog extends SwanAlertDialog{

    /**
     * This boolean preference is written only when rememberChoice is on. The acknowledge button
     * always stores true, and the deny button stores the checkbox state.
     */
    public static final String DRAW_OVERLAYS_DENY_KEY = "request_draw_overlays_deny";
    /**
     * The positive and negative codes equal DialogInterface.BUTTON_POSITIVE (-1) and
     * BUTTON_NEGATIVE (-2), so they line up with the `which` values passed to the click listeners
     * below.
     */
    public interface ResultListener {
        int RESULT_POSITIVE = -1;
        int RESULT_NEGATIVE = -2;
        int RESULT_DISMISS = 0;
        int RESULT_CHECKED = 1;
        int RESULT_OTHER = 2;

        void onResult(boolean checked, int type);
    }

    public AuthHoverDialog(Context context) {
        super(context, ResourceIds.StyleRes2.SwanAppNoTitleDialog);

        setTitleVisible(false);

        // These window settings are applied in the constructor, before the dialog is shown.
        // getWindow can return null, hence the check.
        final Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(ResourceIds.StyleRes2.action_sheet_animation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base dialog's own chrome is restyled after its onCreate runs. The button panel and
        // divider are hidden because the real buttons live in the custom layout.
        getCallback().setBackgroundRes(ResourceIds.DrawableRes2.aiapps_action_sheet_bg)
                .setTitleVisible(true).setButtonPanelVisible(false).clearContentPadding()
                .setDividerVisible(false);
    }

    public static class Builder extends SwanAlertDialog.Builder {

        public TextView negativeButton;
        public TextView positiveButton;
        public TextView knowItButton;
        public CheckBox notTipCheckBox;
        public LinearLayout knowItLayout;
        public LinearLayout authLayout;
        /**
         * When false, no click path writes the preference.
         */
        public boolean rememberChoice = true;
        /**
         * This is set only through setKnowItMode. setNegativeButton reads it at binding time, so
         * changing it afterwards does not move an existing listener.
         */
        public boolean knowItMode;

        public Builder(Context context) {
            super(context);
            setOnCreatedListener(new NightCoverController());

            // The layout is inflated with the custom content container as parent, which supplies
            // its layout params, but it is not attached (false). setCustomView then installs it.
            final ViewGroup contentLayout = (ViewGroup) LayoutInflater.from(context)
                    .inflate(ResourceIds.LayoutRes2.swan_app_auth_hover_dialog, getCustomContentView(), false);
            setCustomView(contentLayout);

            authLayout = contentLayout.findViewById(ResourceIds.IdRes2.auth_layout);
            negativeButton = contentLayout.findViewById(ResourceIds.IdRes2.auth_negative_button);
            positiveButton = contentLayout.findViewById(ResourceIds.IdRes2.auth_positive_button);
            knowItLayout = contentLayout.findViewById(ResourceIds.IdRes2.know_it_layout);
            knowItButton = contentLayout.findViewById(ResourceIds.IdRes2.auth_know_it);
            notTipCheckBox = contentLayout.findViewById(ResourceIds.IdRes2.hover_dialog_not_tips);

            // The selector drawable is placed to the left of the checkbox text. The change
            // listener only swaps the label between the checked and unchecked strings.
            Drawable drawable = context.getResources().getDrawable(ResourceIds.DrawableRes2.swanapp_hover_dialog_tip_selector);
            notTipCheckBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            notTipCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
            clearContentPadding();
        }

        @Override
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            super.setOnCancelListener(listener);
            return this;
        }

        public Builder setRememberChoice(boolean rememberChoice) {
            this.rememberChoice = rememberChoice;
            return this;
        }

        // Binds to the "know it" button or the deny button, depending on the mode set before this call.
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            // Each call binds exactly one of the two buttons and leaves the other without a
            // listener.
            if (knowItMode) {
                knowItButton.setOnClickListener(new KnowItClickListener(this, listener));
            } else {
                negativeButton.setOnClickListener(new NegativeClickListener(this, listener));
            }

            return this;
        }
        @Override
        public Builder setCancelableOption(boolean cancelable) {
            super.setCancelableOption(cancelable);
            return this;
        }
        public Builder setKnowItMode(boolean knowItMode) {
            this.knowItMode = knowItMode;
            if(knowItMode) {
                // Know-it mode hides the allow/deny row and the checkbox, so the stored deny value
                // cannot come from the checkbox in this mode.
                authLayout.setVisibility(View.GONE);
                notTipCheckBox.setVisibility(View.GONE);
                knowItLayout.setVisibility(View.VISIBLE);
            }else{
                knowItLayout.setVisibility(View.GONE);
                authLayout.setVisibility(View.VISIBLE);
                notTipCheckBox.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            // A null listener is accepted here; PositiveClickListener then only dismisses the
            // dialog.
            positiveButton.setOnClickListener(new PositiveClickListener(this, listener));
            return this;
        }

        @Override
        public AuthHoverDialog createDialog(Context context) {
            return new AuthHoverDialog(context);
        }

        @Override
        public AuthHoverDialog buildDialog() {
            return (AuthHoverDialog) super.buildDialog();
        }

        private static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
            private final Builder builder;
            CheckedChangeListener(Builder builder) {
                this.builder = builder;
            }

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This changes only the label. NegativeClickListener reads the checked state
                // itself at click time.
                builder.notTipCheckBox.setText(b? ResourceIds.StringRes2.swanapp_hover_dialog_not_tip_checked:ResourceIds.StringRes2.swanapp_hover_dialog_not_tip);
            }
        }

        private static class PositiveClickListener implements View.OnClickListener {

            private final DialogInterface.OnClickListener clickListener;
            private final Builder builder;

            PositiveClickListener(Builder builder, DialogInterface.OnClickListener listener) {
                this.builder = builder;
                this.clickListener = listener;
            }

            @Override
            public void onClick(View view) {
                // The positive path passes -1 before dismissing, while both deny paths pass -2.
                builder.dialog.setMaxHeight(-1);
                // Dismiss is requested before the caller's listener runs, so the callback sees an
                // already-dismissed dialog.
                builder.dialog.dismiss();

                if (clickListener != null) {
                    clickListener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        }

        private static class KnowItClickListener implements View.OnClickListener {

            private final DialogInterface.OnClickListener clickListener;
            private final Builder builder;

            KnowItClickListener(Builder builder, DialogInterface.OnClickListener listener) {
                this.builder = builder;
                this.clickListener = listener;
            }

            @Override
            public void onClick(View view) {
                builder.dialog.setMaxHeight(-2);
                builder.dialog.dismiss();

                // The checkbox is hidden in this mode, so true is stored unconditionally instead
                // of being read from it.
                if (builder.rememberChoice) {
                    PrefStore2.getInstance().putBoolean(DRAW_OVERLAYS_DENY_KEY, true);
                }

                if (clickListener != null) {
                    clickListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        }

        private static class NegativeClickListener implements View.OnClickListener {

            private final Builder builder;
            private final DialogInterface.OnClickListener clickListener;

            NegativeClickListener(Builder builder, DialogInterface.OnClickListener listener) {
                this.builder = builder;
                this.clickListener = listener;
            }

            @Override
            public void onClick(View view) {
                builder.dialog.setMaxHeight(-2);
                builder.dialog.dismiss();

                if (builder.rememberChoice) {
                    // This stores the checkbox state, so with rememberChoice on, an unchecked box
                    // writes false and overwrites an earlier true. With rememberChoice off,
                    // nothing is written.
                    PrefStore2.getInstance().putBoolean(DRAW_OVERLAYS_DENY_KEY, builder.notTipCheckBox.isChecked());
                }

                // Both deny and acknowledge report BUTTON_NEGATIVE, so the caller cannot tell them
                // apart from the code alone.
                if (clickListener != null) {
                    clickListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        }

    }


}
