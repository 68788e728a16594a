package swan.api.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.core.base.PageScript;
import app.core.base.WebViewManager;
import app.runtime.SwanAppController;
import app.swan.init.SwanInit;

/** A page's _naCanvas calls put a canvas on the page, draw on it and read its pixels back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasApi2Test {
    private PageScript script;
    private String page;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwanInit.Companion.initContext(activity.getApplication());
        SwanInit.Companion.openScheme("baikeapp://swan/canvasapp/pages/index");
        WebViewManager manager = new WebViewManager(activity);
        activity.setContentView(manager.getRootView());
        script = new PageScript(manager);
        page = manager.getWebViewId();
        script.call("_naCanvas", "insert", canvas("\"position\":{\"left\":0,\"top\":0,\"width\":40,\"height\":40},"
                + "\"cb\":\"onInsert\""));
        assertEquals("0", script.callback("onInsert").getString("status"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private String canvas(String rest) {
        return "{\"slaveId\":\"" + page + "\",\"canvasId\":\"c1\"," + rest + "}";
    }

    /** RGBA bytes of the canvas rectangle at x, y (dp) of the size given. */
    private byte[] pixels(int x, int y, int w, int h, String cb) throws Exception {
        script.call("_naCanvas", "getImageData", canvas("\"x\":" + x + ",\"y\":" + y + ",\"width\":" + w
                + ",\"height\":" + h + ",\"cb\":\"" + cb + "\""));
        return Base64.decode(script.callback(cb).getJSONObject("data").getString("data"), Base64.DEFAULT);
    }

    @Test
    public void pagePutsPixelsDrawsAndReadsThemBack() throws Exception {
        byte[] red = {(byte) 255, 0, 0, (byte) 255, (byte) 255, 0, 0, (byte) 255,
                (byte) 255, 0, 0, (byte) 255, (byte) 255, 0, 0, (byte) 255};
        script.call("_naCanvas", "putImageData", canvas("\"x\":1,\"y\":1,\"width\":2,\"height\":2,"
                + "\"data\":\"" + Base64.encodeToString(red, Base64.NO_WRAP) + "\",\"cb\":\"onPut\""));
        assertEquals("0", script.callback("onPut").getString("status"));
        shadowOf(Looper.getMainLooper()).idle();
        byte[] read = pixels(1, 1, 1, 1, "onRead");
        assertEquals((byte) 255, read[0]);
        assertEquals((byte) 255, read[3]);

        script.call("_naCanvas", "drawCanvas", canvas("\"actions\":["
                + "{\"method\":\"setStrokeStyle\",\"data\":[\"normal\",[0,0,255,255]]},"
                + "{\"method\":\"setLineWidth\",\"data\":[4]},"
                + "{\"method\":\"font\",\"data\":[\"bold 30px\"]},"
                + "{\"method\":\"strokeText\",\"data\":[\"W\",2,30]}],\"cb\":\"onDraw\""));
        JSONObject drawn = script.callback("onDraw");
        assertEquals("draw completed", drawn.getString("message"));
        shadowOf(Looper.getMainLooper()).idle();
        byte[] all = pixels(0, 0, 40, 40, "onAll");
        boolean blue = false;
        for (int i = 0; i < all.length; i += 4) {
            blue |= all[i + 2] == (byte) 255 && all[i + 3] != 0 && all[i] == 0;
        }
        assertTrue("the stroked text shows", blue);
        assertEquals(0, all[4 * (40 + 1) + 3]);
    }

    @Test
    public void canvasIsSavedAsAPictureOfTheApp() throws Exception {
        script.call("_naCanvas", "toTempFilePath", canvas("\"cb\":\"onSave\""));
        JSONObject saved = script.callback("onSave");
        assertEquals("0", saved.getString("status"));
        String path = saved.getJSONObject("data").getString("tempFilePath");
        assertTrue(path, path.startsWith("bdfile://tmp/") && path.endsWith(".png"));
        assertEquals("0", script.callJson("_naFileSystem", "accessSync", "{\"path\":\"" + path + "\"}").getString("status"));
    }

    @Test
    public void wrongCallsAreAnsweredWithTheirCodes() throws Exception {
        assertEquals("202", script.callJson("_naCanvas", "insert",
                "{\"slaveId\":\"" + page + "\",\"canvasId\":\"c2\",\"cb\":\"x\"}").getString("status"));
        assertEquals("201", script.callJson("_naCanvas", "update", canvas("\"position\":{}")).getString("status"));

        script.call("_naCanvas", "drawCanvas", "{\"slaveId\":\"" + page + "\",\"canvasId\":\"none\",\"cb\":\"onNone\"}");
        assertEquals("1001", script.callback("onNone").getString("status"));

        script.call("_naCanvas", "putImageData", canvas("\"width\":2,\"height\":2,\"data\":\"AAAA\",\"cb\":\"onBad\""));
        JSONObject bad = script.callback("onBad");
        assertEquals("2001", bad.getString("status"));
        assertEquals("data length invalid", bad.getString("message"));

        script.call("_naCanvas", "remove", canvas("\"cb\":\"onRemove\""));
        assertEquals("0", script.callback("onRemove").getString("status"));
        script.call("_naCanvas", "remove", canvas("\"cb\":\"onRemoveAgain\""));
        assertEquals("1001", script.callback("onRemoveAgain").getString("status"));
    }

    @Test
    public void textIsMeasuredInDp() throws Exception {
        int narrow = script.callJson("_naCanvas", "measureTextSync", "{\"text\":\"i\",\"fontSize\":20}")
                .getJSONObject("data").getInt("width");
        int wide = script.callJson("_naCanvas", "measureTextSync", "{\"text\":\"WWWW\",\"fontSize\":20}")
                .getJSONObject("data").getInt("width");
        assertTrue(narrow + " < " + wide, narrow > 0 && narrow < wide);
    }
}
