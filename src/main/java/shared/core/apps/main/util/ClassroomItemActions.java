package shared.core.apps.main.util;

import android.content.Intent;
import android.os.Bundle;

/**
 * Checks of the intents that open mini-app screens.
 */
public final class ClassroomItemActions {

    private ClassroomItemActions() {
    }

    /**
     * @return whether the intent's extras cannot be read (a broken or foreign parcel), so the
     * screen must not use them
     */
    public static boolean isInvalid(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // reading the keys unparcels them
                extras.size();
            }
            return false;
        } catch (RuntimeException e) {
            return true;
        }
    }
}
