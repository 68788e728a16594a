package app.fileupload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.base.WebViewManager;
import app.frame.ShownFrame;
import app.game.factory.SwanServiceLocator;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;
import app.util.FileUtils;

/** A mini-app page's file input opens a chooser of the gallery and the camera; the picked files go back to the page. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadHandlerTest {
    private final ShownFrame frame = new ShownFrame();
    private final List<Uri[]> picked = new ArrayList<>();
    private final ValueCallback<Uri[]> callback = picked::add;
    private Activity activity;
    private WebViewManager page;

    @Before
    public void setUp() {
        SwanInit.Companion.initContext(RuntimeEnvironment.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/upload/pages/index");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwanAppController.getInstance().addEventListener(frame);
        SwanAppController.getInstance().attachActivity(activity);
        page = new WebViewManager(activity);
    }

    @After
    public void tearDown() {
        SwanAppController.getInstance().removeCallback(frame);
        SwanAppController.getRuntime().clear();
    }

    private boolean choose(int mode, String... acceptTypes) {
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return mode; }
            @Override public String[] getAcceptTypes() { return acceptTypes; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        return shadowOf(page.getWebView()).getWebChromeClient().onShowFileChooser(page.getWebView(), callback, params);
    }

    @Test
    public void imagesComeFromTheGalleryOrTheCameraOnceThePermissionsAreGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(choose(0, "image/png"));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.baidu.baike.fileprovider", output.getAuthority());
        assertOpens(output);

        Uri photo = Uri.parse("content://media/external/images/media/7");
        frame.getResultDispatcher().dispatch(1, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked.get(0));
    }

    /** The camera's output, and a file under the mini-app host's authority, open through the resolver. */
    private static void assertOpens(Uri uri) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try {
            try (OutputStream out = resolver.openOutputStream(uri)) {
                out.write(7);
            }
            try (InputStream in = resolver.openInputStream(uri)) {
                assertEquals(7, in.read());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aFileUnderTheHostsAuthorityOpensThroughTheProvider() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(FileUtils.getAppFolder("upload"), "shared.txt");
        assertOpens(FileProvider.getUriForFile(context, SwanServiceLocator.getNameProvider().getName(context), file));
    }

    @Test
    public void severalFilesOfAnyKindComeBackAndACancelAnswersNull() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        choose(1, "text/plain", "application/pdf");
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertTrue(gallery.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertArrayEquals(new String[]{"text/plain", "application/pdf"}, gallery.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));

        Uri a = Uri.parse("content://docs/a");
        Uri b = Uri.parse("content://docs/b");
        ClipData clip = ClipData.newRawUri("files", a);
        clip.addItem(new ClipData.Item(b));
        Intent result = new Intent();
        result.setClipData(clip);
        frame.getResultDispatcher().dispatch(1, Activity.RESULT_OK, result);
        assertArrayEquals(new Uri[]{a, b}, picked.get(0));

        choose(0, "audio/*");
        shadowOf(activity).getNextStartedActivityForResult();
        frame.getResultDispatcher().dispatch(1, Activity.RESULT_CANCELED, null);
        assertNull(picked.get(1));
    }

    @Test
    public void aRefusedPermissionAnswersNullAndNothingStarts() {
        assertTrue(choose(0, "video/mp4"));
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        app.permission.PermissionRequester.onRequestPermissionsResult(7202,
                new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertNull(picked.get(0));
        assertEquals(7202, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
