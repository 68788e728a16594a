package app.network.api.wrap;

import app.http.HttpManager;
import app.net.request.UrlResult;
import app.network.api.NetworkRuntime;

public class UrlWrapper extends UrlResult.BaseUrlWrapper {
    public UrlWrapper(HttpManager client) {
        super(client);
    }

    @Override
    public UrlResult build() {
        // Every build() registers again; building twice calls the delegate twice.
        NetworkRuntime.getDelegate().registerCallback(url.toString(), this);
        this.setMaxRetries(6);
        return super.build();
    }
}
