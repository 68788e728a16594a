/*
 * Initializes the SDK module and then the storage module, passing the application to storage, in
 * that order.
 */
package app.session;

import android.app.Application;

import app.sdk.config.SdkInitializer;
import app.ipc.StorageInitializer;

public class DorrarioInitializer {

    public static void initModules(Application application) {

        SdkInitializer.init();
        StorageInitializer.init(application);

    }

}
