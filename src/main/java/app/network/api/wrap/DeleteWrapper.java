/*
 * DELETE request builder that reports its URL and itself to the runtime delegate and forces six
 * retries before building.
 */
package app.network.api.wrap;

import app.http.HttpManager;
import app.net.request.DeleteRequest;
import app.network.api.NetworkRuntime;

public class DeleteWrapper extends DeleteRequest.DeleteBuilder {
    public DeleteWrapper(HttpManager client) {
        super(client);
    }

    @Override
    public DeleteRequest build() {
        // The url field must be set before build(), since it is turned into a string first.
        NetworkRuntime.getDelegate().registerCallback(url.toString(), this);
        this.setMaxRetries(6);
        return super.build();
    }
}
