package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.baidu.baike.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.runtime.SwanApp;
import app.runtime.SwanAppController;

/** Scheme links through the dispatcher: mini-app pages open, dialog APIs answer their callback. */
@RunWith(RobolectricTestRunner.class)
public class SchemeDispatcherTest {
    private final List<String> events = new ArrayList<>();
    private final SchemeCallback callback = new SchemeCallback() {
        @Override
        public String getScheme() {
            return "baikeapp";
        }

        @Override
        public void onEvent(String event, String message) {
            events.add(event + " " + message);
        }
    };

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void swanLinkOpensTheMiniAppAndOtherLinksAreRefused() {
        assertTrue(SchemeDispatcher.openUriString(activity(), "baikeapp://swan/app42/pages/index?from=home"));
        assertEquals("app42", SwanApp.get().getAppId());
        assertEquals("pages/index?from=home", SwanApp.get().getLaunchInfo().getPage());

        assertFalse(SchemeDispatcher.openUriString(activity(), "https://swan/app43"));
        assertFalse(SchemeDispatcher.openUriString(activity(), "baikeapp://nowhere/app43"));
        RouteRequest stranger = new RouteRequest(Uri.parse("baikeapp://swan/app44"), "elsewhere");
        assertFalse(new Navigator().dispatch(activity(), stranger, callback));
        assertEquals(401, stranger.extras.optInt("status"));
        assertEquals("app42", SwanApp.get().getAppId());
    }

    @Test
    public void modalAnswersWhichButtonWasTapped() throws Exception {
        Uri uri = Uri.parse("baikeapp://dialog/showModal?callback=cb1&params="
                + Uri.encode("{\"title\":\"提示\",\"content\":\"要继续吗\",\"confirmText\":\"继续\"}"));
        assertTrue(SchemeRouter.openUriWithCallback(activity(), uri, "inside", callback));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive_button).performClick();

        assertEquals(1, events.size());
        JSONObject answer = new JSONObject(events.get(0).substring("cb1 ".length()));
        assertEquals(0, answer.getInt("status"));
        assertEquals("confirm", answer.getJSONObject("data").getString("type"));
    }

    @Test
    public void actionSheetAnswersTheTappedItemOrTheCancel() throws Exception {
        Uri uri = Uri.parse("baikeapp://dialog/showActionSheet?callback=sheet&params="
                + Uri.encode("{\"itemList\":[\"分享\",\"收藏\",\"举报\"]}"));
        assertTrue(SchemeRouter.openUriWithCallback(activity(), uri, "inside", callback));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup list = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.dialog_custom_content)).getChildAt(0);
        list.getChildAt(1).performClick();
        assertEquals(1, new JSONObject(events.get(0).substring("sheet ".length())).getJSONObject("data").getInt("tapIndex"));

        assertTrue(SchemeRouter.openUriWithCallback(activity(), uri, "inside", callback));
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        assertEquals(201, new JSONObject(events.get(1).substring("sheet ".length())).getInt("status"));
    }

    @Test
    public void datePickerAnswersThePickedDate() throws Exception {
        Uri uri = Uri.parse("baikeapp://dialog/showDatePickerView?callback=date&params="
                + Uri.encode("{\"value\":\"2026-03-05\"}"));
        assertTrue(SchemeRouter.openUriWithCallback(activity(), uri, "inside", callback));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker picker = (DatePicker) ((ViewGroup) dialog.findViewById(R.id.dialog_custom_content)).getChildAt(0);
        picker.updateDate(2026, 3, 9);
        dialog.findViewById(R.id.positive_button).performClick();

        JSONObject answer = new JSONObject(events.get(0).substring("date ".length()));
        assertEquals("2026-04-09", answer.getJSONObject("data").getString("value"));
    }

    @Test
    public void badParamsAndUnknownActionsAreAnsweredWithTheirStatus() throws Exception {
        assertFalse(SchemeRouter.openUriWithCallback(activity(),
                Uri.parse("baikeapp://dialog/showModal?callback=x&params=%7Bnot-json"), "inside", callback));
        assertFalse(SchemeRouter.openUriWithCallback(activity(),
                Uri.parse("baikeapp://dialog/vibrate?callback=x"), "inside", callback));
        assertEquals(202, new JSONObject(events.get(0).substring(2)).getInt("status"));
        assertEquals(301, new JSONObject(events.get(1).substring(2)).getInt("status"));
    }
}
