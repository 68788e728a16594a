/*
 * Base class for the app's screens. Each instance registers with the ActivityHelper singleton when
 * created and is removed when destroyed. Every pause and resume is forwarded to two statistics
 * services. Subclasses can read two flags: mShowing, which is true between onStart and onStop, and
 * mIsFirstIn, which is cleared on the first resume.
 */
package com.baidu.baike.common;

import android.os.Bundle;

import com.baidu.android.util.BaseActivity;
import com.baidu.baike.common.statics.BdStatisticsService;
import com.baidu.mobstat.StatService;

/**
 * Base activity which analyse page view
 */
public abstract class BaikeActivity extends BaseActivity {

    // Flag whether current session is on and in foreground or not
    public boolean mShowing;
    public boolean mIsFirstIn = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityHelper.getInstance().removeActivity(this);
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        BdStatisticsService.getInstance().onPause(this);
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	// mIsFirstIn is true only until the first onResume ends, so a subclass sees the first
    	// resume only by reading it before calling super.onResume.
    	if(mIsFirstIn) {
    		mIsFirstIn = false;
    	}
        BdStatisticsService.getInstance().onResume(this);
        StatService.onResume(this);
    }

    protected abstract void initView();

    @Override
    protected void onStart() {
        super.onStart();
        mShowing = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mShowing = false;
    }
    
}
