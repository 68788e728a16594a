/*
 * Shows the agreement layout in a sliding-back screen, where the toolbar back button and the
 * hardware Back key both just close it.
 */
package com.baidu.baike.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.baike.R;
import com.baidu.baike.base.ui.SlidingBackAcitivity;

public class AgreementActivity extends SlidingBackAcitivity {

    public void finish() {
        super.finish();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        findViewById(R.id.bar_back_home).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here by finishing directly and returning true, so the base class never
        // handles that key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
