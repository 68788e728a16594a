/*
 * Writes each celebrity-info result, null included, into the manager's cache and ignores the error
 * code, so a failed fetch leaves nothing cached.
 */
package app.account2;

import com.baidu.kc.network.CelebrityInfoV2;
import com.baidu.kc.network.ErrorCode;

public class CelebrityInfoCallback implements AuthRequestManager.CelebrityInfoListener {
    private final AuthRequestManager manager;

    public CelebrityInfoCallback(AuthRequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCelebrityInfo(CelebrityInfoV2 data, ErrorCode errorCode) {
        AuthRequestManager.setCelebrityInfo(manager, data);
    }
}
