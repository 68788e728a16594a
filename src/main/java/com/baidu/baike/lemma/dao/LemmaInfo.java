/*
 * Holds a lemma loaded online, from an offline package or from a cache, as a map of base fields, a
 * list of content maps and the raw JSON. The typed getters read the base map and return -1 or an
 * empty string for absent keys. isNew compares the version ids in the stored JSON with those in a
 * server response.
 */
package com.baidu.baike.lemma.dao;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class LemmaInfo {

    public static final int SOURCE_ONLINE = 0;
    public static final int SOURCE_PACKAGE = 1;
    public static final int SOURCE_CACHE = 2;
    public static final String KEY_ID = "id";
    public static final String KEY_SUB_ID = "sub_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUB_TITLE = "sub_title";
    public static final String KEY_SUMMARY = "summary";
    // 词条来源：0-在线，1-离线包，2-缓存;
    private int source = 0;

    /**
     * setBaseInfo(String, int) stores ints boxed as Integer, and the casts in getId and getSubId
     * rely on that; a String stored under those keys would make them throw.
     */
    private HashMap<String, Object> baseInfo = new HashMap<String, Object>();
    private ArrayList<HashMap<String, Object>> contentsInfo = new ArrayList<HashMap<String, Object>>();
    private String json = "";

    private Object getBaseInfo(String key) {
        if (baseInfo.containsKey(key)) {
            return baseInfo.get(key);
        }

        return null;
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes show through the typed getters.
     */
    public HashMap<String, Object> getBaseInfo() {
        return baseInfo;
    }

    public ArrayList<HashMap<String, Object>> getContentsInfo() {
        return contentsInfo;
    }

    public int getId() {

        return getBaseInfo(KEY_ID) == null ? -1 : (Integer) getBaseInfo(KEY_ID);
    }

    public String getJson() {
        return json;
    }

    public int getSource() {
        return source;
    }

    public int getSubId() {

        return getBaseInfo(KEY_SUB_ID) == null ? -1 : (Integer) getBaseInfo(KEY_SUB_ID);
    }

    public String getSubTitle() {

        return getBaseInfo(KEY_SUB_TITLE) == null ? "" : (String) getBaseInfo(KEY_SUB_TITLE);
    }

    public String getSummary() {

        return getBaseInfo(KEY_SUMMARY) == null ? "" : (String) getBaseInfo(KEY_SUMMARY);
    }

    public String getTitle() {

        return getBaseInfo(KEY_TITLE) == null ? "" : (String) getBaseInfo(KEY_TITLE);
    }

    /**
     * True only when both the map and the list are empty; json is ignored.
     */
    public boolean isEmpty() {
        return baseInfo.size() == 0 && contentsInfo.size() == 0;
    }

    public Boolean isNew(String data) {// 比较服务端与本地的版本号，相同或解析失败时返回 true

        Boolean flag;

        try {
            // nextValue may return a non-object such as an array, in which case the cast throws
            // and the catch yields true.
            JSONObject objServer = (JSONObject) (new JSONTokener(data)).nextValue();
            JSONObject lemmaServer = objServer.getJSONObject("lemma");
            int versionIdServer = lemmaServer.getInt("versionId");
            String subVersionIdServer = lemmaServer.getString("subVersionId");

            JSONObject obj = (JSONObject) (new JSONTokener(this.json)).nextValue();
            JSONObject lemma = obj.getJSONObject("lemma");
            int versionId = lemma.getInt("versionId");
            String subVersionId = lemma.getString("subVersionId");

            Log.i("versionId", versionIdServer + ":" + versionId);
            Log.i("subVersionIdServer", subVersionIdServer + ":" + subVersionId);

            // For example, server 12 and "3" against local 12 and "3" gives true, while a
            // different versionId or subVersionId gives false.
            flag = versionIdServer == versionId && subVersionIdServer.equals(subVersionId);
        } catch (Exception e) {
            e.printStackTrace();
            flag = true;
        }

        return flag;
    }

    public void setBaseInfo(String key, int value) {
        baseInfo.put(key, Integer.valueOf(value));
    }

    public void setBaseInfo(String key, String value) {
        baseInfo.put(key, value);
    }

    /**
     * Replaces the map by reference, so the caller's map becomes this object's base map.
     */
    public void setBaseInfo(HashMap<String, Object> baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setContentsInfo(ArrayList<HashMap<String, Object>> value) {
        this.contentsInfo = value;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setSource(int source) {
        this.source = source;
    }

}
