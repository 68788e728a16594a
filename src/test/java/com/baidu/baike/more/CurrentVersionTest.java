package com.baidu.baike.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.home.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The oldest version's "current version" screen (over the G1 base: BaseActivity, BaikeActivity,
 * SlidingBackAcitivity) shows the installed version and opens the user agreement, whose back
 * button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentVersionTest {

    @Test
    public void showsVersionAndOpensAgreement() throws Exception {
        CurrentVersionActivity screen = Robolectric.buildActivity(CurrentVersionActivity.class).setup().get();
        String installed = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionName;
        assertEquals(installed, ((TextView) screen.findViewById(R.id.current_version)).getText().toString());

        screen.findViewById(R.id.use_agreement_textview).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());

        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        agreement.findViewById(R.id.bar_back_home).performClick();
        assertTrue(agreement.isFinishing());

        screen.findViewById(R.id.bar_back_home).performClick();
        assertTrue(screen.isFinishing());
    }
}
