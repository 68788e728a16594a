/*
 * Base activity that registers itself in the shared ActivityStack on create and removes itself on
 * destroy. It reads the open type and referrer from intent extras, then reports page stay time to
 * StayTimeStat between each resume and the following pause. It also offers status bar tinting and
 * optional software-layer rendering of content views. Subclasses adjust behaviour by overriding
 * hook methods such as getPage, supportStatPage, getTintColorRes and getStatParams. initSystemBar
 * is not called here, so a subclass must call it after its content is set.
 */
package com.baidu.ugc.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.baidu.kc.conf.AppConfig;
import com.baidu.kc.statistics.StayTimeStat;
import com.baidu.ugc.config.DeviceConfig;
import com.baidu.ugc.api.AppContext;
import com.baidu.ugc.ResourceIds;
import com.baidu.ugc.ui.manager.ActivityStack;
import com.baidu.ugc.utils.SystemBarTintHelper;

import java.util.HashMap;

/**
 * 业务默认的activity基类
 */
public class BaseActivity extends SuperActivity {

    /**
     * These keys are read in readIntentExtras, and their values go with every stay-time report.
     */
    public static final String OPEN_TYPE_EXTRA = "open_type"; // 页面打开方式
    public static final String REFER_EXTRA = "refer"; // 跳转页面来源

    public String pageId = "";
    public String pageSource = "";
    public String pageCategory = "";

    // 带入上一跳的tab，可以不填
    public String pageTab = "";
    public String pageTag = "";


    /**
     * Set to this activity in onCreate, not to the application context.
     */
    public Context mContext;
    public SystemBarTintHelper systemBarTint;
    /**
     * Resume timestamp in milliseconds. A value of 0 means no resume is pending, so onPause
     * reports nothing.
     */
    public long mStayTime;

    // 页面打开方式
    public String openType;

    // 跳转页面来源
    public String mRefer;

    /**
     * True from onCreate until the first call to finish, which clears it.
     */
    public boolean mCreated = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is stored before this activity joins the stack. It is stored
        // again on every resume, so it follows the activity that is in front.
        AppContext.setContext(getApplicationContext());
        ActivityStack.getInstance().addActivity(getActivity());
        mContext = this;
        mCreated = true;
        // 读取intent参数
        readIntentExtras();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The launch is reported on every start only when launchStatMode is 1; any other value
        // skips it.
        if (AppConfig.launchStatMode == 1) {
            StayTimeStat.onAppLaunch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AppContext.setContext(getApplicationContext());
        if (supportStatPage()) {
            mStayTime = System.currentTimeMillis();
            StayTimeStat.onPageResume(this, getPage(), openType, mRefer, getStatParams());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (supportStatPage()) {
            // Duration is now minus the resume time. For example, a resume at 10000 ms and a pause
            // at 13500 ms reports 3500. Resetting to 0 stops a second pause without a resume from
            // reporting again.
            if (mStayTime != 0) {
                StayTimeStat.onPagePause(this, getPage(), (System.currentTimeMillis() - mStayTime),
                        openType, mRefer, getStatParams());
                mStayTime = 0;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(getActivity());
    }


    /**
     * Runs at the end of onCreate. openType and mRefer stay null if the intent lacks these extras.
     * onNewIntent does not read them again.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            openType = getIntent().getStringExtra(OPEN_TYPE_EXTRA);
            mRefer = getIntent().getStringExtra(REFER_EXTRA);
        }
    }

    public static void finishAll() {
        ActivityStack.getInstance().finishAll();
    }

    public static void addActivity(Activity activity) {
        ActivityStack.getInstance().addActivity(activity);
    }

    public static void removeActivity(Activity activity) {
        ActivityStack.getInstance().removeActivity(activity);
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isFitsSystemWindows() {
        return true;
    }

    public int getTintColorRes() {
        return 0;
    }

    public boolean isNavBarTintEnabled() {
        return true;
    }

    // 可以选择设置当前页面是否支持时长统计 默认都支持
    public boolean supportStatPage() {
        return true;
    }

    /**
     * Does nothing below KitKat or when isStatusBarEnabled is false. Call it after content is set,
     * because getContentView reads the first child of the content frame. The order is
     * fits-system-windows, then the translucent flag, then the tint helper, its color and the nav
     * bar tint.
     */
    public void initSystemBar() {
        if (isStatusBarEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isFitsSystemWindows()) {
                View contentView = getContentView();
                if (contentView != null)
                    contentView.setFitsSystemWindows(isFitsSystemWindows());
            }
            setTranslucentStatus(true);
            systemBarTint = new SystemBarTintHelper(getActivity());
            // enable status bar tint
            systemBarTint.setStatusBarTintEnabled(true);
            applyTintColor();
            systemBarTint.applyNavBarTint(isNavBarTintEnabled(), getActivity());
        }
    }

    /**
     * Casts the content root to FrameLayout. Returns null when no content view has been added yet,
     * which initSystemBar checks for.
     */
    private View getContentView() {
        ViewGroup viewGroup = ((ViewGroup) getWindow().getDecorView());
        FrameLayout rootView = (FrameLayout) viewGroup.findViewById(android.R.id.content);
        return rootView.getChildAt(0);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // super runs SuperActivity's init hooks before the software layer is applied.
        // setContentView(int) is not overridden here, so content set by layout id keeps its
        // default layer type.
        super.setContentView(view, params);
        if (isSoftwareLayerEnabled())
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (isSoftwareLayerEnabled())
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public boolean isSoftwareLayerEnabled() {
        return DeviceConfig.isSoftwareLayerEnabled();
    }

    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets only the translucent-status bit, and AND with its complement clears only
            // that bit, so other window flags stay as they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void applyTintColor() {
        if (systemBarTint != null)
            systemBarTint.setTintColor(getTintColor());
    }

    private int getTintColor() {
        try {
            // A tint resource of 0 means no override, and white is used. A resource that cannot be
            // found also falls back to white.
            return getTintColorRes() != 0 ? getResources().getColor(getTintColorRes()) : getResources().getColor(ResourceIds.color.ugc_capture_white);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return getResources().getColor(ResourceIds.color.ugc_capture_white);
        }
    }

    public String getPage() {
        return "BaseActivity";
    }


    public String getPageTab() {
        return pageTab;
    }

    public String getPageTag() {
        return pageTag;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageSource() {
        return pageSource;
    }

    public String getPageCategory() {
        return pageCategory;
    }


    /**
     * Extra parameters sent with every resume and pause report. The default is null, and
     * subclasses override it to add their own.
     */
    public HashMap<String, String> getStatParams() {
        return null;
    }

    public static Activity toActivity(Context context) {
        return (Activity) context;
    }

    @Override
    public void finish() {
        // mCreated is cleared before finishing, so any later finish call sees it as false.
        boolean orignalCreate = mCreated;
        mCreated = false;
        Activity activity = toActivity(this);
        if (activity != null && activity != this && orignalCreate) {
            activity.finish();
        } else {
            super.finish();
        }
    }


}
