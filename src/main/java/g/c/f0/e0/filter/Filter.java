package g.c.f0.e0.filter;

import swan.trace.TraceEntry;

/**
 * 过滤器
 * 要过滤啥，就写啥
 */
public interface Filter {

    /**
     * 是否接受
     */
    boolean accept(final TraceEntry entry);
}
