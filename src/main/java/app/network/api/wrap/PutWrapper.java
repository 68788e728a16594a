/*
 * PUT request builder that passes its URL and itself to the runtime delegate, then fixes retries
 * at six before building.
 */
package app.network.api.wrap;

import app.http.HttpManager;
import app.net.request.PutRequest;
import app.network.api.NetworkRuntime;

public class PutWrapper extends PutRequest.PutBuilder {
    public PutWrapper(HttpManager client) {
        super(client);
    }

    @Override
    public PutRequest build() {
        NetworkRuntime.getDelegate().registerCallback(url.toString(), this);
        // Overrides any retry count chosen earlier by the caller or the callback.
        this.setMaxRetries(6);
        return super.build();
    }
}
