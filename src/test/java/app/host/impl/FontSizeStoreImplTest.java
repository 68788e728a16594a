package app.host.impl;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.display.font.FontSizeConfig;
import app.game.factory.SwanServiceLocator;

/** The host's font size store, as the locator hands it out. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeStoreImplTest {

    @Test
    public void savedLevelAndScaleAreLoadedBack() {
        Context context = RuntimeEnvironment.getApplication();
        FontSizeConfig saved = new FontSizeConfig();
        saved.setFontSizeLevel(3);
        saved.setFontSizeScale(120);
        SwanServiceLocator.getPluginLoader().bindPlugin(context, saved);

        FontSizeConfig loaded = SwanServiceLocator.getPluginLoader().loadPlugin(context);

        assertEquals(3, loaded.getFontSizeLevel());
        assertEquals(120, loaded.getFontSizeScale());
    }
}
