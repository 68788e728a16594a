/*
 * TRACE request builder that reports its URL and itself to the runtime delegate and fixes retries
 * at six before building.
 */
package app.network.api.wrap;

import app.http.HttpManager;
import app.network.api.NetworkRuntime;
import app.http.method.TraceRequest;

public class TraceWrapper extends TraceRequest.TraceBuilder {
    public TraceWrapper(HttpManager client) {
        super(client);
    }

    @Override
    public TraceRequest build() {
        NetworkRuntime.getDelegate().registerCallback(url.toString(), this);
        // Comes after the callback, so six wins over any value set during it.
        this.setMaxRetries(6);
        return super.build();
    }
}
