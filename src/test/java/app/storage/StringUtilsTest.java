package app.storage;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The string checks as a form reaches them. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void mobileNumbersOfTheNewerRangesAreValid() {
        assertTrue(StringUtils.isMobileNumber("14712345678"));
        assertTrue(StringUtils.isMobileNumber("16612345678"));
        assertTrue(StringUtils.isMobileNumber("19912345678"));
    }
}
