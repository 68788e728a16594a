/*
 * Shows the installed app's version name, with a tap target that opens the use agreement and a bar
 * button that goes back home; onCreate sets the layout before initView looks up these views.
 */
package com.baidu.baike.more;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.base.ui.SlidingBackAcitivity;
import com.baidu.baike.common.util.AppInfoUtil;

/**
 * @功能描述：当前版本
 */
public class CurrentVersionActivity extends SlidingBackAcitivity {

    private TextView versionText;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // The no-title feature has to be requested before setContentView, or the framework throws.
        this.requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.current_version );
        initView();
    }

    @Override
    protected void initView() {
        versionText = (TextView) findViewById( R.id.current_version );
        versionText.setText( AppInfoUtil.getVersionName( getApplicationContext() ) );

        findViewById( R.id.use_agreement_textview ).setOnClickListener( new UseAgreementClickListener(this) );

        View.OnClickListener listener = new BackHomeClickListener( this );
        findViewById( R.id.bar_back_home ).setOnClickListener( listener );
    }

}
