package lib.swan.core.impl.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The state of the camera components of the mini-app pages: whether each one's preview runs, and
 * saving the pictures they take.
 */
public class PermissionChecker {
    private static final PermissionChecker INSTANCE = new PermissionChecker();

    /** Whether the preview runs, by page (slave id) and camera component id. */
    private final Map<String, Boolean> previewStates = new ConcurrentHashMap<>();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public void setPreviewState(String slaveId, String cameraId, boolean previewing) {
        previewStates.put(slaveId + "/" + cameraId, previewing);
    }

    /**
     * Saves the camera's JPEG bytes to path, turned by rotation degrees and mirrored when asked.
     *
     * @return whether the picture was written
     */
    public boolean saveImage(byte[] data, String path, int quality, int rotation, boolean mirror) {
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null || path == null) {
            return false;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        Bitmap picture = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return picture.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
