package com.baidu.poly.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.wallet.paychannel.AliPayChannelAuth;
import com.baidu.poly.widget.sign.ApplySignView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.cashier.pay.http2.sign.SignRequester;
import app.globals.AppGlobals;
import app.pay.PayManager;
import cashier.sdk.core.R;

/** The sign-ability screen opened through PayManager over the billing stand-in: nothing gets signed. */
@RunWith(RobolectricTestRunner.class)
public class PolyApplySignActivityTest {
    private Activity host;
    private String result;

    @Before
    public void setUp() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        SignRequester.getInstance().setRoundTripMillis(100);
    }

    private PolyApplySignActivity open(String payChannel) {
        Bundle order = new Bundle();
        order.putString("orderId", "o-1");
        if (payChannel != null) {
            order.putString("payChannel", payChannel);
        }
        PayManager.getInstance().signAbility(host, new PolyParam(order), new AliPayChannelAuth(),
                (r, code, msg) -> result = r + "/" + code);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PolyApplySignActivity page = Robolectric.buildActivity(PolyApplySignActivity.class, intent).setup().get();
        idle(100);
        return page;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(app.pay.core.R.id.poly_sdk_toast_msg_tv)).getText().toString();
    }

    @Test
    public void appliedAgreementIsNotSignedAndClosingEndsInResultOne() {
        PolyApplySignActivity page = open("BAIDU-QUICKPAY");
        ApplySignView prompt = page.findViewById(R.id.poly_apply_sign_view);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals("开通免密支付", ((TextView) prompt.getChildAt(1)).getText().toString());

        prompt.getProgressBtn().performClick();
        assertFalse(prompt.getProgressBtn().isEnabled());
        idle(100);
        assertEquals("开通失败,请重试", toastText());
        assertTrue(prompt.getProgressBtn().isEnabled());
        assertNull(result);

        prompt.getCloseView().performClick();
        assertEquals("1/1000", result);
        assertTrue(page.isFinishing());
    }

    @Test
    public void unansweredApplyTimesOutAfterFiveSecondsAndTheLateAnswerIsIgnored() {
        PolyApplySignActivity page = open("BAIDU-QUICKPAY");
        SignRequester.getInstance().setRoundTripMillis(6000);
        ((ApplySignView) page.findViewById(R.id.poly_apply_sign_view)).getProgressBtn().performClick();
        idle(4900);
        assertNull(result);
        idle(200);
        assertEquals("1/1001", result);
        assertEquals("网络不给力，请稍后查看结果", toastText());
        idle(1000);
        assertEquals("1/1001", result);
    }

    @Test
    public void orderWithoutPayChannelGetsNoSignInfoAndEndsAtOnce() {
        PolyApplySignActivity page = open(null);
        assertEquals("1/1000", result);
        assertTrue(page.isFinishing());
    }

    @Test
    public void alipayAgreementNeedsTheAlipayApp() {
        PolyApplySignActivity page = open("BAIDU-ALIPAY-WISE");
        ((ApplySignView) page.findViewById(R.id.poly_apply_sign_view)).getProgressBtn().performClick();
        assertEquals("未安装支付宝", toastText());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(result);
    }
}
