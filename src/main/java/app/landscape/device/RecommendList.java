/*
 * Turns a JSON array of recommendation modules into two lists of DeviceAppInfo, one for icon
 * modules (module_type 1) and one for picture modules (module_type 2). The static parse method
 * builds a fresh instance, walks each module's "elements" array in order and appends every valid
 * element to the list matching its module type. The getters hand back the same mutable lists held
 * in the public fields.
 */
package app.landscape.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Recommended apps split into icon modules and picture modules.
 */
public class RecommendList {

    public static final String KEY_APP_NAME = "app_name";
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_ICON = "icon";
    public static final String KEY_PIC = "pic";
    public static final String KEY_SCHEMA = "schema";
    public static final int MODULE_TYPE_ICON = 1;
    public static final int MODULE_TYPE_PIC = 2;
    public static final String KEY_ELEMENTS = "elements";

    /**
     * Both lists are created empty in the constructor and are never null after it.
     */
    public List<DeviceAppInfo> iconElements;
    public List<DeviceAppInfo> picElements;

    public RecommendList() {
        iconElements = new ArrayList<>();
        picElements = new ArrayList<>();
    }

    @NonNull
    public List<DeviceAppInfo> getPicElements() {
        return picElements;
    }

    @NonNull
    public List<DeviceAppInfo> getIconElements() {
        return iconElements;
    }

    @NonNull
    public static RecommendList parse(JSONArray data) {
        RecommendList recommendList = new RecommendList();
        // Null or empty input still yields an instance with two empty lists.
        if (data == null || data.length() == 0) {
            return recommendList;
        }
        final int dataSize = data.length();
        for (int i = 0; i < dataSize; i++) {
            JSONObject dataObj = data.optJSONObject(i);
            if (dataObj == null) {
                continue;
            }
            // A missing or non-numeric module_type reads as 0, which matches neither type, so
            // every element of that module is later skipped.
            int moduleType = dataObj.optInt("module_type");
            JSONArray elements = dataObj.optJSONArray(KEY_ELEMENTS);
            if (elements == null || elements.length() == 0) {
                continue;
            }
            final int elementSize = elements.length();
            for (int j = 0; j < elementSize; j++) {
                JSONObject elementObj = elements.optJSONObject(j);
                boolean isIcon = (moduleType == MODULE_TYPE_ICON);
                boolean isPic = (moduleType == MODULE_TYPE_PIC);
                if (elementObj == null || (!isIcon && !isPic)) {
                    continue;
                }
                String appName = elementObj.optString(KEY_APP_NAME);
                String appKey = elementObj.optString(KEY_APP_KEY);
                // The image field depends on the module: for example, in a module with module_type
                // 2, an element carrying only "icon" has no "pic" and so is dropped by the check
                // below.
                String iconOrPic = elementObj.optString(isIcon ? KEY_ICON : KEY_PIC);
                String schema = elementObj.optString(KEY_SCHEMA);
                // All four strings must be non-empty; an element missing any of them is skipped
                // silently rather than failing the whole parse.
                if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appKey)
                        || TextUtils.isEmpty(iconOrPic) || TextUtils.isEmpty(schema)) {
                    continue;
                }
                DeviceAppInfo appInfo = new DeviceAppInfo(appName, appKey, iconOrPic, schema);
                // Elements keep their input order within each list, across modules as well.
                if (isIcon) {
                    recommendList.iconElements.add(appInfo);
                    continue;
                }
                recommendList.picElements.add(appInfo);
            }
        }
        return recommendList;
    }
}
