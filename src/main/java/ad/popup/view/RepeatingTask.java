/*
 * Runnable base holding an interval and a duration for subclasses. run only delegates to execute;
 * nothing here schedules repeats or calls onStart.
 */
package ad.popup.view;

public abstract class RepeatingTask implements Runnable {

    public long interval;
    public long duration;

    public RepeatingTask(long interval, long duration) {
        this.interval = interval;
        this.duration = duration;
    }

    public final long getInterval() {
        return this.interval;
    }

    public final long getDuration() {
        return this.duration;
    }

    @Override
    public void run() {
        execute();
    }

    public abstract void execute();

    public abstract void onStart();

    public final void setInterval(long interval) {
        this.interval = interval;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }
}
