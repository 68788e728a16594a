package app.page.stat.parser.factory;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.page.stat.parser.ArrivalParser;

/**
 * The parsers of screen captures by name; "simple_parser" finds a page blank when every pixel of
 * its part has the colour of its first pixel.
 */
public final class ArrivalParserFactory {
    private ArrivalParserFactory() {
    }

    public static ArrivalParser create(String name) {
        return new SimpleParser();
    }

    private static final class SimpleParser implements ArrivalParser {
        private int arriveType;

        @Override
        public void setArriveType(int type) {
            arriveType = type;
        }

        @Override
        public boolean parse(Bitmap bitmap, Rect rect) {
            if (bitmap == null || rect == null || rect.isEmpty()) {
                return true;
            }
            int first = bitmap.getPixel(rect.left, rect.top);
            for (int y = rect.top; y < rect.bottom; y++) {
                for (int x = rect.left; x < rect.right; x++) {
                    if (bitmap.getPixel(x, y) != first) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
