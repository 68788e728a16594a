/*
 * Relays record-control panel events to the capture activity it was built with. Preparing a
 * recording hides the activity's tools, while pause and reset show them again. Finish, pause and
 * resume are passed on to the head bar, and pause and resume also reach the effect tools. Every
 * callback first reads the static $ic, and its body runs only when $ic is null or the invoke call
 * on it returns null.
 */
package com.baidu.ugc.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ugc.ui.module.RecordControlPanel;
import com.baidu.ugc.utils.CaptureDelayConfig;

public class UgcVideoCaptureActivity$1 implements RecordControlPanel.RecordControlListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The activity is stored once, by the constructor, and each callback reads its parts through
     * the activity's static accessors; nothing in this class reassigns it.
     */
    public UgcVideoCaptureActivity captureActivity;

    public UgcVideoCaptureActivity$1(UgcVideoCaptureActivity captureActivity) {
        Interceptable interceptable = $ic;
        // Titan hotfix hook: a patch may replace the constructor body
        if (interceptable != null) {
            // The single constructor argument is packed into initArgs before $ic is consulted.
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = captureActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the returned flag is set, $ic also runs the body with this instance as
            // thisArg, and the early return skips the field assignment below.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.captureActivity = captureActivity;
    }

    @Override // com.baidu.ugc.ui.module.RecordControlPanel.RecordControlListener
    public void onRecordPrepare() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Tools are hidden when recording is about to start; onRecordReset and onRecordPause
            // below are the callbacks that show them again.
            UgcVideoCaptureActivity.setToolsVisible(this.captureActivity, false);
        }
    }

    @Override // com.baidu.ugc.ui.module.RecordControlPanel.RecordControlListener
    public void onRecordFinish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // The delay config is notified first, and it is notified even when the head bar is
            // null.
            CaptureDelayConfig.onRecordFinish();
            // The head bar may be absent, so it is fetched and null-checked before it is used.
            if (UgcVideoCaptureActivity.getHeadBar(this.captureActivity) != null) {
                UgcVideoCaptureActivity.getHeadBar(this.captureActivity).onRecordFinished();
            }
        }
    }

    @Override // com.baidu.ugc.ui.module.RecordControlPanel.RecordControlListener
    public void onRecordReset() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            UgcVideoCaptureActivity.setToolsVisible(this.captureActivity, true);
        }
    }

    @Override // com.baidu.ugc.ui.module.RecordControlPanel.RecordControlListener
    public void onRecordPause() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            // Pause restores the tools, then tells the effect tools and the head bar. The effect
            // tools are also marked as not recording audio, a status that onRecordAudioEnabled
            // sets back to true.
            UgcVideoCaptureActivity.setToolsVisible(this.captureActivity, true);
            if (UgcVideoCaptureActivity.getEffectTools(this.captureActivity) != null) {
                UgcVideoCaptureActivity.getEffectTools(this.captureActivity).onRecordPause();
                UgcVideoCaptureActivity.getEffectTools(this.captureActivity).setRecordAudioStatus(false);
            }
            if (UgcVideoCaptureActivity.getHeadBar(this.captureActivity) != null) {
                UgcVideoCaptureActivity.getHeadBar(this.captureActivity).onRecordPause();
            }
        }
    }

    @Override // com.baidu.ugc.ui.module.RecordControlPanel.RecordControlListener
    public void onRecordResume() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // Resume does not change tool visibility or audio status. They stay as pause left them
            // until another callback changes them.
            if (UgcVideoCaptureActivity.getEffectTools(this.captureActivity) != null) {
                UgcVideoCaptureActivity.getEffectTools(this.captureActivity).onRecordResume();
            }
            if (UgcVideoCaptureActivity.getHeadBar(this.captureActivity) != null) {
                UgcVideoCaptureActivity.getHeadBar(this.captureActivity).onRecordResume();
            }
        }
    }

    @Override // com.baidu.ugc.ui.module.RecordControlPanel.RecordControlListener
    public void onRecordAudioEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            UgcVideoCaptureActivity.getEffectTools(this.captureActivity).setRecordAudioStatus(true);
        }
    }

    @Override // com.baidu.ugc.ui.module.RecordControlPanel.RecordControlListener
    public void onRecordCancel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
        }
    }
}
