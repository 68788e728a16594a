package app.media.chooser.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import com.baidu.swan.apps.media.chooser.model.MediaModel;
import com.baidu.swan.apps.media.chooser.model.VideoModel;

import app.media.dir.MediaDir;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The media chooser's scan over the media store: images and videos whose files exist, grouped in
 * their folders, newest first, with the "all" album in front, handed to the handler; a file that
 * is no image is left out (native graphics decode it as the device would).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaScanTaskTest {
    static File dir;

    /** The media store: the images and the video of the test's files (one image row has no file). */
    public static class MediaStoreRows extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (uri.getPath().contains("images")) {
                MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE});
                c.addRow(new Object[] {new File(dir, "camera/new.png").getPath(), 300L, 10L});
                c.addRow(new Object[] {new File(dir, "camera/gone.png").getPath(), 250L, 10L});
                c.addRow(new Object[] {new File(dir, "camera/broken.png").getPath(), 150L, 10L});
                c.addRow(new Object[] {new File(dir, "camera/old.png").getPath(), 100L, 10L});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT});
            c.addRow(new Object[] {new File(dir, "movies/clip.mp4").getPath(), 200L, 5000, 99L, 640, 360});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private static void png(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<MediaDir> scan(String type) {
        final List<Object> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(msg.obj);
            }
        };
        new MediaScanTask(type, handler).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        return (List<MediaDir>) got.get(0);
    }

    private static List<String> names(List<MediaModel> media) {
        List<String> names = new ArrayList<>();
        for (MediaModel m : media) {
            names.add(new File(m.getPath()).getName());
        }
        return names;
    }

    @Test
    public void groupsExistingMediaByFolderNewestFirst() throws Exception {
        dir = RuntimeEnvironment.getApplication().getCacheDir();
        png(new File(dir, "camera/new.png"));
        png(new File(dir, "camera/old.png"));
        new File(dir, "camera/broken.png").createNewFile();
        new File(dir, "movies").mkdirs();
        new File(dir, "movies/clip.mp4").createNewFile();
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");

        List<MediaDir> albums = scan("all");
        assertEquals(3, albums.size());
        assertEquals("所有照片和视频", albums.get(0).getName());
        assertEquals(List.of("new.png", "clip.mp4", "old.png"), names(albums.get(0).getMediaList()));
        MediaDir camera = albums.get(albums.get(1).getName().equals("camera") ? 1 : 2);
        assertEquals(List.of("new.png", "old.png"), names(camera.getMediaList()));
        VideoModel clip = (VideoModel) albums.get(0).getMediaList().get(1);
        assertEquals(5000, clip.getDuration());
        assertEquals(640, clip.getWidth());

        List<MediaDir> images = scan("Image");
        assertEquals(2, images.size());
        assertTrue(names(images.get(0).getMediaList()).equals(List.of("new.png", "old.png")));
    }
}
