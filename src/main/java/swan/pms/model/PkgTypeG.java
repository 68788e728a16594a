package swan.pms.model;

/**
 * The tag of a package's task in a PMS queue: its key (the package's bundle id).
 */
public class PkgTypeG {
    public final String key;

    public PkgTypeG(String key) {
        this.key = key;
    }
}
