package com.baidu.browser.core.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The browser's permission checks: the essential permissions still to ask for, one per missing
 * group, and the first request of a group told apart from the later ones.
 */
@RunWith(RobolectricTestRunner.class)
public class BdPermissionsUtilTest {

    @Test
    public void asksOnlyForTheGroupsNotGrantedAndOnlyTheFirstRequestIsFirst() {
        Application app = RuntimeEnvironment.getApplication();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                BdPermissionsUtil.getBrowserEssentialPermissions(app));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                BdPermissionsUtil.getBrowserEssentialPermissions(app));

        assertTrue(BdPermissionsUtil.isFirstRequestPermissionGroup(app, BdPermissionsUtil.REQUEST_STORAGE));
        assertFalse(BdPermissionsUtil.isFirstRequestPermissionGroup(app, BdPermissionsUtil.REQUEST_STORAGE));
    }
}
