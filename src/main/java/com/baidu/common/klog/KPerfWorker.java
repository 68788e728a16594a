/*
 * Supplies the KBaseWorker upload pipeline with performance-log URLs, request signing, file naming
 * and extra fields. It is reached as a lazily created singleton, and init must run before
 * getSignUrl or processItem, since both read mDeviceMeta and upload URL state that init sets.
 * process stamps each KPerfItem with the cached network type and a timestamp, and processItem adds
 * one device-metadata record to each batch. The periodic hook also calls KPerfCounter.upload after
 * the base work.
 */
package com.baidu.common.klog;

import android.content.Context;

import com.baidu.common.klog.core.KBaseItem;
import com.baidu.common.klog.core.KBaseWorker;
import com.baidu.common.klog.core.KDeviceMeta;
import com.baidu.common.klog.core.KLogHelper;
import com.baidu.common.klog.core.KLogKvCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class KPerfWorker extends KBaseWorker {
    public static final String APP_TOKEN = "YOUR_APP_TOKEN";
    public static final String APP_ID = "YOUR_APP_ID";

    public String mUploadUrl;
    public String mSyncUrl;
    /**
     * Double-checked locking: volatile makes a fully built instance visible to threads that skip
     * the lock.
     */
    public static volatile KPerfWorker mInstance;
    public KDeviceMeta mDeviceMeta;

    public static KPerfWorker getInstance() {
        if(mInstance == null) {
            synchronized (KPerfWorker.class) {
                if(mInstance == null) {
                    mInstance = new KPerfWorker();
                }
            }
        }
        return mInstance;
    }

    public KPerfWorker() {
        super();
    }
    
    /**
     * The sync URL carries only the device id as i and the app id, with no signature or timestamp.
     */
    private String signSyncUrl(String syncUrl, String phoneDeviceId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("i", phoneDeviceId);
        param.put("appId", APP_ID);
        String paramText = buildParams(param);
        syncUrl = syncUrl + "?" + paramText;
        return syncUrl;
    }

    @Override
    public Class<? extends KBaseItem> getItemClass() {
        return KPerfItem.class;
    }
    
    @Override
    public String getSignUrl(byte[] buffer, byte[] bufferAll) {
        Map<String, String> param = new HashMap<String, String>();
        String appTime = String.valueOf(System.currentTimeMillis());
        String logLength = String.valueOf(buffer.length);
        String sign = KLogHelper.getInstance().getMD5((APP_ID + appTime + logLength + APP_TOKEN).getBytes());
        param.put("i", mDeviceMeta.mPhoneDeviceId);
        param.put("sign", sign);
        param.put("logLength", logLength);
        param.put("appTime", appTime);
        param.put("appId", APP_ID);
        String paramText = buildParams(param);
        String realUrl = mUploadUrl + "?" + paramText;
        return realUrl;
    }

    @Override
    public String getSyncUrl() {
        return mSyncUrl;
    }

    @Override
    public String getUploadUrl() {
        return mUploadUrl;
    }

    /**
     * Device metadata is set up only if KDeviceMeta is not yet initialised, so a later call keeps
     * the earlier device id and channel but still replaces both URLs.
     */
    public void init(Context context, String uploadUrl, String syncUrl, String phoneDeviceId, String channel) {
        mDeviceMeta = KDeviceMeta.getInstance();
        if (!mDeviceMeta.alreadyInit()) {
            mDeviceMeta.init(context, phoneDeviceId, channel);
        }
        mUploadUrl = uploadUrl;
        mSyncUrl = signSyncUrl(syncUrl, phoneDeviceId);
    }
    
    @Override
    public void intervalExecutor() {
        super.intervalExecutor();
        KPerfCounter.upload();
    }
    
    @Override
    public boolean process(KBaseItem item) {
        // Any item that is not a KPerfItem throws ClassCastException here; getItemClass names
        // KPerfItem as the item type.
        return process((KPerfItem) item);
    }

    @Override
    public boolean isMustSuccess() {
        return false;
    }

    @Override
    public byte[] processItem(List itemList) {
        KLogKvCache kvCache = new KLogKvCache();
        kvCache.add(new BasicNameValuePair("name", "logDeviceMeta"));
        kvCache.add(new BasicNameValuePair("av", mDeviceMeta.mAppVersionName));
        kvCache.add(new BasicNameValuePair("l", KLogHelper.getInstance().getNetworkTypeByCache()));
        kvCache.add(new BasicNameValuePair("tm", String.valueOf(System.currentTimeMillis())));
        kvCache.add(new BasicNameValuePair("fr", "android"));
        kvCache.add(new BasicNameValuePair("sv", mDeviceMeta.mSystemVersion));
        kvCache.add(new BasicNameValuePair("pm", String.valueOf(mDeviceMeta.mPhoneTotalMemory)));
        kvCache.add(new BasicNameValuePair("am", String.valueOf(mDeviceMeta.mAppTotalMemory)));
        kvCache.add(new BasicNameValuePair("pmf", mDeviceMeta.mManufacturer));
        kvCache.add(new BasicNameValuePair("c", mDeviceMeta.mAppChannel));
        kvCache.add(new BasicNameValuePair("mc", mDeviceMeta.mPhoneModel));
        kvCache.add(new BasicNameValuePair("s", mDeviceMeta.mScreenResolution));
        kvCache.add(new BasicNameValuePair("op", mDeviceMeta.mPhoneOperator));
        itemList.add(kvCache);
        return super.processItem(itemList);
    }

    @Override
    public void updateSetting(JSONObject obj) throws JSONException {
        // Only a zero errno changes the setting; a missing data object or flag makes the org.json
        // getters throw JSONException.
        if (obj.getInt("errno") == 0) {
            JSONObject data = obj.getJSONObject("data");
            mIsWifiUploadOnly = data.getBoolean("simpled_upload_wifi_only");
        }
    }

    @Override
    public String getFilePrefixString() {
        return "perf";
    }

    @Override
    public String getFileSuffixString() {
        return ".log";
    }

    @Override
    public int getFileUploadSize() {
        return 10 * 1024;
    }

    public boolean process(KPerfItem item) {
        // The item gets the network type upper-cased, while the batch record in processItem stores
        // it as cached.
        item.add("l", KLogHelper.getInstance().getNetworkTypeByCache().toUpperCase());
        item.add("tm", String.valueOf(System.currentTimeMillis()));
        return true;
    }
}
