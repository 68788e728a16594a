/*
 * Lets the host supply an app's source id, its source name and a description bitmap. DEFAULT
 * answers the id and name straight from AppInfo. For the bitmap it wraps the request in a task,
 * hands that task to the shared TaskScheduler and returns at once. When the task runs, it passes
 * ThreadUtils2.loadBitmap's result to the callback.
 */
package app.host.api;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;


import app.core.model.info.AppInfo;
import app.core.util.thread.task.TaskScheduler;
import app.home.launch.ThreadUtils2;
import app.home.launch.callback.ResultCallback;

public interface BitmapLoader {
    int getSourceId(@NonNull AppInfo<?> appInfo);

    void refreshDescription(AppInfo<?> appInfo, String description, ResultCallback<Bitmap> callback);

    String getSourceName(AppInfo<?> appInfo);

    /**
     * Shared stateless instance, so every caller that has no host loader of its own gets the same
     * behaviour.
     */
    BitmapLoader DEFAULT = new DefaultBitmapLoader();

    class DefaultBitmapLoader implements BitmapLoader {

        @Override
        public void refreshDescription(AppInfo<?> appInfo, String description, ResultCallback<Bitmap> callback) {
            final DescriptionTask task = new DescriptionTask(callback, appInfo, description);
            // Returns before the bitmap exists; the only way to get the result is through the
            // callback.
            TaskScheduler.getInstance().execute(task, "updateTaskDescription", false);
        }

        @Override
        public String getSourceName(AppInfo<?> appInfo) {
            return appInfo.getSourceName();
        }

        @Override
        public int getSourceId(@NonNull AppInfo<?> appInfo) {
            // The cast makes the id fit the int return type.
            return (int) appInfo.getSourceId();
        }

        private static class DescriptionTask implements Runnable {
            private final ResultCallback callback;
            private final AppInfo appInfo;
            private final String description;

            private DescriptionTask(ResultCallback callback, AppInfo appInfo, String description) {
                this.callback = callback;
                this.appInfo = appInfo;
                this.description = description;
            }

            @Override
            public void run() {
                // The callback runs on whichever thread the scheduler runs this task on, so
                // receivers should not assume they are on the caller's thread.
                callback.onResult(ThreadUtils2.loadBitmap(appInfo, description, true));
            }
        }
    }

}
