/*
 * Answers proxy authentication challenges for allowed hosts by adding a header token derived from
 * the host.
 */
package app.http;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class ProxyAuthenticator implements Authenticator {

    private final HttpManager httpManager;

    public ProxyAuthenticator(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        final String host = response.request().url().host();

        if (SettingsProvider.getConfig().isAllowed(host)) {
            // The mask clears the sign bit, so the hash prints as a non-negative decimal, for
            // example 97 for host "a".
            final String token = String.format("%d", HttpManager.hashKey(host) & 0x7FFFFFFF);

            // If the previous attempt already carried this token, returning null stops the retries
            // instead of looping.
            if (token.equals(response.request().header(HttpManager.AUTH_HEADER))) {
                return null;
            }

            return response.request().newBuilder()
                    .header(HttpManager.AUTH_HEADER, token)
                    .build();

        }

        return null;
    }
}
