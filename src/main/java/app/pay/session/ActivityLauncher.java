/*
 * Opens a URL by passing an ACTION_VIEW intent to whichever activity the system resolves for it.
 */
package app.pay.session;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class ActivityLauncher {

    /**
     * 打开指定的url地址
     */
    public static void openUrl(Context context, String url) {
        try {
            if (context == null || TextUtils.isEmpty(url)) {
                return;
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // An exception here, such as no activity for the URI, is caught and printed, so
            // callers are never told it failed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
