/*
 * GET request builder that reports its URL and itself to the runtime delegate and forces six
 * retries before building.
 */
package app.network.api.wrap;

import app.http.HttpManager;
import app.net.request.GetRequest;
import app.network.api.NetworkRuntime;

public class GetWrapper extends GetRequest.GetBuilder {
    public GetWrapper(HttpManager client) {
        super(client);
    }

    @Override
    public GetRequest build() {
        NetworkRuntime.getDelegate().registerCallback(url.toString(), this);
        // Comes after the callback, so six wins over any value set during it.
        this.setMaxRetries(6);
        return super.build();
    }
}
