/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: a pay channel's
 * password-free agreement authorization, handed between screens as a Serializable extra.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;

import java.io.Serializable;

import app.http2.ResultCallback;

public interface IChannelAuth extends Serializable {
    /**
     * Opens the channel's own app to authorize the agreement in signInfo; the channel answers
     * through the callback with its result JSON, if it answers at all.
     */
    void authorize(Activity activity, String signInfo, ResultCallback callback);
}
