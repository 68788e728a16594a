package com.baidu.baike.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.index.model.HistoryTodayItem;
import com.baidu.baike.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import server.StandInServer;

/**
 * The oldest version's "today in history": opened on a day (epoch milliseconds, as the old home's
 * card and the more tab hand it), it lists that day's events from the server's
 * /client/historytoday; the header's date picker loads another day. The G1 hosts reach the
 * stand-in server through the JVM's HTTP proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTodayTest {
    private StandInServer server;

    @Before
    public void serve() {
        server = Screens.serveOldestClient();
    }

    @After
    public void stop() {
        Screens.stopOldestClient(server);
    }

    private static String title(ListView list, int row) {
        return ((HistoryTodayItem) list.getAdapter().getItem(row)).title;
    }

    @Test
    public void listsTheDayAndAnotherPicked() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.MONTH, Calendar.JANUARY);
        day.set(Calendar.DAY_OF_MONTH, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryTodayActivity.class)
                .putExtra("history_today_date", String.valueOf(day.getTimeInMillis()));
        HistoryTodayActivity screen = Robolectric.buildActivity(HistoryTodayActivity.class, intent).setup().get();
        TextView date = screen.findViewById(R.id.history_tab_date_textview);
        assertEquals("1月1日", date.getText().toString());
        ListView list = screen.findViewById(R.id.history_today_listView);
        Screens.await(() -> list.getAdapter().getCount() == 3);
        assertEquals("中华民国成立", title(list, 1));
        assertEquals("1912", ((HistoryTodayItem) list.getAdapter().getItem(1)).year);

        screen.findViewById(R.id.history_tab_date_imageview).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), Calendar.MAY, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5月12日", date.getText().toString());
        Screens.await(() -> list.getAdapter().getCount() == 3 && "南丁格尔出生".equals(title(list, 1)));
    }
}
