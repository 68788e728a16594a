/*
 * Callback that receives one integer result from a quick-login launch.
 */
package account.quicklogin;

public interface IntResultCallback {
    void onResult(int result);
}
