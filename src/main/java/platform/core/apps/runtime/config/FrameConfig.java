package platform.core.apps.runtime.config;

/**
 * How a container lays out the frame of an embedded app: its mode ("1", "2", as the half screen's
 * runtime config names it) and the offset (px) the frame is pushed down by.
 */
public class FrameConfig {

    public String type;
    public int offset;
}
