package app.core.framework.common.launch.api;

/**
 * A builder over a Bundle whose chained calls return the concrete builder.
 *
 * @param <SelfT> the concrete builder type
 */
public interface BundleBuilder<SelfT extends BundleBuilder<SelfT>> {

    /**
     * @return this builder, typed as the concrete builder
     */
    SelfT self();
}
