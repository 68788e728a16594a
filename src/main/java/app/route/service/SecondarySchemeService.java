package app.route.service;

import android.content.Context;

import app.route.AbstractDispatcher;

/**
 * Checks a scheme link off the caller's thread, then tells the callback to go on or to stop.
 */
public interface SecondarySchemeService {
    void execute(Context context, AbstractDispatcher.DispatchCallback callback);
}
