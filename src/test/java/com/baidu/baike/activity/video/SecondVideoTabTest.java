package com.baidu.baike.activity.video;

import static com.baidu.baike.testing.Screens.await;
import static com.baidu.baike.testing.Screens.serveOlderApiSignedIn;
import static com.baidu.baike.testing.Screens.signOutAndStop;
import static com.baidu.baike.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.baidu.baike.R;
import com.baidu.baike.activity.user.video.MyVideoDetailActivity;
import com.baidu.baike.activity.video.material.ShowMaterialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The old video tab (SecondVideoFragment) over the stand-in server, signed in. */
@RunWith(RobolectricTestRunner.class)
public class SecondVideoTabTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = serveOlderApiSignedIn();
    }

    @After
    public void stopServer() {
        signOutAndStop(server);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theTabListsTheVideosAndItsMakeButtonOpensTheMaterialScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SecondVideoFragment()).commitNow();
        View root = host.getWindow().getDecorView();

        await(() -> withText(root, "故宫的雪") != null);
        assertNotNull(withText(root, "大熊猫"));
        assertNotNull(withText(root, "1'15\""));
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_switcher).getVisibility());

        ((View) withText(root, "故宫的雪").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = next();
        assertEquals(MyVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(601, detail.getLongExtra("id", 0));

        root.findViewById(R.id.btn_make_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent material = next();
        assertEquals(ShowMaterialActivity.class.getName(), material.getComponent().getClassName());
        assertEquals(1, material.getIntExtra(ShowMaterialActivity.EXTRA_NUM, 0));
    }
}
