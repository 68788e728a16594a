package dorrario.request;

import java.io.IOException;

import app.session.DorrarioManager;
import app.session.HostConfig;
import dorrario.http.HttpManager;
import dorrario.http.HttpRequest;
import dorrario.request2.RequestBase;

/**
 * The older form of a Dorrario request, over the build's {@link RequestBase}: startRequest hands
 * the body to the session, which encrypts it (or, downgraded, leaves it plain) and gives it back
 * to {@link #send}; decodeResponse opens an answer, and decodeStatus is 1 when it was opened.
 */
public abstract class BaseRequest {
    /** Whether the bytes given to {@link #send} are encrypted. */
    public boolean useDorrario;
    /** 1 when the last answer was opened, else the session's error. */
    public int decodeStatus;
    /** Whether this request is sent again after the server asked for a recovery. */
    public boolean recovery;

    /** This request as the session sees it. */
    private final RequestBase sessionRequest = new RequestBase() {
        @Override
        public void buildRequest(byte[] data) {
            useDorrario = isDorrarioEnabled();
            send(data);
        }

        @Override
        public void sendHttpRequest(HttpRequest request) {
            HttpManager.getInstance().executeBytes(request);
        }

        @Override
        public String getAppKey() {
            return hostAppKey();
        }

        @Override
        public void onFail(int statusCode, String errorMsg) {
            onErrorCode(statusCode);
        }

        @Override
        public void onNetworkError(IOException e) {
            onIoError(e);
        }
    };

    /**
     * @return the key of the host's session: the host name of the Dorrario host config, "" without one
     */
    public static String hostAppKey() {
        HostConfig config = DorrarioManager.getInstance().getConfig();
        return config == null ? "" : config.hostName;
    }

    /** The HTTP method; the session reads it to tell whether the request has a body. */
    public void setMethod(String method) {
        sessionRequest.setUrl(method);
    }

    public String getMethod() {
        return sessionRequest.getUrl();
    }

    public void setRecovery(boolean recovery) {
        this.recovery = recovery;
    }

    public void startRequest(byte[] body) {
        sessionRequest.dispatch(body);
    }

    public abstract void send(byte[] bytes);

    public abstract void onErrorCode(int statusCode);

    public abstract void onIoError(IOException e);

    public byte[] decodeResponse(byte[] data) {
        byte[] result = sessionRequest.encodeResponseData(data);
        decodeStatus = sessionRequest.isDorrarioEnabled() ? sessionRequest.errorCode : 1;
        return result;
    }
}
