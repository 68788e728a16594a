package app.player.model;

/**
 * player play progress status
 */
public class Progress {
    public String tag;

    public long position;

    /**
     * Reset progress
     */
    public void reset() {
        // Afterwards the instance matches a newly created one: null tag and position 0.
        this.tag = null;
        this.position = 0;
    }
}
