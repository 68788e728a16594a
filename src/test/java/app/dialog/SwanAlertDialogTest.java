package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.baike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.storage.prefs.PrefStore2;

/** The swan dialog family over an Activity: texts, buttons, the hover sheet, the time picker, the night cover. */
@RunWith(RobolectricTestRunner.class)
public class SwanAlertDialogTest {
    private final List<Integer> taps = new ArrayList<>();
    private final DialogInterface.OnClickListener record = (dialog, which) -> taps.add(which);

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void alertShowsItsTextsAndReportsTheButtonTapped() {
        SwanAlertDialog dialog = new SwanAlertDialog.Builder(activity())
                .setTitle("提示")
                .setMessage("确定删除这条记录吗？")
                .setPositiveButton("删除", record)
                .setNegativeButton("取消", record)
                .create();

        assertTrue(dialog.isShowing());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("确定删除这条记录吗？", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.neutral_button).getVisibility());

        dialog.findViewById(R.id.positive_button).performClick();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), taps);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hoverDialogRemembersTheNotAgainChoiceOnRefusal() {
        AuthHoverDialog.Builder builder = new AuthHoverDialog.Builder(activity());
        builder.setPositiveButton(record).setNegativeButton(record);
        SwanAlertDialog dialog = builder.create();
        shadowOf(Looper.getMainLooper()).idle();

        builder.notTipCheckBox.setChecked(true);
        assertEquals("已选择不再提示", builder.notTipCheckBox.getText().toString());
        builder.negativeButton.performClick();

        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE), taps);
        assertTrue(PrefStore2.getInstance().getBoolean(AuthHoverDialog.DRAW_OVERLAYS_DENY_KEY, false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timePickerKeepsTheTimeWithinItsStartAndEnd() {
        Calendar start = Calendar.getInstance();
        start.set(2026, 0, 1, 9, 30);
        Calendar end = Calendar.getInstance();
        end.set(2026, 0, 1, 18, 0);
        Calendar initial = Calendar.getInstance();
        initial.set(2026, 0, 1, 7, 10);

        TimePickerDialog.TimePickerBuilder builder = new TimePickerDialog.TimePickerBuilder(activity());
        builder.setStartDate(start.getTime()).setEndDate(end.getTime()).setInitialTime(initial.getTime());
        TimePickerDialog dialog = (TimePickerDialog) builder.show2();

        assertTrue(dialog.isShowing());
        assertEquals(9, dialog.getHour());
        assertEquals(30, dialog.getMinute());
    }

    @Test
    @Config(qualifiers = "night")
    public void nightModeCoversTheDialog() {
        SwanAlertDialog.Builder builder = new SwanAlertDialog.Builder(activity())
                .setMessage("夜间")
                .setOnCreatedListener(new app.ui.nightcover.NightCoverController());
        SwanAlertDialog dialog = builder.create();
        shadowOf(Looper.getMainLooper()).idle();

        app.ui.nightcover.NightCoverController controller =
                (app.ui.nightcover.NightCoverController) builder.controller.onCreatedListener;
        assertTrue(controller.cover != null && controller.cover.getParent() != null);
        assertTrue(dialog.isShowing());
    }
}
