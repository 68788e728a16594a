package com.baidu.eureka.page.selsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.mine.adapter.CustomerServiceFragment;
import app.selsarix.home.HelpPopupViewModel;
import com.baidu.baike.R;
import com.baidu.eureka.page.EurekaTest;
import com.baidu.eureka.page.user.mine.CustomerServiceViewModel;

/**
 * The help popup of the creator home: a certified creator reaches customer service and asks for a
 * call back at a chosen hour, through the commands its page binds; an uncertified one is told to
 * certify first.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest extends EurekaTest {

    @Test
    public void aCertifiedCreatorAsksForACallBackAtAChosenHour() {
        new HelpPopupViewModel(host(), "李白", true).getCallCustomService().execute();
        Intent intent = startedIntent();
        assertEquals(CustomerServiceFragment.class.getCanonicalName(), intent.getStringExtra("fragment"));
        assertEquals("李白", intent.getBundleExtra("bundle").getString(CustomerServiceFragment.KEY_USER_NAME));

        CustomerServiceViewModel page = new CustomerServiceViewModel(app);
        AtomicBoolean finished = new AtomicBoolean();
        page.getUiEvents().getFinishEvent().observeForever(v -> finished.set(true));
        page.errorOptions.execute("010-12345678");
        page.phoneOptions.execute();
        assertEquals("请选择方便接电话的时间", page.getUiEvents().getToastEvent().getValue());

        page.statusOptions.execute("14");
        page.phoneOptions.execute();
        await(finished::get);
        JsonObject consult = server.data().list("consults").get(0).getAsJsonObject();
        assertEquals("010-12345678", consult.get("calltel").getAsString());
        assertEquals(14, consult.get("calltime").getAsInt());
    }

    @Test
    public void anUncertifiedCreatorIsToldToCertifyFirst() {
        new HelpPopupViewModel(host(), "李白", false).getCallCustomService().execute();
        assertNull(startedIntent());
        assertEquals(app.getString(R.string.user_auth_first_tip), ShadowToast.getTextOfLatestToast());
    }
}
