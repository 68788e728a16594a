/*
 * Simulates a touch at a screen point by running the Android shell command "input tap x y" in a
 * separate process. InlineWidgetApi posts it to the main thread to autofocus an inline input.
 */
package app.swan.apps.core.inline;

import java.io.Closeable;
import java.io.IOException;

/**
 * 模拟点击输入区域
 */
public class InputTapRunnable implements Runnable {

    /**
     * 所属API
     */
    private final InlineWidgetApi widget;

    /**
     * 横坐标
     */
    private final float tapX;

    /**
     * 纵坐标
     */
    private final float tapY;

    /**
     * runnable
     *
     * @param widget widget
     * @param x      x轴
     * @param y      y轴
     */
    public InputTapRunnable(InlineWidgetApi widget, float x, float y) {
        this.widget = widget;
        tapX = x;
        tapY = y;
    }

    @Override
    public void run() {
        // The floats print with a decimal point; for example, (200, 540) becomes "input tap 200.0
        // 540.0".
        String tapTestCmd = "input tap " + tapX + " " + tapY;
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            // exec starts the process and returns without waiting for it to finish; if it fails to
            // start, the IOException is only printed.
            process = runtime.exec(tapTestCmd);
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // The three pipes are closed as soon as the process has started, so their handles are
            // released; the child process itself is not stopped.
            if (process != null) {
                closeQuietly(process.getOutputStream());
                closeQuietly(process.getInputStream());
                closeQuietly(process.getErrorStream());
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            // A failed close is printed and does not stop the remaining streams from being closed.
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
