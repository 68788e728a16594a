package app.delegate.route.time;

/**
 * When a page's route was shown and painted, in epoch milliseconds (0: not yet), and which paint
 * gave its first meaningful paint (fmpType: "0" first screen, "1" first paint, "2" first text, "3"
 * first image, "4"/"5" reported by the page, "6" page finished).
 */
public class PageTimeInfo {
    public long startTime;
    public long fcpTime;
    public long fmpTime;
    public String fmpType = "";
    public String source = "";
    public long firstPaintTime;
    public long firstImagePaintTime;
    public long firstTextPaintTime;

    /**
     * @return the first paint's time, the first contentful paint's when none was reported
     */
    public long getFirstPaintTime() {
        return firstPaintTime > 0 ? firstPaintTime : fcpTime;
    }

    /**
     * @return the type of the paint that happened at this time
     */
    public String getFmpType(long time) {
        if (time > 0 && time == firstTextPaintTime) {
            return "2";
        }
        if (time > 0 && time == firstImagePaintTime) {
            return "3";
        }
        return "1";
    }
}
