package app.swan.adapter.image;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import app.core.model.info.AppInfo;
import app.core.util.thread.task.TaskScheduler;
import app.home.launch.ThreadUtils2;
import app.home.launch.callback.ResultCallback;
import app.host.api.AppInfo;
import app.host.api.BitmapLoader;

/**
 * The host's own BitmapLoader: this host adds nothing of its own to it, so each call answers plainly.
 */
public class BitmapLoaderImpl implements BitmapLoader {
    private static final BitmapLoaderImpl INSTANCE = new BitmapLoaderImpl();

    public static BitmapLoaderImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public int getSourceId(@NonNull AppInfo<?> appInfo) {
        return 0;
    }

    @Override
    public void refreshDescription(AppInfo<?> appInfo, String description, ResultCallback<Bitmap> callback) {
    }

    @Override
    public String getSourceName(AppInfo<?> appInfo) {
        return "";
    }
}
