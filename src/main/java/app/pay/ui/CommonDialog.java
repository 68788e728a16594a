/*
 * Builds a dialog with a title, a message and either one button, a left and right pair, or a
 * vertical list of three or more buttons. CommonDialogBuilder collects the texts and ButtonEntity
 * objects. Its build method creates the dialog, lays out the texts, checks the button setup and
 * applies each button mode through static helpers that reach the dialog's private apply methods.
 * Each button gets a listener that hands the dialog to its entity's ButtonCallback. Nothing here
 * dismisses the dialog, so that is up to the callback.
 */
package app.pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource.ids.AppResources;
import app.pay.session.ScreenUtils;

public class CommonDialog extends Dialog {


    /**
     * Filled once by initViews from the inflated layout and kept public, so they can still be
     * reached after build; findViewById yields null for an id the layout lacks.
     */
    public TextView leftButton;
    public LinearLayout buttonContainer;
    public View dividerView;
    public TextView rightButton;
    public TextView titleView;
    public TextView contentView;

    /**
     * Both constructors call this before any apply method runs, because every apply method reads
     * these fields.
     */
    private void initViews() {
        setContentView(AppResources.LayoutRes2.dialog_common_cashiersdk);
        titleView = findViewById(AppResources.IdRes2.cashiersdk_common_dialog_tv_title);
        contentView = findViewById(AppResources.IdRes2.cashiersdk_common_dialog_tv_content);
        leftButton = findViewById(AppResources.IdRes2.cashiersdk_conmon_dialog_btn_left);
        rightButton = findViewById(AppResources.IdRes2.cashiersdk_conmon_dialog_btn_right);
        dividerView = findViewById(AppResources.IdRes2.cashiersdk_conmon_dialog_line);
        buttonContainer = findViewById(AppResources.IdRes2.cashiersdk_btn_view_group);

    }

    public CommonDialog(Context context) {
        this(context, AppResources.StyleRes2.CashierSDK_CommonDialog);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    /**
     * Single mode reuses the right button as the only button and hides the left button and the
     * divider; a null entity returns early and leaves the buttons as inflated.
     */
    private void applySingleButton(ButtonEntity button) {
        if (button == null) {
            return;
        }
        dividerView.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);

        rightButton.setText(button.getText());
        rightButton.setOnClickListener(new SingleButtonListener(this, button));
    }

    /**
     * Both entities must be non-null, because their text is read without a check; build calls this
     * only when left and right are both set.
     */
    private void applyDoubleButtons(ButtonEntity left, ButtonEntity right) {
        dividerView.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);

        leftButton.setText(left.getText());
        leftButton.setOnClickListener(new LeftButtonListener(this, left));

        rightButton.setText(right.getText());
        rightButton.setOnClickListener(new RightButtonListener(this, right));
    }



    /**
     * TextUtils.isEmpty treats null and an empty string alike, so there are three cases. If
     * neither is set, both views stay visible with empty text. If both are set, the title gets
     * 26dp above and 17dp below, and the content 0dp above and 34dp below. If only one is set, for
     * example title null and content "Paid", the title view shows "Paid" centred with 31dp above
     * and below, and the content view is gone.
     */
    private void applyTitleAndContent(String title, String content) {
        if(TextUtils.isEmpty( title) && TextUtils.isEmpty(content)){

            if(titleView != null) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText("");
            }

            if(contentView != null) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText("");
            }

        } else if (!TextUtils.isEmpty( title) && !TextUtils.isEmpty(content)) {

            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
                int topMargin = ScreenUtils.dipToPx(getContext(), 26f);
                int bottomMargin = ScreenUtils.dipToPx(getContext(), 17f);

                lp.topMargin = topMargin;
                lp.bottomMargin = bottomMargin;
                titleView.setLayoutParams(lp);
                titleView.setText(title);
            }

            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                int bottomMargin = ScreenUtils.dipToPx(getContext(), 34f);
                lp.topMargin = 0;
                lp.bottomMargin = bottomMargin;
                contentView.setLayoutParams(lp);
                contentView.setText(content);
            }
        }else {
            // Only one of the texts is set: center it in the title view and hide the content view
            if(titleView != null){
                titleView.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
                int topMargin = ScreenUtils.dipToPx(getContext(), 31f);
                int bottomMargin = ScreenUtils.dipToPx(getContext(), 31f);

                lp.topMargin = topMargin;
                lp.bottomMargin = bottomMargin;
                titleView.setLayoutParams(lp);
                titleView.setText(TextUtils.isEmpty(title) ? content : title);
                titleView.setGravity(Gravity.CENTER);
            }

            if(contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fewer than three entries return at once, since one or two buttons go through the single and
     * double modes. Otherwise the container is cleared and restacked vertically, with one 42dp
     * full-width row per non-null entry. The first row uses the right-button colour, and each
     * later row uses the left-button colour and has a 0.29dp line above it.
     */
    private void applyButtonList(ButtonEntity[] buttons) {
        if(buttons == null || buttons.length < 3) {
            return;
        }
        if(buttonContainer != null){
            buttonContainer.removeAllViews();
            buttonContainer.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams lp = buttonContainer.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            buttonContainer.setLayoutParams(lp);
            for (int i = 0; i < buttons.length; i ++) {
                ButtonEntity buttonEntity = buttons[i];
                TextView buttonText;
                // Null entries are skipped but still advance i, so if buttons[0] is null no row
                // gets the first-row colour and the first row shown has a line above it.
                if (buttonEntity == null) {
                    continue;
                }
                buttonText = new TextView(getContext());
                buttonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                buttonText.setGravity(Gravity.CENTER);
                buttonText.setClickable(true);
                if(i == 0){
                    buttonText.setTextColor(getContext().getResources().getColor(AppResources.ColorRes2.cashiersdk_common_dialog_rightbtn_text_color));
                }else {
                    View viewLine = new View(getContext());
                    viewLine.setBackgroundColor(getContext().getResources().getColor(AppResources.ColorRes2.cashiersdk_common_dialog_line_color));
                    // The child is added before its params are read because ViewGroup.addView
                    // gives default layout params to a child that has none; the button row below
                    // relies on the same order.
                    buttonContainer.addView(viewLine);
                    ViewGroup.LayoutParams vlp = viewLine.getLayoutParams();
                    vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    vlp.height = ScreenUtils.dipToPx(getContext(), 0.29f);
                    viewLine.setLayoutParams(vlp);

                    buttonText.setTextColor(getContext().getResources().getColor(AppResources.ColorRes2.cashiersdk_common_dialog_leftbtn_text_color));
                }
                buttonText.setText(buttonEntity.getText());
                buttonText.setOnClickListener(new ListButtonListener(this, buttonEntity));

                buttonContainer.addView(buttonText);
                ViewGroup.LayoutParams btlp = buttonText.getLayoutParams();
                btlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                btlp.height = ScreenUtils.dipToPx(getContext(), 42f);
                buttonText.setLayoutParams(btlp);
            }


        }
    }

    /**
     * Holds texts and button entities in public fields until build. Setters return this for
     * chaining and never clear earlier fields, so button modes can pile up and are only checked in
     * build.
     */
    public static class CommonDialogBuilder {

        public String title;

        public String content;
        public ButtonEntity[] buttons;

        public  CommonDialogBuilder() {
        }

        public  CommonDialogBuilder setDoubleButtonEntities( ButtonEntity left,  ButtonEntity right) {
            this.leftButton = left;
            this.rightButton = right;
            return  this;
        }

        public  CommonDialogBuilder setContent( String content) {
            this.content = content;
            return this;
        }

        /**
         * Dispatches by count: null or empty sets nothing, one entry becomes the single button,
         * two become left and right, and three or more are kept as the list. For example, three
         * entries leave singleButton, leftButton and rightButton untouched.
         */
        public CommonDialogBuilder setButtonEntities(ButtonEntity... buttonList) {
            if(buttonList == null || buttonList.length <= 0) {

            }else if(buttonList.length == 1) {
                singleButton = buttonList[0];
            }else  if(buttonList.length == 2) {
                leftButton = buttonList[0];
                rightButton = buttonList[1];
            }else {
                buttons = buttonList;
            }

            return this;
        }

        public  CommonDialogBuilder setSingleButtonEntity( ButtonEntity button) {
            this.singleButton = button;
            return this;
        }

        public  CommonDialogBuilder setTitle( String title) {
            this.title = title;
            return this;
        }

        public  CommonDialog build( Context context) {

            final CommonDialog dialog = new CommonDialog(context);
            setTitleAndContent(dialog, title, content);
            // A single button together with a full left and right pair throws. With no single
            // button and no full pair, a non-empty list is required or build throws. A single
            // button plus only a left button passes, and that left button is never shown. Each
            // mode that passes is then applied on its own, so a single button plus a list of three
            // fills both the right button and the list container.
            if(singleButton != null && leftButton != null && rightButton != null) {
                throw new IllegalArgumentException(CommonDialogBuilder.class.getSimpleName()
                        + "CommonDialog button can't support both single & double");
            }else if(singleButton == null && (leftButton == null || rightButton == null)) {
                if(buttons == null || buttons.length == 0) {
                    throw new IllegalArgumentException(CommonDialogBuilder.class.getSimpleName()
                            + "CommonDialog button double mode should set left & right, if you want to use a single button, you can setSingleButtonEntity()");
                }
            }
            if(singleButton != null){
                setSingleButton(dialog, singleButton);
            }
            if(leftButton != null && rightButton != null){
                setDoubleButtons(dialog, leftButton, rightButton);
            }
            if(buttons != null && buttons.length >= 3) {
                setButtonList(dialog, buttons);
            }
            return dialog;
        }

        public  ButtonEntity singleButton;

        public  ButtonEntity leftButton;


        public  ButtonEntity rightButton;
    }

    /**
     * Supplies the text and click callback for one button; getCallback may return null, and the
     * listeners then do nothing on a click.
     */
    public static abstract class  ButtonEntity {

        public abstract String getText();
        public abstract ButtonCallback getCallback();
    }


    /**
     * These static helpers let the builder reach the dialog's private apply methods, one for each
     * layout step.
     */
    private static void setSingleButton( CommonDialog dialog,  ButtonEntity button) {
        dialog.applySingleButton(button);
    }

    private static void setDoubleButtons( CommonDialog dialog,  ButtonEntity left,  ButtonEntity right) {
        dialog.applyDoubleButtons(left, right);
    }

    private static void setButtonList(CommonDialog dialog, ButtonEntity[] buttons) {
        dialog.applyButtonList(buttons);
    }

    private static void setTitleAndContent( CommonDialog dialog,  String title,  String content) {
        dialog.applyTitleAndContent(title,  content);
    }

    /**
     * Receives the dialog whose button was clicked, so the callback can dismiss it or read its
     * views.
     */
    public interface ButtonCallback {
        void onButtonClick(Dialog dialog);
    }

}
