package app.subscribe.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.baike.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.SwanAlertDialog;
import app.runtime.LaunchParams;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;

/** The subscribe sheet lists the app's messages, all picked, and confirms the ones left picked. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeMsgDialogTest {

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    @Test
    public void untickedMessagesAreLeftOutOfTheConfirmation() {
        Bundle launch = new Bundle();
        launch.putString(LaunchParams.M_APP_ID, "sub1");
        launch.putString(LaunchParams.M_APP_TITLE, "百科小程序");
        SwanAppController.getRuntime().restoreState(launch, SwanAppRuntime.UPDATE_TAG_ON_CREATE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SubscribeItem reply = new SubscribeItem("reply", "评论回复提醒");
        SubscribeItem audit = new SubscribeItem("audit", "词条审核结果");
        List<Object> confirmed = new ArrayList<>();

        SwanAlertDialog dialog = SubscribeMsgDialog.showSubscribeMsgDialog(activity, SwanApp.get(), "订阅以下消息",
                List.of(reply, audit), (d, which, items) -> {
                    confirmed.add(which);
                    confirmed.addAll(items);
                    return which == DialogInterface.BUTTON_POSITIVE;
                }, null);
        dialog.show();

        assertEquals("百科小程序", ((TextView) dialog.findViewById(R.id.swan_app_name)).getText().toString());
        assertEquals("订阅以下消息", ((TextView) dialog.findViewById(R.id.tips)).getText().toString());
        LinearLayout rows = dialog.findViewById(R.id.template_title_layout);
        assertEquals(2, rows.getChildCount());
        assertEquals("词条审核结果", ((TextView) rows.getChildAt(1)).getText().toString());

        // Unticking the first row leaves it out; a refusal does not close the sheet.
        rows.getChildAt(0).performClick();
        dialog.findViewById(R.id.auth_negative_button).performClick();
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, audit), confirmed);
        assertTrue(dialog.isShowing());

        confirmed.clear();
        dialog.findViewById(R.id.auth_positive_button).performClick();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, audit), confirmed);
        assertFalse(dialog.isShowing());
    }
}
