package app.scancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import app.game.factory.SwanServiceLocator;
import swan.framework.component.SwanAppComponent;

/** The registry's scan-code action starts the scanner from a mini-app's page and hands back what it read. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeRuntimeTest {

    /** A host page as the mini-app framework gives one: an activity with its result dispatcher. */
    public static class PageActivity extends Activity implements SwanAppComponent {
        final ActivityResultDispatcher dispatcher = new ActivityResultDispatcher(this, 7);

        @Override
        public ActivityResultDispatcher getResultDispatcher() {
            return dispatcher;
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            dispatcher.dispatch(requestCode, resultCode, data);
        }
    }

    @Test
    public void theScannerStartsForAResultAndItsReadingReachesTheRequest() {
        PageActivity page = Robolectric.buildActivity(PageActivity.class).setup().get();
        List<String> read = new ArrayList<>();
        SwanServiceLocator.getActionHandler().performAction(page,
                (content, format, charset) -> read.add(content + "|" + format + "|" + charset));

        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intents.Scan.ACTION, started.intent.getAction());
        assertEquals(7, started.requestCode);
        assertTrue(started.intent.getStringExtra(Intents.Scan.FORMATS).contains("QR_CODE"));

        Intent result = new Intent().putExtra(Intents.Scan.RESULT, "https://baike.example/item/1")
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals("https://baike.example/item/1|QR_CODE|" + Charset.defaultCharset().name(), read.get(0));

        // the listener was used up: a second result of that code reaches nobody
        assertTrue(page.getResultDispatcher().dispatch(7, Activity.RESULT_OK, result));
        assertEquals(1, read.size());
    }

    @Test
    public void aContextThatIsNoMiniAppPageStartsNothing() {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        SwanServiceLocator.getActionHandler().performAction(plain, (content, format, charset) -> {
            throw new AssertionError("no result expected");
        });
        assertNull(shadowOf(plain).getNextStartedActivityForResult());
    }
}
