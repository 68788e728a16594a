/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the auto-renewal sign
 * screen, which shows the app's AutoSignView over the caller's order and has it check the sign
 * status when the user comes back from a channel's app.
 */
package com.baidu.poly.widget.activity;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.wallet.paychannel.IChannelAuth;

import app.pay.sign.AutoSignView;

public class PolyAutoSignActivity extends Activity {
    private AutoSignView autoSignView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoSignView = new AutoSignView(this);
        autoSignView.setChannelAuth((IChannelAuth) getIntent().getSerializableExtra("key_auth_channel"));
        setContentView(autoSignView);
        autoSignView.showChannelPanel();
        autoSignView.showWithParam((PolyParam) getIntent().getParcelableExtra("key_bundle"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        autoSignView.onRestart();
    }

    @Override
    public void onBackPressed() {
    }
}
