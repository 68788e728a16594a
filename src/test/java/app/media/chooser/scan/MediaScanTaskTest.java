package app.media.chooser.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.baidu.eureka.page.FakeMediaStore;
import com.baidu.swan.apps.media.chooser.model.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.media.dir.MediaDir;
import app.route.AppContextHolder;

/** The chooser's scan groups the store's images by folder, newest first, behind an all-images album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaScanTaskTest {

    private static File png(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static List<String> names(List<MediaModel> media) {
        List<String> names = new ArrayList<>();
        for (MediaModel model : media) {
            names.add(new File(model.path).getName());
        }
        return names;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void imagesAreGroupedByFolderAndUnreadableOnesLeftOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The holder keeps the context it found when first loaded, an earlier test's in this JVM.
        AppContextHolder.appContext = app;
        File camera = new File(app.getFilesDir(), "DCIM/Camera");
        File shots = new File(app.getFilesDir(), "Pictures/Screenshots");
        File a = png(camera, "a.png");
        File c = png(camera, "c.png");
        File b = png(shots, "b.png");
        File broken = new File(camera, "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not an image".getBytes());
        }
        camera.setLastModified(1_000_000L);
        shots.setLastModified(2_000_000L);
        FakeMediaStore.install(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media.SIZE},
                new Object[] {a.getPath(), 10L, a.length()},
                new Object[] {broken.getPath(), 40L, broken.length()},
                new Object[] {c.getPath(), 30L, c.length()},
                new Object[] {new File(camera, "gone.png").getPath(), 50L, 1L},
                new Object[] {b.getPath(), 20L, b.length()});

        List<MediaDir>[] got = new List[1];
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            got[0] = (List<MediaDir>) msg.obj;
            return true;
        });
        new MediaScanTask("Image", handler).run();
        shadowOf(Looper.getMainLooper()).idle();

        List<MediaDir> albums = got[0];
        assertEquals(3, albums.size());
        assertEquals("所有照片", albums.get(0).getName());
        assertEquals(List.of("c.png", "b.png", "a.png"), names(albums.get(0).getMediaList()));
        // Folders follow, the one changed last first.
        assertEquals("Screenshots", albums.get(1).getName());
        assertEquals(List.of("b.png"), names(albums.get(1).getMediaList()));
        assertEquals("Camera", albums.get(2).getName());
        assertEquals(List.of("c.png", "a.png"), names(albums.get(2).getMediaList()));
    }
}
