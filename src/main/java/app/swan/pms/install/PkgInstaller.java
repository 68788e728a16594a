package app.swan.pms.install;

/**
 * A pkg installer of the mini-app host.
 */
public interface PkgInstaller {
}
