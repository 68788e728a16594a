package app.home.launch;

import android.content.Context;

import java.util.UUID;

/**
 * Names for files the host stores or uploads: unique per call.
 */
public final class FileNameGenerator {
    private FileNameGenerator() {
    }

    public static String generateName(Context context) {
        return context.getPackageName().replace('.', '_') + "_" + System.currentTimeMillis() + "_"
                + UUID.randomUUID().toString().replace("-", "");
    }

    /** The name with the suffix (".jpg") after it. */
    public static String appendSuffix(String name, String suffix) {
        return name + suffix;
    }
}
