/*
 * Mutable settings holder whose setters return this for chaining. isConfigEnabled accepts it only
 * when enabled is true, delayMillis is positive and tag is non-empty.
 */
package priority.scheduler;

public class TaskSettings {
    public boolean enabled;
    /**
     * Milliseconds before an unready prioritized task stops holding back other work; zero or below
     * disables the scheduler.
     */
    public int delayMillis;
    public String tag;

    public TaskSettings setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getDelayMillis() {
        return this.delayMillis;
    }

    public TaskSettings setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    public TaskSettings setTag(String tag) {
        this.tag = tag;
        return this;
    }
}
