/*
 * Account operations: a status query over a list of strings whose map result comes back through a
 * callback, plus getters for the app id, cuid and channel authorizer.
 */
package pay.account;

import app.http2.ResultCallback;

import java.util.List;
import java.util.Map;

public interface AccountService {
    void queryStatus(List<String> list, ResultCallback<Map<String, String>> resultCallback);

    String getAppId();

    ChannelAuthorizer getAuthorizer();

    String getCuid();
}
