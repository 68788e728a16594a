package app.config5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The app's entry to the feedback pages of the maker's feedback SDK (com.baidu.ufosdk, a stand-in
 * here): it keeps the signed-in user's name and uid for the SDK and opens the SDK's feedback
 * activity where the host has one; without it nothing opens.
 */
public final class AppUiUtils {
    public static final String ACTION_FEEDBACK = "com.baidu.ufosdk.FEEDBACK";

    private static String userName;
    private static String uid;

    private AppUiUtils() {
    }

    public static void setAccountInfo(String name, String id) {
        userName = name;
        uid = id;
    }

    public static void openFeedback(String name, String id) {
        setAccountInfo(name, id);
    }

    public static void open(Context context) {
        Intent intent = new Intent(ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("user_name", userName).putExtra("uid", uid);
        if (!context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void openFeedback(Context context) {
        open(context);
    }
}
