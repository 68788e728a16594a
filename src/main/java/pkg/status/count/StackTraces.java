/*
 * Formats up to count stack frames as text, one frame per line.
 */
package pkg.status.count;

import androidx.annotation.NonNull;

public class StackTraces {
    @NonNull
    public static String formatStackTrace(StackTraceElement[] stackTraceElements, int count) {
        if (stackTraceElements == null || stackTraceElements.length <= 0) {
            return "null elements";
        }
        StringBuilder builder = new StringBuilder();
        // Stops at count or at the array end, whichever comes first; a count of zero or less gives
        // an empty string.
        for (int i = 0; i < count && i < stackTraceElements.length; i++) {
            StackTraceElement item = stackTraceElements[i];
            // A null frame ends the output early, dropping any frames after it.
            if (item == null) {
                break;
            }
            builder.append(item).append("\n");
        }
        return builder.toString();
    }
}
