package platform.core.apps.runtime.embed.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids of the embedded views of this process.
 */
public final class EmbedUtils {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private EmbedUtils() {
    }

    /**
     * @return an id no other embedded view of this process has, e.g. "embed_3"
     */
    public static String generateEmbedId() {
        return "embed_" + NEXT_ID.incrementAndGet();
    }
}
