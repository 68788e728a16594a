package app.config5;

import android.content.Context;

import com.baidu.ufosdk.UfoSDK;

/**
 * Opens the feedback page of the feedback SDK, with the signed-in user when there is one.
 */
public class AppUiUtils {

    public static void openFeedback(String userName, String uid) {
        UfoSDK.setUserName(userName);
        UfoSDK.setUserId(uid);
    }

    public static void openFeedback(Context context) {
        UfoSDK.openFeedback(context);
    }
}
