package pay.sign.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.cashier.pay.http2.sign.SignRequester;
import pay.model.SignResultParser;
import pay.model.SignStatusParser;
import pay.sign.callback.SignInfoCallback;
import pay.sign.callback.SignResultCallback;

/**
 * The remote sign API over the billing stand-in: the channel's sign status and the sign result are
 * parsed from its answers; unsigned unless the test itself sets the agreement signed.
 */
@RunWith(RobolectricTestRunner.class)
public class SignRouterTest {
    private final List<String> answers = new ArrayList<>();

    @After
    public void tearDown() {
        SignRequester.getInstance().setAnswers(false, false);
    }

    private void ask(SignRouter router) {
        router.requestSignInfo("BAIDU-ALIPAY-WISE", new Bundle(), new SignInfoCallback() {
            @Override
            public void onFailure(String msg) {
                answers.add("info failed");
            }

            @Override
            public void onSuccess(SignStatusParser status) {
                answers.add(status.payChannel + ":" + status.signStatus);
            }
        });
        router.requestSignResult("BAIDU-ALIPAY-WISE", new Bundle(), new SignResultCallback() {
            @Override
            public void onFailure(String msg) {
                answers.add("result failed");
            }

            @Override
            public void onSuccess(SignResultParser result) {
                answers.add("code " + result.code);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void signStatusAndResultFollowTheServersAnswer() {
        SignRouter router = new SignRouter();
        ask(router);
        assertEquals(List.of("BAIDU-ALIPAY-WISE:400", "code 1"), answers);

        answers.clear();
        SignRequester.getInstance().setAnswers(false, true);
        ask(router);
        assertEquals(List.of("BAIDU-ALIPAY-WISE:200", "code 0"), answers);
    }
}
