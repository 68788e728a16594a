package app.ui.ssl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.AppResources;
import app.dialog.HvDialog;

/**
 * Warns of a page whose certificate failed: a header line above the dialog's buttons. Tapping
 * the header hands the tap to its action.
 */
public class SslDialog extends HvDialog {
    public int headerText;
    public ButtonClickListener headerAction;

    public SslDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView(ViewGroup dialog) {
        TextView header = new TextView(getContext());
        header.setText(headerText);
        header.setTextColor(getContext().getResources().getColor(AppResources.AppColors.aiapps_safe_dialog_message));
        int padding = getContext().getResources().getDimensionPixelSize(AppResources.DimenRes.aiapps_dialog_text_padding);
        header.setPadding(padding, padding, padding, padding);
        header.setOnClickListener(new HeaderClickListener(headerAction));
        return header;
    }

    private static class HeaderClickListener implements View.OnClickListener {
        private final ButtonClickListener action;

        HeaderClickListener(ButtonClickListener action) {
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            if (action != null) {
                action.onClick(view);
            }
        }
    }

    public static class Builder extends HvDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public SslDialog createDialog(Context context) {
            return new SslDialog(context);
        }

        public Builder setTitleRes(int resId) {
            setTitleResId(resId);
            return this;
        }

        public Builder setHeaderAction(int textRes, ButtonClickListener action) {
            ((SslDialog) dialog).headerText = textRes;
            ((SslDialog) dialog).headerAction = action;
            return this;
        }
    }
}
