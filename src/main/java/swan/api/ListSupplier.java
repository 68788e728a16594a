package swan.api;

/**
 * Supplies a list of the things a registry holds, made when it is asked for.
 */
public interface ListSupplier {

    Object get();
}
