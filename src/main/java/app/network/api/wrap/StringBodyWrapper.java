/*
 * String-body request builder that notifies the runtime delegate with its URL and itself, then
 * forces six retries before building.
 */
package app.network.api.wrap;

import app.http.HttpManager;
import app.net.request.AbstractBodyRequest;
import app.net.request.StringRequest;
import app.network.api.NetworkRuntime;

public class StringBodyWrapper extends StringRequest.StringRequestBuilder {
    public StringBodyWrapper(HttpManager client) {
        super(client);
    }

    @Override
    public AbstractBodyRequest build() {
        NetworkRuntime.getDelegate().registerCallback(url.toString(), this);
        this.setMaxRetries(6);
        return super.build();
    }
}
