/*
 * Records usage statistics through a singleton that must run init once, either explicitly or
 * lazily from the first addAct, addActBegin, addActEnd, onPause or onResume call. init gathers
 * device and app details, decides whether this is a new install by comparing the CUID stored in
 * is_newer.txt, and, when a.a() is false, registers settings and callbacks and starts both the
 * "baike.start" and "Crash.start" channels. Begin actions are passed on at once, while end actions
 * wait in one pending slot so consecutive ends from the same context merge first. A static path
 * list separately tracks a key-by-key navigation trail for getPath.
 */
package com.baidu.baike.common.statics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.b.a.a;
import com.baidu.b.a.e;
import com.baidu.baike.BaikeApp;
import com.baidu.baike.common.util.AppInfoUtil;
import com.baidu.baike.common.util.DeviceUtil;
import com.baidu.baike.common.util.LogUtil;
import com.baidu.baike.common.util.MarketChannelHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BdStatisticsService {

    private static final String TAG = "BdStatisticsService";
    private Context applicContext;
    /**
     * Set at the start of init, before any other work, so a second init call returns at once even
     * if the first stopped part way.
     */
    private boolean mInited = false;
    /**
     * At most one end action waiting to be passed on; addActEnd decides when it is merged,
     * replaced or flushed.
     */
    ProvisionalAct provisionalAct = null;
    private static BdStatisticsService mInstance;
    private static String mCuid;
    private static String imei = "";
    /**
     * 1 when init found the stored CUID different from the current one, else 0; sent under is_new.
     */
    private static Integer is_new_install = 0;
    /**
     * Read only when init runs, so assigning it after init does not change the value given to
     * "baike.start".
     */
    public static int enter_type = 1;
    /**
     * Navigation trail kept by getPath(Object...); pathEnd is pointed at this same list after each
     * such call, so both names then refer to one ArrayList.
     */
    public static ArrayList<JSONObject> path = new ArrayList<JSONObject>();
    public static ArrayList<JSONObject> pathEnd = new ArrayList<JSONObject>();
    /**
     * Copies the current pathEnd entries, in order, into a fresh JSONArray, so adding to the
     * result does not change pathEnd.
     */
    public static JSONArray getPath(){
    	JSONArray jarr = new JSONArray();
    	final int len = pathEnd.size();
    	for(Integer i = 0;i<len;i++){
    		JSONObject jobj = pathEnd.get(i);
    		jarr.put(jobj);
    	}
    	return jarr;
    }
    /**
     * Appends one node to the trail, built from the Map that a.a returns for message; the node's
     * identifying key is the first entry key the iteration yields.
     */
    public static void getPath(Object... message){
    	try {
			Map<String, Object> map = a.a(message);
			Set<Map.Entry<String, Object>> set = map.entrySet();
			Iterator<Map.Entry<String, Object>> iterator = set.iterator();
			JSONObject obj = new JSONObject();
			String key = "";
			final int len = map.size();
			for(Integer i = 0;i<len;i++){
				Map.Entry<String, Object> entry = iterator.next();
				obj.put(String.format("%s", entry.getKey()), entry.getValue());
				if(key =="")
					key = String.format("%s", entry.getKey());
			}
			if(path.size()!=0){
				// 截断到该键上次出现的位置，再追加新节点
				int n = -1;
				// Scans newest to oldest and stops at the latest node whose first name matches
				// key. Example: trail [A, B, C] and a new B give n = 1, so B and C are removed and
				// the new B appended, leaving [A, B]; a key not present leaves n = -1 and the node
				// is simply appended.
				for(int i=path.size()-1;i>=0;i--){
					JSONObject jobj = path.get(i);
					JSONArray jar = jobj.names();
					if(jar!=null&&jar.length()>0){
						if(key.equals(jar.get(0).toString())){
							n = i;
							break;
						}
					}
				}
				if(n>=0){
					// i is never advanced, so the loop keeps removing index n until the list has
					// shrunk to exactly n elements.
					for(int i=n;i<path.size()&&path.get(n)!=null;){
						path.remove(n);
					}
				}
				path.add(obj);
			}else{
				path.add(obj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
    	// Runs even after a JSONException, so pathEnd ends up as the same list as path.
    	pathEnd = path;
    }
    /**
     * Initialises lazily with a null context, which init replaces with the application instance,
     * then hands a.a the "baike.send" name, "event" and a value built from args together with the
     * pair "act" and act.
     */
    public void addAct(String act, Object... args) {
        if (!mInited)
            init(null);

        a.a("baike.send", new Object[] { "event", a.a(new Map[] { a.a(args), a.a(new Object[] { "act", act }) }) });
    }

    /**
     * Flushes any pending end action through addAct first, so it is passed on before this begin
     * action, which itself is passed on immediately.
     */
    public void addActBegin(Object context, Object thiz, String act, Object... args) {
        if (!mInited)
            init(null);

        if (this.provisionalAct != null) {
            addAct(this.provisionalAct.act, this.provisionalAct.args);
            this.provisionalAct = null;
        }

        addAct(act, args);
    }

    public void addActEnd(Object context, Object thiz, String act, Object... args) {
        if (!mInited)
            init(null);

        if (this.provisionalAct != null) {
            // 同一页面的连续结束动作合并时长和阅读页数
            if (context == this.provisionalAct.context) {
                // Context equality here is by reference, not equals.
                Object[] provisionalActArgs = this.provisionalAct.args;
                Object durationSum = 0;
                Object pageReadSum = 0;

                // args alternate key and value; a key's trailing ':' or '=' is stripped before
                // comparing, keys must be Strings for the cast, and a final unpaired element is
                // skipped because i + 1 must stay in bounds.
                for (Integer i = 0; i + 1 < provisionalActArgs.length; i += 2) {
                    String key = ((String) provisionalActArgs[i]).replaceFirst("[:=]$", "");

                    if (key.equals(BD_STATISTICS_ACT_DURATION)) {
                        durationSum = provisionalActArgs[i + 1];
                    } else if (key.equals(BdStatisticsConstants.BD_STATISTICS_ACT_PAGE_READ)) {
                        pageReadSum = provisionalActArgs[i + 1];
                    }
                }

                for (Integer i = 0; i + 1 < args.length; i += 2) {
                    String key = ((String) args[i]).replaceFirst("[:=]$", "");

                    if (key.equals(BD_STATISTICS_ACT_DURATION)) {
                        // Example: if a.a yields 7 for the new duration and 5 for the pending one,
                        // the stored duration becomes 12.
                        args[i + 1] = a.a(args[i + 1], 0) + a.a(durationSum, 0);
                    } else if (key.equals(BdStatisticsConstants.BD_STATISTICS_ACT_PAGE_READ)) {
                        // Each page count is taken as at least 1 and one page is subtracted from
                        // the pending count: new 2 and pending 3 give max(2,1) + max(0,2) = 4; new
                        // 0 and pending 1 give 1 + 0 = 1.
                        args[i + 1] = Math.max(a.a(args[i + 1], 0), 1) + Math.max(0, a.a(pageReadSum, 0) - 1);
                    }
                }

                // The caller's args array, now holding merged values, replaces the pending args as
                // a whole, so a key present only in the pending args is dropped, and the array
                // passed in is modified in place.
                this.provisionalAct.args = args;
            } else {
                // A different context ends the merge run: the old pending action is passed on and
                // this one becomes pending.
                addAct(this.provisionalAct.act, this.provisionalAct.args);
                this.provisionalAct = new ProvisionalAct(this, context, act, args);
            }
        } else {
            this.provisionalAct = new ProvisionalAct(this, context, act, args);
        }
    }

    /**
     * One end action awaiting merge or flush; its fields are mutable so addActEnd can swap in
     * merged args.
     */
    static class ProvisionalAct {
        public Object context;
        public String act;
        public Object[] args;
        final BdStatisticsService owner;

        ProvisionalAct(BdStatisticsService service, Object context, String act, Object[] args) {
            this.owner = service;
            this.context = context;
            this.act = act;
            this.args = args;
        }
    }

    public void init(Context context) {
        if (mInited)
            return;

        mInited = true;
        // Lazily triggered calls pass null, so the application object from BaikeApp is used
        // instead.
        if (context == null){
            context = BaikeApp.getInstance();
        }
        this.applicContext = context.getApplicationContext();
        imei = DeviceUtil.getIMEI(context);

        int sWidth = DeviceUtil.getScreenWidthPx();
        int sHeight = DeviceUtil.getScreenHeightPx();
        String appVersion = AppInfoUtil.getVersionName(context);
        MarketChannelHelper marketChannel = MarketChannelHelper.getInstance(context);

        ArrayList<String> displayStats = new ArrayList<String>();
        displayStats.add("bd");
        displayStats.add(String.valueOf(sWidth));
        displayStats.add(String.valueOf(sHeight));
        String model = Build.MODEL;

        if (!(TextUtils.isEmpty(model)))
            displayStats.add(model.replace(" ", "").replace("&", ""));
        if (!(TextUtils.isEmpty(appVersion)))
            displayStats.add(appVersion);
        String version = Build.VERSION.RELEASE;

        if (!(TextUtils.isEmpty(version)))
            displayStats.add(version);
        mFr = "android";
        mFrom = marketChannel.getChannelID();
        mCuid = DeviceUtil.getCUID(context);

        if (mCuid == null){
            mCuid = "";
        }

        // is_newer.txt in the app's private files directory holds the CUID seen on the previous
        // run.
        final File file = new File(context.getFilesDir(), "is_newer.txt");
        String CUID = "";

        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            FileInputStream fis = new FileInputStream(file);
            // The whole file is read in one call sized by available(); a freshly created file
            // yields an empty string.
            byte[] CUID_byte = new byte[fis.available()];
            fis.read(CUID_byte);
            fis.close();
            CUID = new String(CUID_byte);
        } catch (FileNotFoundException e) {
            LogUtil.e(TAG, e.getMessage(), e);
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage(), e);
        }

        // Example: if the file holds the CUID that DeviceUtil returns now, is_new_install is 0; on
        // the first run the file is empty, so a non-empty CUID differs, is written, and sets
        // is_new_install to 1.
        if (!(file.exists()) || !(CUID.equals(mCuid))) {
            try {
				FileWriter fileWriter = new FileWriter(file);
				fileWriter.write(mCuid);
                fileWriter.flush();
                fileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
            is_new_install = 1;
        } else {
            is_new_install = 0;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        // Configuration and start-up happen only when a.a() returns false.
        if (!(a.a())) {
            String ruleURI = "http://stats.example/rule/android.rule";
            ruleURI = ruleURI.replace("#{applicationVersion}", AppInfoUtil.getVersionName(this.applicContext));
            // Option keys end in '=' and alternate with their values; the callbacks are anonymous
            // e subclasses passed under their option names.
            a.a(context, new Object[] { "autoSend=", Boolean.valueOf(false), 
            		"ruleUrl=", ruleURI,
            		"ruleExpires=", Integer.valueOf(5), 
            		"sessionTimeout=", Integer.valueOf(30), 
            		"sendMaxLength=", Integer.valueOf(100),
                    "onCreateSession=", new e() {

                        @Override
                        public void onHandler(Map<String, Object> map) {
                            a.a("baike.send", new Object[] { "appview", "act", "start" });
                        }
                    }, "onDestorySession=",  new e() {

                        @Override
                        public void onHandler(Map<String, Object> map) {
                            a.a("baike.send", new Object[] { "timing", "syncSave=", Boolean.valueOf(true),  "time=", map.get("time"), "act", BdStatisticsConstants.BD_STATISTICS_ACT_SHUTDOWN, BD_STATISTICS_ACT_DURATION, a.a(map.get("duration"), 0) });
                        }
                    }, "onReport=", new e() {

                        @SuppressWarnings("unchecked")
                        @Override
                        public void onHandler(Map<String, Object> message) {
                            Map<String, Object> map = (Map<String, Object>) message.get("data");

                            // Only the network value of the data map is checked; anything other
                            // than "wifi" adds passiveSend true to that same map in place.
                            if (!("wifi".equals(map.get("network")))) {
                                map.put("passiveSend", Boolean.valueOf(true));
                            }
                        }
                    }, "onFollow=", new e() {

                        @Override
                        public void onHandler(Map<String, Object> map) {
                            // Sends a view timing only while an end action is pending and the call
                            // came from onResume, and skips it when the name read through a.a is
                            // empty.
                            if ((BdStatisticsService.this.provisionalAct != null) && ("onResume".equals(map.get("method")))) {
                                String name = a.a(map.get("name"), "");

                                if (!("".equals(name)))
                                    a.a("baike.send", new Object[] { "timing", "act=", BD_STATISTICS_EVENT_VIEW, "name=", name });
                            }
                        }
                    }, "onUpgrade=", new e() {

                        @Override
                        public void onHandler(Map<String, Object> map) {
                            a.a("baike.send", new Object[] { "event", "act", BdStatisticsConstants.BD_STATISTICS_ACT_UPGRADE, BdStatisticsConstants.BD_STATISTICS_PARAM_OLD_VER, map.get("oldVersion") });
                        }
                    } });
            // protocolParameter pairs each long field name with the short key in the next slot,
            // such as model with mc and network with l; the remaining pairs add imei, is_new,
            // channel, fr, CUID, app version, aid 60 and enter_type as read at this moment.
            a.a("baike.start", new Object[] { "postUrl=", OPERATE_UPLOAD_URL, "protocolParameter=", a.a(new Object[] { "ht=", null, 
            		"eventAction=", "act", "display=", "s",
                    "operator=", "op", "time=", "t", 
                    "appVer=", "av", "sysVer=", "sv",
                    "model=", "mc", "network=", "l" }), 
                    "imei", imei, 
                    "is_new", is_new_install, "c", mFrom,
                    "fr", mFr, "i", mCuid, "av", appVersion, "aid", 60, "enter_type", BdStatisticsService.enter_type });
            // Uses the same upload URL and mostly the same key mapping, but eventAction maps to
            // act_id, and imei, is_new and enter_type are not passed.
            a.a("Crash.start", new Object[] { "postUrl=", OPERATE_UPLOAD_URL, "protocolParameter=", a.a(new Object[] { "ht=", null, "eventAction=", "act_id", "display=", "s", "operator=", "op", "time=", "t", "appVer=", "av", "sysVer=", "sv", "aid", 60, "model=", "mc", "network=", "l" }), "aid", 60, "c", mFrom, "av", appVersion, "i", mCuid, "fr", mFr });
        }
    }

    /**
     * Created on first call; later calls return that same instance, which keeps its pending end
     * action and init state.
     */
    public static BdStatisticsService getInstance() {
        if (mInstance == null)
            mInstance = new BdStatisticsService();
        return mInstance;
    }

    /**
     * Before init this returns without calling a.g, so it never triggers initialisation.
     */
    public void onExit() {
        if (!(mInited))
            return;
        a.g();
    }

    /**
     * onPause and onResume both initialise with the activity if needed and then pass it to a.a.
     */
    public void onPause(Activity activity) {
        if (!mInited)
            init(activity);

        a.a(activity);
    }

    public void onResume(Activity activity) {
        if (!mInited)
            init(activity);

        a.a(activity);
    }

    private static final int BD_STATISTICS_LAUNCH_INTERVAL = 30;
    private static final int BD_STATISTICS_SEND_MAX_BYTES = 100;

    private static String mFr;
    private static String mFrom;
    /**
     * Post URL for both the "baike.start" and "Crash.start" channels.
     */
    private static final String OPERATE_UPLOAD_URL = "http://stats.example/ctj/app";
    private static final String OPERATE_RULE_URL = "http://stats.example/rule/android.rule";
    @SuppressWarnings("unused")
	private static final String OPERATE_RULE_URL_DEF = "http://stats.example/rule/test.rule";

    private static final String BD_STATISTICS_PARAM_BDI_BEAR = "l";
    private static final String BD_STATISTICS_PARAM_OPERATOR = "op";
    private static final String BD_STATISTICS_PARAM_APP_VER = "av";
    private static final String BD_STATISTICS_PARAM_SYS_VER = "sv";
    private static final String BD_STATISTICS_PARAM_MODEL = "mc";
    private static final String BD_STATISTICS_PARAM_DISPLAY = "s";
    private static final String BD_STATISTICS_PARAM_UID = "uid";
    private static final String BD_STATISTICS_PARAM_CUID = "i";
    private static final String BD_STATISTICS_PARAM_IMEI = "imei";
    private static final String BD_STATISTICS_PARAM_IS_NEW = "is_new";
    private static final String BD_STATISTICS_PARAM_FROM = "c";
    private static final String BD_STATISTICS_PARAM_FR = "fr";
    private static final String BD_STATISTICS_PARAM_PATH = "path";
    private static final String BD_STATISTICS_PARAM_BUSINISS_ID = "bid";
    private static final String BD_STATISTICS_PARAM_PRODUCT_ID = "pid";
    private static final String BD_STATISTICS_PARAM_APPID = "aid";
    private static final String BD_STATISTICS_PARAM_MEMO = "memo";
    private static final String BD_STATISTICS_PARAM_ACT_ID = "act_id";
    private static final String BD_STATISTICS_PARAM_ACT = "act";
    /**
     * Act value of the view timing sent from the onFollow callback.
     */
    public static final String BD_STATISTICS_EVENT_VIEW = "view";
    public static final String BD_STATISTICS_EVENT_CLICK = "clk";
    public static final String BD_STATISTICS_ACT_NAME = "actname";
    /**
     * Key matched in addActEnd after stripping a trailing ':' or '=', and used for the duration in
     * the session-end timing.
     */
    private static final String BD_STATISTICS_ACT_DURATION = "duration";

}
