package app.home.launch;

/**
 * Values carried beside a launch Bundle that are not put into it; each AbstractBundleBuilder has
 * its own.
 */
public class ExtraStore {
}
