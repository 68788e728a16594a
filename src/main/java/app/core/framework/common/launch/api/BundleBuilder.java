package app.core.framework.common.launch.api;

/**
 * A fluent builder over a Bundle; self() is the concrete builder, returned by chained calls.
 */
public interface BundleBuilder<SelfT> {
    SelfT self();
}
