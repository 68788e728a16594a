/*
 * Parses a space-separated font string into family, size and style flags, and on draw installs the
 * matching typeface and text size on the shared paint so later text operations use them. parse
 * must run before draw, and fields that nothing matches keep their defaults.
 */
package app.canvas.ops;

import android.graphics.Canvas;
import android.graphics.Typeface;

import app.AppConfig;
import app.home.launch.ScreenUtils;

import org.json.JSONArray;

public class Font extends CanvasOp {
    public final static String NAME = "font";
    public String family = "sans-serif";
    public float size = ScreenUtils.toPx(10);
    public boolean bold = false;
    public boolean italic = false;
    public boolean normal = true;


    @Override
    public void parse(JSONArray jsonArray) {
        try {
            if (jsonArray.length() > 0) {
                String fontCombine = jsonArray.optString(0);
                // Splitting on single spaces leaves empty segments where spaces repeat; they are
                // skipped below.
                String[] segments = fontCombine.split(" ");
                for (String seg : segments) {
                    if (seg.isEmpty()) continue;
                    // Keywords are matched with contains in this order, so a segment is taken by
                    // the first keyword it includes.
                    if (seg.contains("italic")) {
                        italic = true;
                    } else if (seg.contains("oblique")) {
                        italic = true;
                    } else if (seg.contains("bold")) {
                        bold = true;
                    } else if (seg.contains("normal")) {
                        normal = true;
                    } else if (Character.isDigit(seg.charAt(0))) {
                        // leading digits give the font size
                        int pos = seg.length();
                        // pos ends at the first non-digit, so "16px" gives pos 2 and size
                        // toPx(16), and "12.5px" stops at the dot and gives 12.
                        for (int i = 0; i < seg.length(); i++) {
                            if (!Character.isDigit(seg.charAt(i))) {
                                pos = i;
                                break;
                            }
                        }

                        size = ScreenUtils.toPx(Float.parseFloat(seg.substring(0, pos)));
                    } else {
                        // Any other segment becomes the family, and a later one replaces an
                        // earlier one, so "bold 14px serif" yields "serif".
                        family = seg;
                    }
                }
            }
        } catch (Exception e) {
            // Fields set before the failing segment keep their new values.
            if(AppConfig.DEBUG) e.printStackTrace();
        }
    }

    @Override
    public void draw(DrawContext context, Canvas canvas) {
        int style = 0;
        if (bold && italic) {
            style = Typeface.BOLD_ITALIC;
        } else if (bold) {
            style = Typeface.BOLD;
        } else if (italic) {
            style = Typeface.ITALIC;
        }
        Typeface typeface = Typeface.create(family, style);
        context.paint.setTypeface(typeface);
        context.paint.setTextSize(size);
    }
}
