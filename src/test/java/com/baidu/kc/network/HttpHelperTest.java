package com.baidu.kc.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;

import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;
import server.StandInServer;

/**
 * Requests go through HttpHelper, as the presenters send them, to the stand-in server that the
 * app's base-URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private StandInServer server;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppLogger.init(app);
        SpHelper.init(app);
        server = StandInServer.start();
        AppGlobals.sessionToken = server.baseUrl();
        HttpHelper.init(app, true, o -> { }, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedPagesByCursorAndDeleteRemovesTheVideo() {
        VideoFeedV1 first = success(HttpHelper.api().videoFeedV1("", 2, 0));
        assertEquals(2, first.list.size());
        assertEquals(1, first.hasMore);
        VideoFeedV1 second = success(HttpHelper.api().videoFeedV1(first.base, 2, 1));
        assertTrue(second.list.get(0).videoId != first.list.get(1).videoId);

        int deleted = first.list.get(0).videoId;
        assertEquals(1, success(HttpHelper.api().videoDeleteV1(deleted)).ret);
        VideoFeedV1 again = success(HttpHelper.api().videoFeedV1("", 2, 0));
        assertEquals(first.list.get(1).videoId, again.list.get(0).videoId);
    }

    @Test
    public void serverErrorReachesTheCallerWithItsCodeAndMessage() {
        success(HttpHelper.api().videoDeleteV1(201));
        ApiException e = failure(HttpHelper.api().videoDeleteV1(201));
        assertEquals(ErrorCode.INVALID_VIDEO, e.getLocalErrorCode());
        assertEquals(300008, e.getErrorCode());
        assertEquals("无效视频 201", e.getErrorMessage());
    }

    @SuppressWarnings("unchecked")
    private <T> T success(Observable<BaseModel<T>> call) {
        Object answer = run(call);
        assertTrue("failed: " + answer, !(answer instanceof ApiException));
        return (T) answer;
    }

    private <T> ApiException failure(Observable<BaseModel<T>> call) {
        Object answer = run(call);
        assertTrue("succeeded: " + answer, answer instanceof ApiException);
        return (ApiException) answer;
    }

    /** Sends the request and runs the main looper until its answer is delivered there. */
    private <T> Object run(Observable<BaseModel<T>> call) {
        AtomicReference<Object> answer = new AtomicReference<>();
        HttpHelper.request(call, answer::set, answer::set);
        long end = System.currentTimeMillis() + 30_000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no answer", answer.get());
        return answer.get();
    }
}
