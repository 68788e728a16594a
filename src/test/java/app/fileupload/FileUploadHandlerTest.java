package app.fileupload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.baidu.baike.activity.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.game.factory.SwanServiceLocator;
import app.page.fragment.SwanAppLightFrameWebFragment;
import app.runtime.SwanAppController;
import app.util.FileUtils;
import net.testing.NetServer;

/**
 * A file input of a page of the app the openswan link opened asks for the camera and storage, then
 * opens a chooser of the gallery and the camera; the picked files go back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUploadHandlerTest {
    private static final String[] CAMERA_AND_STORAGE = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final List<Uri[]> picked = new ArrayList<>();
    private final ValueCallback<Uri[]> callback = picked::add;
    private ActivityController<? extends Activity> container;
    private Activity activity;
    private WebView page;

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @Before
    public void setUp() throws Exception {
        AppStart.freshStore();
        AppStart.acceptAgreement();
        container = AppStart.openApp("baikeapp://swan/sapp_shiwu/pages/index/index?from=scheme");
        activity = container.get();
        // what the launch started is not the page's
        shadowOf(activity).clearNextStartedActivities();
        page = ((SwanAppLightFrameWebFragment) SwanAppController.getInstance().getShownPage()).mWebView;
    }

    @After
    public void tearDown() {
        container.pause().stop().destroy();
        SwanAppController.getRuntime().clear();
        AppStart.closeStore();
    }

    /** The system's question was for camera and storage; its answer goes to the container, as the system gives it. */
    private void answer(int result) {
        assertArrayEquals(CAMERA_AND_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(7202, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(CAMERA_AND_STORAGE);
        } else {
            shadowOf(activity.getApplication()).denyPermissions(CAMERA_AND_STORAGE);
        }
        int[] results = new int[CAMERA_AND_STORAGE.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(7202, CAMERA_AND_STORAGE, results);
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
        return shadowOf(page).getWebChromeClient().onShowFileChooser(page, callback, params);
    }

    @Test
    public void imagesComeFromTheGalleryOrTheCameraOnceTheUserAllows() {
        assertTrue(choose(0, "image/png"));
        assertTrue(picked.isEmpty());
        answer(PackageManager.PERMISSION_GRANTED);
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
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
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
        shadowOf(activity.getApplication()).grantPermissions(CAMERA_AND_STORAGE);
        choose(1, "text/plain", "application/pdf");
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertTrue(gallery.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertArrayEquals(new String[]{"text/plain", "application/pdf"}, gallery.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));

        Uri a = Uri.parse("content://docs/a");
        Uri b = Uri.parse("content://docs/b");
        ClipData clip = ClipData.newRawUri("files", a);
        clip.addItem(new ClipData.Item(b));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, result);
        assertArrayEquals(new Uri[]{a, b}, picked.get(0));

        choose(0, "audio/*");
        chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(picked.get(1));
    }

    @Test
    public void aRefusedPermissionAnswersNullAndNothingStarts() {
        assertTrue(choose(0, "video/mp4"));
        answer(PackageManager.PERMISSION_DENIED);
        assertNull(picked.get(0));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
