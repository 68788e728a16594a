package app.host.mini.apps.component.diff;

/**
 * The parts of a native component that changed between two of its models, one flag each.
 */
public class ComponentResult {
    private long flags;

    public void setFlag(int flag) {
        flags |= 1L << flag;
    }

    public boolean hasFlag(int flag) {
        return (flags & (1L << flag)) != 0;
    }
}
