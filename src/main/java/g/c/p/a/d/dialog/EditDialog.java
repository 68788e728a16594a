/*
 * Bottom-anchored, full-width dialog that inflates an edit layout at a fixed 228dp height. One
 * shared instance lives in the static current field. getInstance returns it, or builds a new one
 * when none exists or the held one belongs to a different context, and cancel and dismiss clear
 * it. Touch events go to a gesture detector whose listener dismisses the dialog on a downward
 * fling. The upload button's click handler does nothing.
 */
package g.c.p.a.d.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.baidu.baike.R;

import app.storage.DensityUtils;

public class EditDialog extends Dialog {

    public EditDialog(Context context) {
        super(context, R.style.RewordDialogStyle);
        this.context = context;
        // context must be assigned before setupViews, which uses it for the height conversion and
        // the gesture detector.
        setupViews();
    }

    /**
     * Returns the dialog held in current and creates one when none is held or when the held one
     * was built for a different context.
     */
    public static EditDialog getInstance(Context context) {
        if (current == null || current.context != context) {
            synchronized (EditDialog.class) {
                // Checked again inside the lock, so a thread that waited does not replace a dialog
                // another thread has just created.
                if (current == null || current.context != context) {
                    current = new EditDialog(context);
                }
            }
        }

        return current;
    }

    @Override
    public void cancel() {
        super.cancel();
        if (current != null) {
            // Clearing the shared field means the next getInstance call builds a fresh dialog,
            // even for the same context.
            current = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (current != null) {
            current = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every touch, but its result is ignored, so the normal dialog touch
        // handling still runs.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private void setupViews() {
        View contentView = getLayoutInflater().inflate(R.layout.layout_selsarix_normal_edit_dialog, null);
        setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Fixes the content height at 228dp, while the window below wraps its content and fills
        // the width at the bottom of the screen.
        layoutParams.height = DensityUtils.dipToPx(context, 228F);
        contentView.setLayoutParams(layoutParams);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        gestureDetector = new GestureDetector(context, new SwipeDismissListener(this));
        View uploadButton = contentView.findViewById(R.id.upload_video_btn);
        uploadButton.setOnClickListener(UploadClickListener.instance);
    }

    public static void onUploadClick(View view) {
        // 上传按钮点击无操作
    }

    public Context context;
    public GestureDetector gestureDetector;
    public static EditDialog current;
}
