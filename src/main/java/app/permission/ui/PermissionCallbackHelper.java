/*
 * Offers two static methods that each take a PermissionManager.PermissionCallback; neither calls
 * the callback nor changes any state.
 */
package app.permission.ui;

/**
 * 权限回调帮助类
 */
public final class PermissionCallbackHelper {
    public static void notifyGranted(PermissionManager.PermissionCallback callback){
    }
    public static void notifyDenied(PermissionManager.PermissionCallback callback){
    }

}
