/*
 * RxJava Function that captures a PermissionRequester and a permission array, then for each item
 * calls requester.checkPermissions with that array and the item, returning whatever it produces.
 */
package app.permission.ui;

import io.reactivex.rxjava3.functions.Function;

public final class PermissionCheckFunction implements Function {
    public PermissionRequester requester;
    public String[] permissions;


    public PermissionCheckFunction(PermissionRequester requester, String[] permissions){
        this.requester = requester;
        this.permissions = permissions;
    }

    @Override
    public final Object apply(Object mapInputValue) throws Throwable {
        return requester.checkPermissions(permissions,mapInputValue);
    }
}
