/*
 * HEAD request builder that passes its URL and itself to the runtime delegate, then fixes retries
 * at six before building.
 */
package app.network.api.wrap;

import app.http.HttpManager;
import app.net.request.HeadRequest;
import app.network.api.NetworkRuntime;

public class HeadWrapper extends HeadRequest.HeadBuilder {
    public HeadWrapper(HttpManager client) {
        super(client);
    }

    @Override
    public HeadRequest build() {
        // Needs url set beforehand, because it is converted to a string here.
        NetworkRuntime.getDelegate().registerCallback(url.toString(), this);
        this.setMaxRetries(6);
        return super.build();
    }
}
