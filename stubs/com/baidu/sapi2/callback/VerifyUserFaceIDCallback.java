/*
 * Stand-in for the Pass SDK (com.baidu.sapi2), the maker's sign-in service, which is not rebuilt.
 * The callback of a face check: its result is a RealNameFaceIDResult or an UnRealNameFaceIDResult.
 */
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.SapiResult;

public abstract class VerifyUserFaceIDCallback {
    public abstract void onSuccess(SapiResult result);

    public abstract void onFailure(SapiResult result);
}
