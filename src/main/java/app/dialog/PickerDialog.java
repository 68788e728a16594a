/*
 * Builds a full-width dialog anchored to the bottom of the screen, with a title, a caller-supplied
 * content view and positive and negative buttons. The Builder creates the dialog in its
 * constructor and looks up its child views from the window's decor view into a DialogViews holder.
 * It then sets text, buttons and listeners through that holder. Listeners stored in DialogViews
 * reach the dialog only when create() runs, so configure the builder first and then call create()
 * or show2(). Each button dismisses the dialog before it forwards the click to the caller's
 * listener.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.AppResources;
import app.ui.resources.ResourceIds;

public class PickerDialog extends FullScreenDialog {
    public static final boolean DEBUG = false;

    /**
     * Set by Builder; it stays null when the dialog is built directly rather than through a
     * Builder.
     */
    public Builder builder;

    public PickerDialog(Context context) {
        super(context);

        initWindow();
    }

    public PickerDialog(Context context, int themeResId) {
        super(context, themeResId);

        initWindow();
    }

    public PickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initWindow();
    }

    /**
     * Inflates the picker layout and sizes the window to the full screen width while wrapping its
     * content height, anchored to the bottom edge. Every constructor calls this, so every instance
     * gets the same window setup.
     */
    public void initWindow() {
        setContentView(AppResources.LayoutRes2.swanapp_picker_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setFullScreen(false);
    }

    public Builder getBuilder() {
        return builder;
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        public PickerDialog.DialogViews views;
        public boolean systemAlert;
        public PickerDialog dialog;
        public Context context;

        /**
         * The dialog is created here, before any subclass builder fields are initialized, so an
         * override of createDialog must not depend on those fields. The views are looked up after
         * the dialog's constructor has already called setContentView, so the lookups search the
         * inflated layout.
         */
        public Builder(Context context) {
            systemAlert = false;
            dialog = createDialog(context);
            dialog.setBuilder(this);
            views = new PickerDialog.DialogViews((ViewGroup) dialog.getWindow().getDecorView());
            this.context = context;
        }

        /**
         * Factory hook for subclasses that need a different dialog type; subclass casts in
         * create() assume they get back the type they return here.
         */
        public PickerDialog createDialog(Context context) {
            return new PickerDialog(context, ResourceIds.StyleRes2.SwanAppNoTitleDialog);
        }

        /**
         * The dialog is returned even when show() throws BadTokenException, and in that case it is
         * not on screen. systemAlert stays false unless a caller sets the public field, which
         * switches the window to a system alert type before it is shown.
         */
        public PickerDialog show2() {
            PickerDialog dialog = create();
            if (systemAlert) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }

            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            return dialog;
        }

        /**
         * Removes any earlier child first, so the content area holds at most one custom view.
         */
        public Builder setCustomView(View view) {
            views.customContent.removeAllViews();
            views.customContent.addView(view);
            return this;
        }

        /**
         * Copies the listeners currently held in DialogViews onto the dialog. A listener changed
         * after this call takes effect only if create() runs again.
         */
        public PickerDialog create() {
            dialog.setOnCancelListener(views.cancelListener);
            dialog.setOnDismissListener(views.dismissListener);
            dialog.setOnShowListener(views.showListener);

            dialog.setBuilder(this);

            return dialog;
        }

        /**
         * Resolves the string through the builder's context and delegates to the CharSequence
         * overload.
         */
        public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {

            return setPositiveButton(context.getText(resId), listener);
        }

        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            views.positiveButton.setText(text);
            views.positiveButton.setOnClickListener(new PositiveClickListener(this, listener));
            return this;
        }

        /**
         * Only controls cancelling on a touch outside the window; other cancel paths are left
         * unchanged.
         */
        public Builder setCancelable(final boolean cancelable) {
            dialog.setCanceledOnTouchOutside(cancelable);
            return this;
        }

        /**
         * Stored in DialogViews and applied later by create(), not at once.
         */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            views.cancelListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, final DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(resId), listener);
        }

        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            views.negativeButton.setText(text);
            views.negativeButton.setOnClickListener(new NegativeClickListener(this, listener));
            return this;
        }

        public Builder setTitle(String title){
            views.titleView.setText(title);
            return this;
        }

        /**
         * Dismisses the dialog first, then reports BUTTON_NEGATIVE with the dialog as the
         * interface. A null listener means the button only closes the dialog.
         */
        private static class NegativeClickListener implements View.OnClickListener {

            private final Builder builder;

            private final DialogInterface.OnClickListener listener;

            NegativeClickListener(Builder builder, DialogInterface.OnClickListener listener) {
                this.builder = builder;
                this.listener = listener;
            }

            @Override
            public void onClick(View v) {
                builder.dialog.dismiss();
                if (listener != null) {
                    listener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        }

        /**
         * Same order as the negative button: dismiss first, then report BUTTON_POSITIVE if a
         * listener was given.
         */
        private static class PositiveClickListener implements View.OnClickListener {

            private final Builder builder;

            private final DialogInterface.OnClickListener listener;

            PositiveClickListener(Builder builder, DialogInterface.OnClickListener listener) {
                this.builder = builder;
                this.listener = listener;
            }

            @Override
            public void onClick(View v) {
                builder.dialog.dismiss();
                if (listener != null) {
                    listener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        }
    }

    /**
     * Holds the views found in the decor view, plus the dialog listeners waiting for create().
     * dialogRoot and contentRoot are looked up by the same id, as are customPanel and
     * customPanelAlt, so each pair refers to one view. A lookup whose id is absent from the layout
     * leaves its field null.
     */
    public static class DialogViews {
        public ViewGroup rootView;
        public FrameLayout dialogRoot;
        public TextView titleView;

        public View customPanel;
        public FrameLayout customContent;

        public RelativeLayout searchBoxPanel;

        public LinearLayout buttonPanel;
        public View customPanelAlt;
        public View nightModeMask;

        // dialog root
        public FrameLayout contentRoot;

        public TextView positiveButton;
        public TextView negativeButton;

        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnShowListener showListener;

        @SuppressLint("CutPasteId")
        public DialogViews(ViewGroup rootView) {
            this.rootView = rootView;
            this.dialogRoot = rootView.findViewById(AppResources.IdRes2.dialog_root);
            this.titleView = rootView.findViewById(AppResources.IdRes2.title_picker);
            this.positiveButton = rootView.findViewById(AppResources.IdRes2.positive_button);
            this.negativeButton = rootView.findViewById(AppResources.IdRes2.negative_button);
            this.customPanel = rootView.findViewById(AppResources.IdRes2.dialog_customPanel);
            this.customContent = rootView.findViewById(AppResources.IdRes2.dialog_custom_content);
            this.searchBoxPanel = rootView.findViewById(AppResources.IdRes2.searchbox_alert_dialog);
            this.buttonPanel = rootView.findViewById(AppResources.IdRes2.btn_panel);
            this.customPanelAlt = rootView.findViewById(AppResources.IdRes2.dialog_customPanel);
            this.contentRoot = rootView.findViewById(AppResources.IdRes2.dialog_root);
            this.nightModeMask = rootView.findViewById(AppResources.IdRes2.nightmode_mask);
        }
    }

}
