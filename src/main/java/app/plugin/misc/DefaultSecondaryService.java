package app.plugin.misc;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.route.AbstractDispatcher;
import app.route.service.SecondarySchemeService;

/**
 * Runs the checks of scheme links on one background thread, in the order they come; this host
 * adds no check of its own, so each link goes on.
 */
public final class DefaultSecondaryService implements SecondarySchemeService {
    private static final DefaultSecondaryService INSTANCE = new DefaultSecondaryService();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DefaultSecondaryService() {
    }

    public static DefaultSecondaryService getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Context context, AbstractDispatcher.DispatchCallback callback) {
        executor.execute(callback::onSuccess);
    }
}
