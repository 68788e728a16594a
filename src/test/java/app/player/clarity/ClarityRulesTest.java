package app.player.clarity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baidu.kc.library.bellenex.model.KsPlayerSettingsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.player.model.PlayerInfo;

/** Clarity ids, their names and selection, and the speed list the settings panel shows. */
@RunWith(RobolectricTestRunner.class)
public class ClarityRulesTest {

    @Test
    public void clarityModesAreReversedNamedAndMarked() {
        Context ctx = RuntimeEnvironment.getApplication();
        ClarityHelper.clarityNames = null;
        List<KsPlayerSettingsModel.BelleNexClarityMode> modes =
                ClarityHelper.buildClarityModes(ctx, Arrays.asList(1, 3, 9), 3);
        assertEquals(3, modes.size());
        assertEquals(9, modes.get(0).value);
        assertNull(modes.get(0).title);
        assertEquals("高清", modes.get(1).title);
        assertTrue(modes.get(1).selected);
        assertFalse(modes.get(2).selected);
        assertNull(ClarityHelper.buildClarityModes(ctx, null, 1));

        PlayerInfo info = new PlayerInfo(VideoViewFactory.TYPE_VIDEO, "file:///v.mp4");
        info.settings.clarityModes = modes;
        ClarityHelper.markSelectedClarity(info, 1);
        assertTrue(modes.get(2).selected);
        assertFalse(modes.get(1).selected);

        // Unknown and negative ids fall back to the generic label.
        assertEquals("清晰度", ClarityHelper.getClarityLabel(ctx, 9));
        assertEquals("清晰度", ClarityHelper.getClarityLabel(ctx, -1));
        assertEquals("4K", ClarityHelper.getClarityLabel(ctx, ClarityHelper.CLARITY_4K));
    }

    @Test
    public void speedModesStartAtNormalAndMarkOnlyAKnownSpeed() {
        List<KsPlayerSettingsModel.KsPlayerSpeedMode> modes = SpeedModes.createSpeedModes();
        assertEquals(Arrays.asList(75, 100, 125, 150, 200), Arrays.asList(
                modes.get(0).value, modes.get(1).value, modes.get(2).value, modes.get(3).value, modes.get(4).value));
        assertTrue(modes.get(1).selected);
        SpeedModes.markSelected(modes, 150);
        assertTrue(modes.get(3).selected);
        assertFalse(modes.get(1).selected);
        SpeedModes.markSelected(modes, 110);
        for (KsPlayerSettingsModel.KsPlayerSpeedMode mode : modes) {
            assertFalse(mode.selected);
        }
    }
}
