/*
 * CONNECT request builder that hands its URL and itself to the runtime delegate, then fixes
 * retries at six before building.
 */
package app.network.api.wrap;

import app.http.HttpManager;
import app.network.api.NetworkRuntime;
import app.http.method.ConnectRequest;

public class ConnectWrapper extends ConnectRequest.ConnectBuilder {
    public ConnectWrapper(HttpManager client) {
        super(client);
    }

    @Override
    public ConnectRequest build() {
        NetworkRuntime.getDelegate().registerCallback(url.toString(), this);
        // Runs after registerCallback, so any retry count the callback sets is replaced by six.
        this.setMaxRetries(6);
        return super.build();
    }
}
