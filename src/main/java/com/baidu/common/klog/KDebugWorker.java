/*
 * Gathers device and session details for debug log items, signs the upload and sync addresses with
 * device query parameters, and tells the base worker how debug log files are named, sized and
 * sent. It is a lazily created singleton. init must run before anything else here, because it
 * fills the device metadata that both URL builders read, builds the strategy that updateSetting
 * changes, and registers that strategy with KLog. process then stamps each queued item with
 * network, user and session fields.
 */
package com.baidu.common.klog;

import android.content.Context;

import com.baidu.common.klog.core.KBaseItem;
import com.baidu.common.klog.core.KBaseWorker;
import com.baidu.common.klog.core.KDeviceMeta;
import com.baidu.common.klog.core.KLogHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

public class KDebugWorker extends KBaseWorker {
    /**
     * Created on first getInstance call by double-checked locking; the field is not volatile.
     */
    public static KDebugWorker sInstance;

    public String mUploadUrl;
    @Override
    public String getUploadUrl() {
        return mUploadUrl;
    }

    public String mSyncUrl;
    @Override
    public String getSyncUrl(){
        return mSyncUrl;
    }

    public KDebugLogStrategy mStrategy;
    public KDeviceMeta mDeviceMeta;

    public KDebugWorker() {
        super();
    }

    public static KDebugWorker getInstance() {
        if(sInstance == null) {
            synchronized (KDebugWorker.class) {
                if(sInstance == null) {
                    sInstance = new KDebugWorker();
                }
            }
        }

        return sInstance;
    }

    /**
     * Device metadata is initialised only once across workers, and the URLs are built only after
     * it is ready, since both sign methods read its fields.
     */
    public void init(Context context, String uploadUrl, String syncUrl, String appKey, String appChannel) {
        mDeviceMeta = KDeviceMeta.getInstance();
        if (!mDeviceMeta.alreadyInit()) {
            mDeviceMeta.init(context, appKey, appChannel);
        }

        // The URLs are fixed at init time, so device or user values that change later are not
        // reflected until init runs again.
        mUploadUrl = signUploadUrl(uploadUrl);
        mSyncUrl = signSyncUrl(syncUrl);

        mStrategy = new KDebugLogStrategy();
        KLog.strategy(mStrategy);
    }

    private String signUploadUrl(String url) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("v", String.valueOf(mDeviceMeta.mAppVersionCode));
        map.put("op", mDeviceMeta.mPhoneOperator);
        map.put("s", mDeviceMeta.mScreenResolution);
        map.put("mc", mDeviceMeta.mPhoneModel);
        map.put("c", mDeviceMeta.mAppChannel);
        map.put("fr", "android");
        map.put("sv", mDeviceMeta.mSystemVersion);
        map.put("aid", "100");
        map.put("av", mDeviceMeta.mAppVersionName);
        map.put("i", mDeviceMeta.mPhoneDeviceId);
        return url + "?" + buildParams(map);
    }

    /**
     * The uid is read once here, while process reads it again for every item.
     */
    private String signSyncUrl(String url) {
        KLogHelper helper = KLogHelper.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("i", mDeviceMeta.mPhoneDeviceId);
        map.put("uid", helper.getUid());
        return url + "?" + buildParams(map);
    }

    @Override
    public boolean process(KBaseItem item) {
        return process((KDebugItem)item);
    }

    /**
     * Adds network type, user, session id and sequence, the current wall-clock millis and the
     * session timestamp to the item; it never rejects an item, so it always returns true.
     */
    public boolean process(KDebugItem item) {
        KLogHelper helper = KLogHelper.getInstance();
        item.add("l", helper.getNetworkTypeByCache());
        item.add("paid", helper.getUid());
        item.add("un", helper.getUName());

        KSessionManager sessionManager = KSessionManager.getInstance();
        item.add("sid", sessionManager.getSessionId());
        item.add("seq", sessionManager.getSessionSeq());
        item.add("t", String.valueOf(System.currentTimeMillis()));
        item.add("ts", sessionManager.getSessionTimeStamp());
        return true;
    }

    @Override
    public Class<? extends KBaseItem> getItemClass(){
        return KDebugItem.class;
    }

    @Override
    public boolean isMustSuccess(){
        return false;
    }

    @Override
    public String getFilePrefixString(){
        return "debug";
    }

    @Override
    public String getFileSuffixString() {
        return ".log";
    }

    @Override
    public int getFileUploadSize() {
        // 10 * 1024 = 10240.
        return 10 * 1024;
    }

    @Override
    public int getMaxMemoryCount() {
        return 0;
    }

    @Override
    public Map<String, String> processHeader(String _accessKey, byte[] _secretKey, byte[] headerMessage) {
        Map<String, String> retMap = super.processHeader(_accessKey, _secretKey, headerMessage);
        CRC32 checksum = new CRC32();

        checksum.update((_secretKey.length + "%" + headerMessage.length).getBytes());

        retMap.put("md5", String.valueOf(checksum.getValue()));
        retMap.put("length", String.valueOf(_secretKey.length));
        return retMap;
    }

    /*
     * 策略相关
     */
    @Override
    public void updateSetting(JSONObject result) throws JSONException {
        // Reads the optional "log-level" entry after the base settings are applied; it relies on
        // init having created mStrategy.
        super.updateSetting(result);

        if(result.has("log-level")) {
            int level = result.getInt("log-level");

            mStrategy.setLogPriority(level);
        }
    }
}
