/*
 * RxJava ObservableTransformer that captures a PermissionRequester and a permission array. When
 * applied, it hands those permissions and the upstream Observable to requester.requestObservableA
 * and returns the resulting source.
 */
package app.permission.ui;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class PermissionRequestOperatorA implements ObservableTransformer {
    public PermissionRequester requester;
    public String[] permissions;




    public PermissionRequestOperatorA(PermissionRequester requester, String[] permissions){
        this.requester = requester;
        this.permissions = permissions;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        return requester.requestObservableA(permissions,upstream);
    }
}
