package app.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.log.AppLogger;

/** Enum keys read their stored value, else the enum's declared default of the asked type. */
@RunWith(RobolectricTestRunner.class)
public class SpHelperTest {

    enum Pref implements SpHelper.KeyDefault {
        LAUNCH_COUNT(3, Integer.class),
        HOST(null, String.class);

        private final Object value;
        private final Class type;

        Pref(Object value, Class type) {
            this.value = value;
            this.type = type;
        }

        @Override
        public Object getDefaultValue() {
            return value;
        }

        @Override
        public Class getValueType() {
            return type;
        }
    }

    @Test
    public void storedValuesWinOverDefaultsUntilRemoved() {
        AppLogger.init(RuntimeEnvironment.getApplication());
        SpHelper.init(RuntimeEnvironment.getApplication());
        SpHelper sp = SpHelper.getInstance();

        assertEquals(3, sp.getIntForKey(Pref.LAUNCH_COUNT));
        assertEquals("", sp.getStringForKey(Pref.HOST));
        assertThrows(IllegalArgumentException.class, () -> sp.getStringForKey(Pref.LAUNCH_COUNT));

        sp.putIntForKey(Pref.LAUNCH_COUNT, 9);
        sp.putStringForKey(Pref.HOST, "http://127.0.0.1:8080/");
        assertEquals(9, sp.getIntForKey(Pref.LAUNCH_COUNT));
        assertEquals("http://127.0.0.1:8080/", sp.getString("Pref_HOST"));

        sp.removeKey(Pref.LAUNCH_COUNT);
        assertEquals(3, sp.getIntForKey(Pref.LAUNCH_COUNT));
    }
}
