package app.util;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Launch error codes the host handles itself, in place of the frame's launch failure. The host
 * registers the codes it has a page for; with none registered each failure goes to the frame.
 */
public final class SwanUtils {
    private static final Set<String> HANDLED_CODES = Collections.synchronizedSet(new HashSet<>());

    private SwanUtils() {
    }

    public static void registerHandledCode(String code) {
        HANDLED_CODES.add(code);
    }

    /**
     * @return whether the host handles the error code itself
     */
    public static boolean handleErrorCode(String code) {
        return !TextUtils.isEmpty(code) && HANDLED_CODES.contains(code);
    }
}
