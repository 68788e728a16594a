package app.network.api.wrap;

import app.http.HttpManager;
import app.net.request.RawBodyRequest;
import app.network.api.NetworkRuntime;

public class RawBodyWrapper extends RawBodyRequest.RawBodyRequestBuilder {
    public RawBodyWrapper(HttpManager client) {
        super(client);
    }

    @Override
    public RawBodyRequest build() {
        // Delegate receives the URL string and this builder before retries are fixed at six.
        NetworkRuntime.getDelegate().registerCallback(url.toString(), this);
        this.setMaxRetries(6);
        return super.build();
    }
}
