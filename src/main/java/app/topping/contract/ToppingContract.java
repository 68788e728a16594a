package app.topping.contract;

import android.net.Uri;

import com.baidu.swan.apps.database.contract.DbContract;

/**
 * The history of the mini-apps opened, from which an app is topped (its name and icon).
 */
public final class ToppingContract {

    private ToppingContract() {
    }

    public static Uri getContentUri() {
        return DbContract.CONTENT_URI.buildUpon().appendPath("history").build();
    }
}
