package game.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game-ad alert shows its title, message and the buttons that were set (in landscape too, below
 * a long message); a tapped button dismisses it and reports which one.
 */
@RunWith(RobolectricTestRunner.class)
public class AdAlertDialogTest {
    @Test
    public void aTappedButtonDismissesTheAlertAndSaysWhichItWas() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> taps = new ArrayList<>();
        DialogInterface.OnClickListener listener = (dialog, which) -> taps.add(which);
        AdAlertDialog.Builder builder = new AdAlertDialog.Builder(activity)
                .setTitle("下载提示")
                .setMessage("是否下载该应用？")
                .setPositiveButton("下载", listener)
                .setNegativeButton("取消", listener);
        AdAlertDialog dialog = builder.show();

        assertTrue(dialog.isShowing());
        assertTrue(builder.isPositiveButtonVisible());
        assertTrue(builder.isNegativeButtonVisible());
        assertFalse(builder.isNeutralButtonVisible());
        View positive = dialog.findViewById(app.game.ad.AdResources.Id.positive_button);
        positive.performClick();

        assertFalse(dialog.isShowing());
        assertEquals(1, taps.size());
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) taps.get(0));
    }

    @Test
    @Config(qualifiers = "land")
    public void aLongMessageLeavesTheButtonsOnTheLandscapeScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdAlertDialog dialog = new AdAlertDialog.Builder(activity)
                .setTitle("下载提示")
                .setMessage("是否下载该应用？\n".repeat(40))
                .setPositiveButton("下载", null)
                .show();
        shadowOf(Looper.getMainLooper()).idle();

        View positive = dialog.findViewById(app.game.ad.AdResources.Id.positive_button);
        int[] at = new int[2];
        positive.getLocationOnScreen(at);
        // the whole button is on the screen, not squeezed under its bottom edge
        assertTrue(positive.getHeight() > 0);
        assertTrue(at[1] + positive.getHeight() <= activity.getResources().getDisplayMetrics().heightPixels);
    }
}
