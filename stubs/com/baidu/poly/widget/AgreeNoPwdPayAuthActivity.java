/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the page that hands a
 * password-free agreement to the channel's app (Alipay) and gives back its result. The channel's
 * app is not there, so the agreement is never signed: result 1, failed.
 */
package com.baidu.poly.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.poly.wallet.paychannel.IChannelAuth;

public class AgreeNoPwdPayAuthActivity extends Activity {
    public static Intent createIntent(Context context, String payChannel, String signInfo, IChannelAuth channelAuth,
            int taskId, String successTip, String source) {
        return new Intent(context, AgreeNoPwdPayAuthActivity.class)
                .putExtra("payChannel", payChannel).putExtra("signInfo", signInfo)
                .putExtra("channelAuth", channelAuth).putExtra("taskId", taskId)
                .putExtra("successTip", successTip).putExtra("source", source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("result_key_ali_sign_result", 1));
        finish();
    }
}
