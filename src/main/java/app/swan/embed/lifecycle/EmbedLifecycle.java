/*
 * Declares callbacks that mirror Android Activity lifecycle, permission, back-key,
 * activity-result, key and memory-trim events, plus an app-launch hook taking an app id and an
 * Activity.
 */
package app.swan.embed.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import swan.framework.component.SwanAppComponent;

public interface EmbedLifecycle extends SwanAppComponent {

    /**
     * Unlike the platform onCreate, this also receives the Activity it belongs to.
     */
    void onCreate(Bundle savedInstanceState, Activity activity);

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onAppLaunch(String appId, Activity activity);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    boolean onBackPressed();

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onTrimMemory(int level);
}
