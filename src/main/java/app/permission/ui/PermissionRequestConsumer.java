/*
 * RxJava Consumer that carries the manager, the caller's callback, the activity and the permission
 * from requestPermission into the subscription. For each emitted item, it casts the item to
 * PermissionResult and passes everything to PermissionManager.handleResult. The activity stays
 * referenced for as long as the subscription holds this consumer.
 */
package app.permission.ui;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class PermissionRequestConsumer implements Consumer {
    public PermissionManager permissionManager;
    public PermissionManager.PermissionCallback callback;
    public FragmentActivity activity;
    public String permission;


    public PermissionRequestConsumer(PermissionManager permissionManager, PermissionManager.PermissionCallback callback,FragmentActivity activity,String permission){
        this.permissionManager = permissionManager;
        this.callback = callback;
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public final void accept(Object acceptValue) throws Throwable {
        permissionManager.handleResult(callback,activity,permission,(PermissionResult) acceptValue);
    }
}
