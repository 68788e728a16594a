/*
 * Turns thread stacks into plain text for diagnostics. formatThread writes a labeled block for one
 * thread (id, name, priority, state) and prints each frame as method(file:line), without the class
 * name. formatStackTrace writes only the frames, each as StackTraceElement.toString on its own
 * CRLF-terminated line. getMainThreadStack applies formatStackTrace to the main looper's thread,
 * and getAllThreadStacks joins formatThread output for every live thread. Exceptions raised while
 * formatting are swallowed, so callers receive whatever text was built before the failure.
 */
package app.diagnostics;

import android.os.Looper;

import java.util.Map;

public class ThreadDumper {
    /**
     * A null thread yields an empty string. Missing method or file names print as unknown. The
     * line number is printed unchanged, so it can be negative when the frame has no line
     * information.
     */
    public static String formatThread(final Thread thread) {
        final StringBuilder builder = new StringBuilder();

        //拼接线程的信息：
        try {
            if (thread != null) {
                builder.append("threadId： ").append(thread.getId()).append("\n");
                if (thread.getName() != null) {
                    builder.append("name: ").append(thread.getName()).append("\n");
                }
                builder.append("priority: ").append(thread.getPriority()).append("\n");
                builder.append("state: ").append(thread.getState()).append("\n");
                builder.append("stacktrace: ").append("\n");
                // The stack is captured at this moment, with the innermost frame first.
                final StackTraceElement[] stackTraceElements = thread.getStackTrace();
                if (stackTraceElements != null && stackTraceElements.length >= 1) {
                    for (StackTraceElement stackTraceElement : stackTraceElements) {
                        String name = stackTraceElement.getMethodName();
                        if (name == null) {
                            name = "unknown";
                        }
                        builder.append("\tat ").append(name).append("(");
                        String filename = stackTraceElement.getFileName();
                        if (filename == null) {
                            filename = "unknown";
                        }
                        builder.append(filename).append(":").append(stackTraceElement.getLineNumber()).append(")").append("\n");
                    }
                }
            }
        } catch (Exception e1) {
        }

        return builder.toString();
    }

    /**
     * Uses the compact frame-only format, not formatThread's header block.
     */
    public static String getMainThreadStack() {
        final Thread thread = Looper.getMainLooper().getThread();
        return formatStackTrace(thread);
    }

    public static String formatStackTrace(final Thread thread) {
        final StringBuilder builder = new StringBuilder();

        //拼接线程的信息：
        try {
            if (thread != null) {
                final StackTraceElement[] stackTraceElements = thread.getStackTrace();
                if (stackTraceElements != null && stackTraceElements.length >= 1) {
                    for (StackTraceElement stackTraceElement : stackTraceElements) {
                        builder.append(stackTraceElement.toString() + "\r\n");
                    }
                }
            }
        } catch (Exception e1) {
        }

        return builder.toString();
    }

    public static String getAllThreadStacks() {
        final StringBuilder builder = new StringBuilder();
        final Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
        // Threads appear in the map's iteration order, which is not fixed. Each block gets an
        // extra newline, leaving a blank line between threads. The map's captured stacks are not
        // used; formatThread takes a fresh stack for each thread.
        if (allStackTraces != null && allStackTraces.size() >= 1) {
            for (Map.Entry<Thread, StackTraceElement[]> stackElement : allStackTraces.entrySet()) {
                builder.append(formatThread(stackElement.getKey())).append("\n");
            }
        }

        return builder.toString();
    }
}
