/*
 * Form request builder whose build() notifies the runtime delegate with the URL and this builder,
 * then fixes retries at six.
 */
package app.network.api.wrap;

import app.http.HttpManager;
import app.net.request.FormRequest;
import app.network.api.NetworkRuntime;

public class FormWrapper extends FormRequest.FormRequestBuilder {
    public FormWrapper(HttpManager client) {
        super(client);
    }

    @Override
    public FormRequest build() {
        NetworkRuntime.getDelegate().registerCallback(url.toString(), this);
        // Overrides any retry count chosen earlier by the caller or the callback.
        this.setMaxRetries(6);
        return super.build();
    }
}
