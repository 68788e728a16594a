/*
 * Confirmation listener for deleting one picture. On confirm it removes the picture chosen by
 * action from the activity's picture list and shifts the string-keyed path map so that each key
 * still matches its list index. It then refreshes the picture views and dismisses the dialog;
 * cancel only dismisses.
 */
package com.baidu.ufosdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.LogUtil;

public class FeedbackEditActivity$6 implements ConfirmDialog.ConfirmListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackEditActivity this$0;
    /**
     * 1 deletes index 0, 2 deletes index 1, and any other value deletes index 2.
     */
    public int action;
    public ConfirmDialog dialog;

    public FeedbackEditActivity$6(FeedbackEditActivity activity, int action, ConfirmDialog confirmDialog) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity, action, confirmDialog};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.this$0 = activity;
        this.action = action;
        this.dialog = confirmDialog;
    }

    @Override
    public void onConfirm() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        LogUtil.d("DeleteConfirmDialog --> confirm clicked!");
        // The switch reads the size before the list removal at the end of the branch, so the path
        // keys are shifted first. For example, with three pictures, deleting the first sets "0" to
        // the old "1", sets "1" to the old "2" and drops "2". The list then removes index 0.
        if (this.action == 1) {
            switch (FeedbackEditActivity.getPictures(this.this$0).size()) {
                case 1:
                    FeedbackEditActivity.getPicturePaths(this.this$0).remove("0");
                    break;
                case 2:
                    FeedbackEditActivity.getPicturePaths(this.this$0).put("0", FeedbackEditActivity.getPicturePaths(this.this$0).get("1"));
                    FeedbackEditActivity.getPicturePaths(this.this$0).remove("1");
                    break;
                case 3:
                    FeedbackEditActivity.getPicturePaths(this.this$0).put("0", FeedbackEditActivity.getPicturePaths(this.this$0).get("1"));
                    FeedbackEditActivity.getPicturePaths(this.this$0).put("1", FeedbackEditActivity.getPicturePaths(this.this$0).get("2"));
                    FeedbackEditActivity.getPicturePaths(this.this$0).remove("2");
                    break;
            }
            FeedbackEditActivity.getPictures(this.this$0).remove(0);
        } else if (this.action == 2) {
            // Only keys above the deleted index move: with three pictures, "1" takes the old "2"
            // and "2" is removed. With two pictures only "1" is dropped.
            switch (FeedbackEditActivity.getPictures(this.this$0).size()) {
                case 2:
                    FeedbackEditActivity.getPicturePaths(this.this$0).remove("1");
                    break;
                case 3:
                    FeedbackEditActivity.getPicturePaths(this.this$0).put("1", FeedbackEditActivity.getPicturePaths(this.this$0).get("2"));
                    FeedbackEditActivity.getPicturePaths(this.this$0).remove("2");
                    break;
            }
            FeedbackEditActivity.getPictures(this.this$0).remove(1);
        } else {
            FeedbackEditActivity.getPicturePaths(this.this$0).remove("2");
            FeedbackEditActivity.getPictures(this.this$0).remove(2);
        }
        // The refresh runs after both the list and the map are updated, so the views read
        // consistent data.
        FeedbackEditActivity.refreshPictures(this.this$0);
        this.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        LogUtil.d("DeleteConfirmDialog --> cancel clicked!");
        // Cancel leaves the pictures and paths unchanged and only closes the dialog.
        this.dialog.dismiss();
    }
}
