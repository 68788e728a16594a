/*
 * Runs a one-time introductory pager on first launch, then hands over to the tab screen. onCreate
 * reads the first_boot_v2 flag. initView scales a wide background image and binds a ViewFlow of
 * guide pages with a circle indicator, and scrollBackground shifts that background as the pages
 * move. The overridden finish clears the flag and starts TabBarActivity, so each path that closes
 * this screen lands on the tab screen, including the not-first-run check in onCreate.
 */
package com.baidu.baike.more;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.baike.BaikeApp;
import com.baidu.baike.R;
import com.baidu.baike.common.BaikeActivity;
import com.baidu.baike.common.util.DeviceUtil;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.home.widget.CircleFlowIndicator;
import com.baidu.baike.home.widget.ViewFlow;

/**
 * 第一次打开apk，增加启动界面
 */
public class FirstGuideActivity extends BaikeActivity {

    private ViewFlow viewFlow;
    private ImageView backgroundImage;

    /** 根据引导页滑动距离平移背景图 */
    public final void scrollBackground( int scollByDis ) {
        // The division by display width and the multiplication by it cancel, leaving scollByDis ×
        // 4/9: scrolling 900 px moves the background left by 400 px.
        float leftMargin = ( ( float ) scollByDis / DeviceUtil.getDisplaySize( this ).x )
                * DeviceUtil.getDisplaySize( this ).x * 4f / 9f;

        RelativeLayout.LayoutParams params = ( android.widget.RelativeLayout.LayoutParams ) backgroundImage
                .getLayoutParams();
        params.leftMargin = ( int ) -leftMargin;
        backgroundImage.setLayoutParams( params );
    }

    @Override
    public void finish() {
        // Clearing the flag before leaving means the next onCreate sees a non-first run.
        PreferenceHelper.getInstance( getApplicationContext() ).putBoolean( "first_boot_v2", false );
        Intent i = new Intent( FirstGuideActivity.this, TabBarActivity.class );
        getApplication();
        BaikeApp.startNewTask( FirstGuideActivity.this, i );
        super.finish();
    }

    @Override
    protected void initView() {
        backgroundImage = ( ImageView ) findViewById( R.id.bg_guide );
        Bitmap bm = BitmapFactory.decodeResource( getResources(), R.drawable.bg_guide );
        int bmw = bm.getWidth();
        int bmh = bm.getHeight();
        Matrix matrix = new Matrix();
        // The image is scaled to 7/3 of the screen width, computed in integers before the float
        // cast: a 1080 px screen gives 2520, so a 1260 px bitmap is scaled by 2.0. The height is
        // stretched to fill the screen.
        matrix.postScale( ( float ) ( DeviceUtil.getScreenWidthPx() * 7 / 3 ) / bmw, DeviceUtil.getScreenHeightPx() * 1.0f
                / bmh );
        backgroundImage.setImageMatrix( matrix );

        viewFlow = ( ViewFlow ) findViewById( R.id.viewflow );
        viewFlow.setAdapter( new GuidePagerAdapter( this ), 0 );
        CircleFlowIndicator indic = ( CircleFlowIndicator ) findViewById( R.id.viewflowindic );
        viewFlow.setFlowIndicator( indic );
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        super.onConfigurationChanged( newConfig );
        viewFlow.onConfigurationChanged( newConfig );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        boolean isFirstRun = PreferenceHelper.getInstance( getApplicationContext() ).getBoolean(
                "first_boot_v2", true );
        if( !isFirstRun ) {
            finish();
        }

        setContentView( R.layout.activity_first_guide );
        initView();
    }
}
