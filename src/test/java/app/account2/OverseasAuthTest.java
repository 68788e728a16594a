package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.eureka.page.album.AlbumFragment;
import com.baidu.eureka.page.authentication.AuthOverseasViewModel;
import com.baidu.eureka.page.authentication.AuthSubmitData;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.kc.network.HttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import app.account3.AccountManager;
import app.account3.SapiInitializer;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import server.StandInServer;

/**
 * The overseas certification form (Hong Kong, area 12): names, an ID number of the region's
 * pattern and the three proof pictures uploaded to the stand-in server go on to the certificate
 * form with the ID encrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class OverseasAuthTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        server = StandInServer.start();
        AppGlobals.sessionToken = server.baseUrl();
        HttpHelper.init(app, true, o -> { }, false);
        SapiInitializer.initSdk("example.com", "kc", "baike", "android", "", "", 1);
        StandInLogin.signIn("hk-user");
    }

    @After
    public void tearDown() {
        AccountManager.getInstance().logout();
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The form as the region page opens it. */
    private OverseasAuthFragment open(int area) {
        Bundle bundle = new Bundle();
        bundle.putInt("area", area);
        Intent intent = new Intent(app, ContainerActivity.class);
        intent.putExtra("fragment", OverseasAuthFragment.class.getCanonicalName());
        intent.putExtra("bundle", bundle);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (OverseasAuthFragment) activity.hostRef.get();
    }

    /** Picks a picture for the slot as the album hands it back. */
    private void pick(OverseasAuthFragment form, AuthOverseasViewModel.CertificateItem item, int width)
            throws IOException {
        File picture = new File(app.getCacheDir(), "proof" + width + ".png");
        ImageIO.write(new BufferedImage(width, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
        new OverseasAuthFragment.PictureActionListener(form).onPickPicture(item);
        Intent album = shadowOf(form.getActivity()).getNextStartedActivity();
        assertEquals(AlbumFragment.class.getCanonicalName(), album.getStringExtra("fragment"));
        Intent result = new Intent().putExtra("result_imgs", new String[] {picture.getPath()});
        form.onActivityResult(form.requestCode, Activity.RESULT_OK, result);
    }

    @Test
    public void namesIdAndUploadedProofGoOnToTheCertificateForm() throws Exception {
        OverseasAuthFragment form = open(12);
        assertEquals(3, form.viewModel.items.size());
        form.headerBinding.thirdInput.setText("陈");
        form.headerBinding.secondInput.setText("大文");
        form.headerBinding.firstInput.setText("1234567");
        for (int i = 0; i < 3; i++) {
            pick(form, form.viewModel.items.get(i), 80 + i);
        }
        settle();
        assertTrue(form.binding.textView.isEnabled());

        form.binding.textView.performClick();
        assertEquals("请输入合法的证件号码", ShadowToast.getTextOfLatestToast());
        form.headerBinding.firstInput.setText("A123456");
        form.binding.textView.performClick();

        Intent next = shadowOf(form.getActivity()).getNextStartedActivity();
        assertEquals(AuthActionHandler.class.getCanonicalName(), next.getStringExtra("fragment"));
        Bundle bundle = next.getBundleExtra("bundle");
        assertEquals(12, bundle.getInt("area"));
        AuthSubmitData.AuthIdentityMaterials materials =
                (AuthSubmitData.AuthIdentityMaterials) bundle.getSerializable("identityMaterials");
        assertEquals("陈", materials.lastName);
        assertEquals("大文", materials.firstName);
        assertNotNull(materials.cardCode);
        assertNotEquals("A123456", materials.cardCode);
        assertEquals(80, materials.frontPic.width);
        assertEquals(81, materials.backPic.width);
        assertEquals(82, materials.handheldPic.width);
        assertEquals(3, server.data().object("pictures").size());
    }

    @Test
    public void thePassportTakesTwoProofsAndASubmitWaitsForThemAll() throws Exception {
        OverseasAuthFragment form = open(15);
        assertEquals(2, form.viewModel.items.size());
        form.headerBinding.thirdInput.setText("Lee");
        form.headerBinding.secondInput.setText("Ann");
        form.headerBinding.firstInput.setText("E1234567");
        pick(form, form.viewModel.items.get(0), 90);
        settle();
        assertFalse(form.binding.textView.isEnabled());
        form.binding.textView.performClick();
        assertEquals("请上传全部有效身份证明", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form.getActivity()).getNextStartedActivity());
    }
}
