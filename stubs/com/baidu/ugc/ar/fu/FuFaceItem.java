// Stand-in for the UGC capture SDK's face sticker (com.baidu.ugc.ar.fu), not served: an effect read from
// the JSON the host hands the capture screen ("faceitem"), with the file its resource is loaded into
// (the SDK's effect folder in the app's files, one entry an effect id).
package com.baidu.ugc.ar.fu;

import android.text.TextUtils;

import java.io.File;

import com.baidu.ugc.api.AppContext;
import com.baidu.ugc.ar.duar.EffectItem;

import org.json.JSONException;
import org.json.JSONObject;

public class FuFaceItem extends EffectItem {
    public String file;
    public String mLoadingFile;

    public void parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            parse(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        id = jsonObject.optString("id", null);
        name = jsonObject.optString("name", null);
        bgurl = jsonObject.optString("bgurl", null);
        file = jsonObject.optString("file", null);
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("name", name);
            object.put("bgurl", bgurl);
            object.put("file", file);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /** where the effect's resource lives */
    public String getFilePath() {
        File dir = new File(AppContext.getContext().getFilesDir(), "ugc_effect");
        dir.mkdirs();
        return new File(dir, String.valueOf(id)).getPath();
    }

    /** the file the download is loaded into */
    public String getLoadingFile() {
        if (TextUtils.isEmpty(mLoadingFile)) {
            mLoadingFile = getFilePath();
        }
        return mLoadingFile;
    }

    /** The download landed at path: the effect is usable when it is there. */
    public boolean onResLoaded(String path) {
        return new File(path).exists();
    }

    public boolean checkResFile() {
        return new File(getFilePath()).exists();
    }
}
