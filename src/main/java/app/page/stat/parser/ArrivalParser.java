package app.page.stat.parser;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Looks at a capture of the screen for whether a page shows nothing yet.
 */
public interface ArrivalParser {
    void setArriveType(int type);

    /**
     * @return whether the part of the capture shows a blank page (one colour only)
     */
    boolean parse(Bitmap bitmap, Rect rect);
}
