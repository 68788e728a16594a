/*
 * OPTIONS request builder that reports its URL and itself to the runtime delegate and forces six
 * retries before building.
 */
package app.network.api.wrap;

import app.http.HttpManager;
import app.network.api.NetworkRuntime;
import app.http.method.OptionsRequest;

public class OptionsWrapper extends OptionsRequest.OptionsBuilder {
    public OptionsWrapper(HttpManager client) {
        super(client);
    }

    @Override
    public OptionsRequest build() {
        NetworkRuntime.getDelegate().registerCallback(url.toString(), this);
        // Runs after registerCallback, so a retry count set by the callback is replaced by six.
        this.setMaxRetries(6);
        return super.build();
    }
}
