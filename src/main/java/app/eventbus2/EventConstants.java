/*
 * Defines two public integer bounds, a start code and an end code.
 */
package app.eventbus2;

public final class EventConstants {
    public static final int  CODE_START = 1100;
    public static final int  CODE_END   = 99999;
}
