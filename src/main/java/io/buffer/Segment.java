package io.buffer;

/**
 * A piece of a buffer: up to SIZE bytes, readable from pos up to limit, linked to its neighbours
 * in a buffer or in {@link BufferPool}'s list of unused segments.
 */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    /** True when other segments or byte strings share data: such a segment is not recycled. */
    public boolean shared;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[SIZE];
    }
}
