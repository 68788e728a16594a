package app.sdk.miniapp.core.stats.event;

/**
 * A statistics event of the mini-app runtime, by type.
 */
public class StatEvent {
    public final int type;

    private StatEvent(int type) {
        this.type = type;
    }

    /**
     * @return a new builder of an event
     */
    public static Builder getInstance() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "StatEvent{type=" + type + "}";
    }

    public static class Builder {
        private int type;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public StatEvent build() {
            return new StatEvent(type);
        }
    }
}
