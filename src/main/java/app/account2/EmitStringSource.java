/*
 * Starts the picture-upload chain by emitting the stored uri string once when subscribed, so that
 * PathToFileFunction can turn it into a compressed file.
 */
package app.account2;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class EmitStringSource implements ObservableOnSubscribe<String> {
    private final AuthRequestManager manager;
    private final String uri;

    public EmitStringSource(AuthRequestManager manager, String uri) {
        this.manager = manager;
        this.uri = uri;
    }

    @Override
    public void subscribe(ObservableEmitter<String> results) {
        results.onNext(uri);
    }
}
