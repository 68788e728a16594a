package com.baidu.baike.activity.video.maker;

import android.widget.Toast;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.view.SlideShowModel;

/** The end of a slide show's export: the loading dialog closes and a toast names the video or the failure. */
class ExportCallback implements SlideShowModel.ExportListener {
    private final SlideShowActivity activity;

    ExportCallback(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExported(final String path) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoadingDialog();
                Toast.makeText(activity, path != null ? activity.getString(R.string.slide_show_exported, path)
                        : activity.getString(R.string.slide_show_export_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
