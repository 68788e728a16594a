package app.plugin.misc;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.route.service.SecondarySchemeService;

/**
 * Runs scheme work on one background thread, in the order it comes.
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
    public void execute(Context context, Runnable task) {
        executor.execute(task);
    }
}
