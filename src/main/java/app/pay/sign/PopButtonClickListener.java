/*
 * Handles the button of the sign-error popup built in showErrorDialog. It dismisses the popup only
 * when the popup exists and is showing.
 */
package app.pay.sign;

import android.view.View;

/**
 * 错误弹窗的按钮点击事件
 */
public class PopButtonClickListener implements View.OnClickListener {

    private final AutoSignView autoSignView;

    public PopButtonClickListener(AutoSignView autoSignView) {
        this.autoSignView = autoSignView;
    }

    @Override
    public void onClick(View v) {
        //关闭提示
        if (autoSignView.popWindow != null && autoSignView.popWindow.isShowing()) {
            autoSignView.popWindow.dismiss();
        }
    }
}
