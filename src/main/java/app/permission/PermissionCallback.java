package app.permission;

/**
 * Told how a request for Android permissions ended.
 */
public interface PermissionCallback {

    /**
     * @param permissionGroup the permissions granted, comma separated
     */
    void onSuccess(String permissionGroup);

    void onFailure(int errorCode, String errorMessage);
}
