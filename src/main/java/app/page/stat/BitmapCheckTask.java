/*
 * Runs off the main thread to judge a captured screen bitmap. A parser from ArrivalParserFactory
 * for "simple_parser" is given the arrival type and asked whether the bitmap region passes. A
 * false result runs SwanArrivalMonitor.runFallback, which records a launch; a true result records
 * a "naarrfail" event with code 11.
 */
package app.page.stat;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.runtime.SwanAppController;
import app.page.stat.parser.ArrivalParser;
import app.page.stat.parser.factory.ArrivalParserFactory;
import host.sdk.miniapp.core.statistic.StartupStats;
import app.launch.model.info.LaunchInfo;

public class BitmapCheckTask implements Runnable {

    private final ArrivalCheckTask outer;
    private final int arriveType;
    private final Bitmap bitmap;
    private final Rect rect;

    public BitmapCheckTask(ArrivalCheckTask outer, int type, Bitmap bitmap, Rect rect) {
        this.outer = outer;
        this.arriveType = type;
        this.bitmap = bitmap;
        this.rect = rect;
    }

    @Override
    public void run() {
        ArrivalParser parser = ArrivalParserFactory.create("simple_parser");
        // The type must be set before parse, since parse only receives the bitmap and rect.
        parser.setArriveType(arriveType);
        boolean arrivePassed = parser.parse(bitmap, rect);
        if (!arrivePassed) {
            SwanArrivalMonitor.runFallback();
        } else {
            LaunchInfo swanAppInfo = SwanAppController.getInstance().getLaunchInfo();
            StartupStats.recordArriveEvent(swanAppInfo,
                    "naarrfail",
                    System.currentTimeMillis(),
                    11);
        }
    }
}
