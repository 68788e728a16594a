package com.baidu.pyramid.runtime.multiprocess.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ipc.BinderService;
import app.ipc.dispatch.ConstructorMarker;

/** The IPC server provider of the manifest hands out the binders that BinderService holds. */
@RunWith(RobolectricTestRunner.class)
public class ServerProviderTest {

    @Test
    public void serverProviderServesRegisteredBinders() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageName() + ".provider.ipc.server", ServerProvider.getServerAuthority());
        Binder binder = new Binder();
        BinderService.addService("kcinfra.test", binder, false);

        Uri uri = Uri.parse("content://" + ServerProvider.getServerAuthority());
        Bundle found = app.getContentResolver().call(uri, ConstructorMarker.METHOD_GET_SERVICE, "kcinfra.test", null);
        assertSame(binder, found.getBinder(ConstructorMarker.KEY_SERVICE));
        Bundle missing = app.getContentResolver().call(uri, ConstructorMarker.METHOD_GET_SERVICE, "kcinfra.none", null);
        assertNull(missing.getBinder(ConstructorMarker.KEY_SERVICE));
        assertNull(app.getContentResolver().query(Uri.withAppendedPath(uri, "any"), null, null, null, null));
    }
}
