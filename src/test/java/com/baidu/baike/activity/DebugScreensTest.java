package com.baidu.baike.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.baike.R;
import com.baidu.baike.activity.scheme.SchemeActivity;
import com.baidu.baike.activity.user.setting.SettingActivity;
import com.baidu.baike.activity.user.setting.debug.DebugActivity;
import com.baidu.baike.activity.user.setting.debug.DebugChangeHostActivity;
import com.baidu.baike.activity.user.setting.debug.DebugSchemeActivity;
import com.baidu.kc.conf.AppPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sp.SpHelper;
import net.testing.NetServer;

/**
 * The debug screens behind Settings: the host page keeps the chosen host (DEBUG_HOST, which the
 * HTTP client of a debuggable build takes at its next start), refusing one that is not http; the
 * scheme page opens a typed baidubaike:// link.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {

    @BeforeClass
    public static void server() {
        NetServer.baseUrl();
    }

    @Before
    public void setUp() {
        AppStart.freshStore();
        AppStart.acceptAgreement();
    }

    @After
    public void tearDown() {
        AppStart.closeStore();
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static DebugActivity debugMenu() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        return open(settings, R.id.text_debug, DebugActivity.class);
    }

    @Test
    public void changeHostKeepsTheChosenHost() {
        DebugChangeHostActivity hosts = open(debugMenu(), R.id.btn_change_host, DebugChangeHostActivity.class);
        TextView current = hosts.findViewById(R.id.current_url);
        assertEquals("当前Host：https://api.wiki.example", current.getText().toString());

        RecyclerView qa = hosts.findViewById(R.id.qa_recycler_view);
        qa.getChildAt(1).performClick();
        assertEquals("http://aloff.api.wiki-test.example", SpHelper.getInstance().getStringForKey(AppPreference.DEBUG_HOST));
        assertEquals("当前Host：http://aloff.api.wiki-test.example", current.getText().toString());

        EditText custom = hosts.findViewById(R.id.custom_input);
        custom.setText("ftp://files.example");
        hosts.findViewById(R.id.custom_ok).performClick();
        assertEquals("http://aloff.api.wiki-test.example", SpHelper.getInstance().getStringForKey(AppPreference.DEBUG_HOST));
        custom.setText("https://api.other.example");
        hosts.findViewById(R.id.custom_ok).performClick();
        assertEquals("https://api.other.example", SpHelper.getInstance().getStringForKey(AppPreference.DEBUG_HOST));
    }

    @Test
    public void schemePageOpensATypedLink() {
        DebugSchemeActivity schemes = open(debugMenu(), R.id.btn_scheme_test, DebugSchemeActivity.class);
        EditText field = schemes.findViewById(R.id.edit_text);
        schemes.findViewById(R.id.baidubaikeTv).performClick();
        assertEquals("baidubaike://", field.getText().toString());
        field.append("home/user");
        schemes.findViewById(R.id.button).performClick();

        Intent link = shadowOf(schemes.getApplication()).getNextStartedActivity();
        assertEquals("baidubaike://home/user", link.getDataString());
        assertTrue(schemes.getPackageManager().resolveActivity(link, 0).activityInfo.name.equals(SchemeActivity.class.getName()));
    }
}
