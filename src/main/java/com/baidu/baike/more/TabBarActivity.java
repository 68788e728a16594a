/*
 * Runs a three-tab screen on a TabHost: the home tab shows MainActivity fed with this activity's
 * launch intent, the second shows BookmarkActivity and the third shows MoreSettingActivity, while
 * three image buttons get their own click listeners. selectTab repaints the bar for a 1-based
 * index, and the static currentTab holds the chosen index, which onNewIntent sets back to home.
 * Unless ChannelHelper.isGPlay returns true, onCreate passes this activity as the callback to
 * com.baidu.c.d.a, and results come back through a(...). A NetReceiver listens for connectivity
 * changes only between onResume and onPause.
 */
package com.baidu.baike.more;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.baidu.baike.BaikeApp;
import com.baidu.baike.R;
import com.baidu.baike.common.util.ChannelHelper;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.baike.home.BookmarkActivity;
import com.baidu.c.a_2;

import java.util.HashMap;

public class TabBarActivity extends TabActivity implements TabBarCallback,a_2,com.baidu.c.c {
    TabHost tabHost;
    private LinearLayout tabBarBg;
    public ImageButton homeButton;
    public ImageButton storeButton;
    public ImageButton moreButton;
    ImageView updateRemindView;
    /**
     * Tab indexes are 1-based: 1 is home, 2 the bookmark tab and 3 the more tab, matching the
     * branches in selectTab.
     */
    public static int tabHome = 1;
    /**
     * Static, so the value is shared by every instance and survives recreation of the activity
     * within the same process; it starts at home.
     */
    public static int currentTab = tabHome;

    WifiManager wifiManager;
    IntentFilter intentFilter;
    NetReceiver netReceiver;

    /** Shows every tab button in its normal, unpressed state. */
    static void resetTabImages(TabBarActivity activity) {
        activity.homeButton.setImageResource(R.drawable.bg_tool_backhome_normal);
        activity.storeButton.setImageResource(R.drawable.bg_tool_store_normal);
        activity.moreButton.setImageResource(R.drawable.bg_tool_more_normal);
    }

    /** Shows or hides the update reminder on the tab bar. */
    @Override
    public final void refreshUpdateReminder() {
        PreferenceHelper pref = PreferenceHelper.getInstance(this);
        updateRemindView.setVisibility(pref.isShowToolBarReminder() ? View.VISIBLE
                : View.INVISIBLE);
    }




    /**
     * Each branch sets the background and all three images, so exactly one button looks pressed;
     * for example selectTab(2) uses bg_tool_base_2 and the pressed store image. Any index other
     * than 1, 2 or 3 leaves the bar unchanged.
     */
    public final void selectTab(int index) {
        if (index == 1) {
            tabBarBg.setBackgroundResource(R.drawable.bg_tool_base_1);
            homeButton.setImageResource(R.drawable.bg_tool_backhome_pressed);
            storeButton.setImageResource(R.drawable.bg_tool_store_normal);
            moreButton.setImageResource(R.drawable.bg_tool_more_normal);
        } else if (index == 2) {
            tabBarBg.setBackgroundResource(R.drawable.bg_tool_base_2);
            homeButton.setImageResource(R.drawable.bg_tool_backhome_normal);
            storeButton.setImageResource(R.drawable.bg_tool_store_pressed);
            moreButton.setImageResource(R.drawable.bg_tool_more_normal);
        } else if (index == 3) {
            tabBarBg.setBackgroundResource(R.drawable.bg_tool_base_3);
            homeButton.setImageResource(R.drawable.bg_tool_backhome_normal);
            storeButton.setImageResource(R.drawable.bg_tool_store_normal);
            moreButton.setImageResource(R.drawable.bg_tool_more_pressed);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabbar);

        tabBarBg = (LinearLayout) findViewById(R.id.tabbar_bg_linearlayout);
        homeButton = (ImageButton) findViewById(R.id.homepage);
        storeButton = (ImageButton) findViewById(R.id.store);
        moreButton = (ImageButton) findViewById(R.id.more);
        tabHost = getTabHost();
        updateRemindView = (ImageView)findViewById(R.id.tab_update_remind_imageview);
        // tabChangeListener is a field initializer, so it is already built when onCreate runs, and
        // it is set before any tab is added.
        tabHost.setOnTabChangedListener(tabChangeListener);
        // indicator为标题
        TabSpec home = tabHost.newTabSpec("home");
        TabSpec store = tabHost.newTabSpec("bookmark");
        TabSpec more = tabHost.newTabSpec("more");

        // The activity's own launch intent is retargeted to MainActivity so its extras reach the
        // home tab; getIntent() returns that changed intent afterwards.
        Intent mainIntent = getIntent();
        mainIntent.setClass(this, MainActivity.class);
        // 设置标签页的内容
        home.setIndicator("home").setContent(mainIntent);
        store.setIndicator("bookmark").setContent(
                new Intent(this, BookmarkActivity.class));
        more.setIndicator("more").setContent(
                new Intent(this, MoreSettingActivity.class));
        // 将标签添加到tabhost中
        tabHost.addTab(home);
        tabHost.addTab(store);
        tabHost.addTab(more);
        tabHost.setCurrentTabByTag("home");
        selectTab(1);
        homeButton.setOnClickListener(new HomeButtonClickListener(this));
        storeButton.setOnClickListener(new StoreButtonClickListener(this));
        moreButton.setOnClickListener(new MoreButtonClickListener(this));
        // Skipped when ChannelHelper.isGPlay returns true; this activity is passed in as the
        // callback object.
        if (!ChannelHelper.isGPlay(this)) {
            com.baidu.c.d.a(this, true, this);
        }

        new TabBarInitTask(this).execute();

        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        netReceiver = new NetReceiver();

        intentFilter = new IntentFilter();
        // Only the connectivity-change action is filtered; the receiver is registered with this
        // filter in onResume.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        wifiManager.startScan();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	// Defaults to false, so a new intent without the extra leaves the current tab alone; the
    	// extra is removed from this intent once handled.
    	if(intent.getBooleanExtra("gohome", false)){
    		tabHost.setCurrentTabByTag("home");
            currentTab = 1;
            selectTab(TabBarActivity.currentTab);
            intent.removeExtra("gohome");
    	}
    }

    TabHost.OnTabChangeListener tabChangeListener = new TabChangeListener(this);

    /**
     * Handles three check states. ALREADY_UP_TO_DATE stores false under is_app_can_update_ through
     * the application context, ERROR_CHECK_VERSION only logs, and NEWER_VERSION_FOUND posts an
     * UpdatePromptRunnable with the note and appurl values. Any other state is ignored.
     * runOnUiThread puts the prompt on the main thread whichever thread calls this.
     */
    @Override
    public final void a(com.baidu.c.a.a stat, HashMap<String, String> map) {
        if(stat == com.baidu.c.a.a.ALREADY_UP_TO_DATE) {
            LogUtil.d("TabBarActivity", "stat == KirinCheckState.ALREADY_UP_TO_DATE");
            PreferenceHelper.getInstance(BaikeApp.getAppContext()).putBoolean("is_app_can_update_", false);
        } else if(stat == com.baidu.c.a.a.ERROR_CHECK_VERSION) {
            LogUtil.d("TabBarActivity", "KirinCheckState.ERROR_CHECK_VERSION");
        } else if(stat == com.baidu.c.a.a.NEWER_VERSION_FOUND){
            LogUtil.d("TabBarActivity", "KirinCheckState.NEWER_VERSION_FOUND" + map.toString());
            String updateType = map.get("updatetype");
            String description = map.get("note");
            String last_reminde_time = map.get("time");
            String appUrl = map.get("appurl");
            String appName = map.get("appname");
            String versionName = map.get("version");
            String build_id = map.get("buildid");
            this.runOnUiThread(new UpdatePromptRunnable(this, description, appUrl));
        }
    }

    @Override
    protected void onPause() {
        // Pairs with registerReceiver in onResume; since each pause follows a resume, the receiver
        // is registered once at a time.
        unregisterReceiver(netReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        registerReceiver(netReceiver, intentFilter);
        super.onResume();
    }
}
