package app.route.service;

import android.content.Context;

/**
 * Runs scheme work off the caller's thread.
 */
public interface SecondarySchemeService {

    void execute(Context context, Runnable task);
}
