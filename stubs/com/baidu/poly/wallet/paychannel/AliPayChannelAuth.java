/*
 * Stand-in for the Alipay channel of the cashier (poly) SDK, which is not rebuilt. The Alipay app
 * is not there to sign anything: the user comes back from it with no answer, so nothing is ever
 * signed and the cashier falls back to polling the (unsigned) status.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;

import app.http2.ResultCallback;

public class AliPayChannelAuth implements IChannelAuth {
    @Override
    public void authorize(Activity activity, String signInfo, ResultCallback callback) {
    }
}
