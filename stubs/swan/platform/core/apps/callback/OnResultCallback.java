/*
 * Stand-in for the mini-app host's account UI callback (the maker's account bridge): told the
 * result code of a page the host showed, 0 for success.
 */
package swan.platform.core.apps.callback;

public interface OnResultCallback {
    void onResult(int resultCode);
}
