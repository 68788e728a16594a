/*
 * A component contract for four sign operations (sign, unsign, sign info and sign result), each
 * taking a string, a Bundle and a callback of the matching type.
 */
package pay.sign.remote;

import android.os.Bundle;

import app.core.Component;
import pay.sign.callback.SignCallback;
import pay.sign.callback.SignInfoCallback;
import pay.sign.callback.SignResultCallback;

public interface RemoteSignApi extends Component {
    void requestSign(String str, Bundle bundle, SignCallback signCallback);

    void requestSignInfo(String str, Bundle bundle, SignInfoCallback signInfoCallback);

    void requestSignResult(String str, Bundle bundle, SignResultCallback signResultCallback);

    void requestUnsign(String str, Bundle bundle, SignCallback signCallback);
}
