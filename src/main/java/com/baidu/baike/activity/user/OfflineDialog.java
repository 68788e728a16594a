/*
 * Shows a modal migration notice with a title, a linkable body and two buttons. The constructor
 * turns off back-key and outside-touch cancelling. onCreate inflates the layout, binds the views
 * through OfflineDialog_ViewBinding, dims the background and then fills in the texts. Either
 * button, through the binding's click listeners, reports to the optional OfflineDialogListener and
 * then closes the dialog.
 */
package com.baidu.baike.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.baike.R;

/**
 * Title: 迁移公告对话框
 */
public class OfflineDialog extends Dialog {
    public static final String TAG = "CommonDialog";

    /******************************************************************接口类型******************************************************************/
    public interface OfflineDialogListener {
        /**
         * Called for the left button, before the dialog dismisses itself.
         */
        void onLeftClick();
        void onRightClick();
    }

    // 按钮点击回调接口变量
    public OfflineDialogListener listener;

    // 标题
    @BindView(R.id.text_dialog_title)
    public TextView mTextTitle;

    // 内容
    @BindView(R.id.text_dialog_content)
    public TextView mTextContent;

    // 左侧按钮
    @BindView(R.id.btn_dialog_left)
    public Button mBtnLeft;

    // 右侧按钮
    @BindView(R.id.btn_dialog_right)
    public Button mBtnRight;

    /**
     * build only constructs the dialog; the caller still sets a listener and calls show.
     */
    public static class Builder {

        /******************************************************************获取对话框实例******************************************************************/
        public OfflineDialog build(Context context) {
            OfflineDialog dialog = new OfflineDialog(context);
            return dialog;
        }
    }

    /******************************************************************初始化******************************************************************/
    public OfflineDialog(Context context) {
        super(context, R.style.CommonDialogStyle);

        setupWindow();
    }

    private void setupWindow() {
        // With both turned off, the dialog stays until a button or a direct dismiss call closes
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /******************************************************************设置内容******************************************************************/
    private void bindContent() {
        // 获取标题控件，并填充内容
        mTextTitle.setText("迁移公告");

        // 获取内容控件并填充内容
        String protocolLink = getContext().getResources().getString(R.string.offline_tips);
        mTextContent.setText(protocolLink);
        // A transparent highlight hides the tap box, and LinkMovementMethod lets clickable spans
        // in the text receive taps.
        mTextContent.setHighlightColor(0);
        mTextContent.setMovementMethod(LinkMovementMethod.getInstance());

        // 获取左侧按钮控件，并填充内容
        mBtnLeft.setText("继续");

        // 获取右按钮控件，并填充内容
        mBtnRight.setText("前往示例APP");
    }

    /******************************************************************交互设置******************************************************************/
    public OfflineDialog setListener(OfflineDialogListener listener) {
        // Returns this so it can be chained after Builder.build. It can be set at any time before
        // a click, because onClick reads the field only when a click arrives.
        this.listener = listener;
        return this;
    }

    /******************************************************************生命周期******************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);
        // Has to follow setContentView, because the binding looks the views up in the decor view.
        // It also has to precede bindContent, which uses the bound fields.
        new OfflineDialog_ViewBinding(this);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the area behind the dialog to 0.7 on a scale from 0 (none) to 1 (fully dark).
        params.dimAmount = 0.7f;
        getWindow().setAttributes(params);

        bindContent();
    }

    /******************************************************************辅助方法******************************************************************/
    @OnClick({R.id.btn_dialog_left, R.id.btn_dialog_right})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_dialog_left) {
            if (listener != null) {
                listener.onLeftClick();
            }
        } else if (view.getId() == R.id.btn_dialog_right) {
            if (listener != null) {
                listener.onRightClick();
            }
        }
        // Runs for any clicked view, even with no listener set, so a button always closes the
        // dialog.
        dismiss();
    }
}
