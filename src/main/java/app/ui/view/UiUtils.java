/*
 * Groups display helpers in DisplayUtils. Both pass the screen width lookup and the dp-to-pixel
 * conversion straight to PublishFormHelper with the given, possibly null, Context.
 */
package app.ui.view;

import android.content.Context;

import androidx.annotation.Nullable;

import app.home.launch.PublishFormHelper;

public class UiUtils {

    public static class DisplayUtils {

        public static int getScreenWidth(@Nullable Context context) {
            return PublishFormHelper.getScreenWidth(context);
        }

        public static int dpToPx(@Nullable Context context, float dp) {
            return PublishFormHelper.dpToPx(context, dp);
        }
    }
}
