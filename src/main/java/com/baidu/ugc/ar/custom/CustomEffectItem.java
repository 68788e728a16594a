/*
 * Effect item that adds a qm_type value to its JSON form and, once its zip resource is downloaded,
 * copies it to getFilePath(), verifies it and parses the metadata.json found there into an
 * EffectInfo. getLoadingFile names the zip to fetch, onResLoaded handles the downloaded zip, and
 * parseEffectInfo fills mEffectInfo with its resourcePath set to the item's path.
 */
package com.baidu.ugc.ar.custom;

import android.text.TextUtils;

import com.baidu.minivideo.security.ResourceVerifier;
import com.baidu.ugc.ar.fu.FuFaceItem;
import com.baidu.ugc.editvideo.record.entity.EffectInfo;
import com.baidu.ugc.resource.R;
import com.baidu.ugc.utils.Logger;
import app.storage.FileUtils;
import app.util.device.IoUtils;
import com.baidu.ugc.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomEffectItem extends FuFaceItem {
    /**
     * Filled by parseEffectInfo from metadata.json; null before that.
     */
    public EffectInfo mEffectInfo;
    public String mConfigPath;
    /**
     * Defaults to 20, but parse replaces it with optInt, which gives 0 when qm_type is absent.
     */
    public int qmType = 20;

    @Override
    public String getLoadingFile() {
        // Computed once and cached: a file path /a/b becomes /a/b.zip, while one already ending in
        // .zip is kept.
        if (TextUtils.isEmpty(mLoadingFile)) {
            mLoadingFile = getFilePath();
            if (!mLoadingFile.endsWith(".zip")) {
                mLoadingFile += ".zip";
            }
        }
        return mLoadingFile;
    }

    @Override
    public boolean onResLoaded(String zipPath) {
        boolean verifyResult = false;
        try {
            FileUtils.copyFile(new File(zipPath), new File(getFilePath()));
            verifyResult = ResourceVerifier.verify(getFilePath());
            // On failed verification the copied target is deleted, the user sees a toast, and no
            // config is parsed.
            if (!verifyResult) {
                Logger.d("DuFaceData", getFilePath() + " not verify");
                ToastUtil.show(R.string.sticker_file_unkown);
                IoUtils.deleteFile(getFilePath());
            } else {
                mConfigPath = getFilePath() + File.separator + "metadata.json";
                parseEffectInfo();
            }
            // The downloaded zip is removed in both branches; if an exception occurs first, only
            // the target is deleted.
            deleteFile(zipPath);
        } catch (Exception e) {
            e.printStackTrace();
            deleteFile(getFilePath());
        }
        // Runs whatever happened above; the return value reports only verification.
        checkResFile();
        return verifyResult;
    }

    private boolean deleteFile(String path) {
        // A null or empty path means nothing to delete and counts as success.
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        try {
            return IoUtils.deleteFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * json配置文件信息解析
     */
    public void parseEffectInfo() {
        // Recomputed here so the method also works when called without onResLoaded.
        mConfigPath = getFilePath() + File.separator + "metadata.json";
        try {
            StringBuilder configJson = new StringBuilder();
            InputStream fis = new FileInputStream(mConfigPath);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String line;
            // readLine drops line breaks, so lines are joined directly; JSON does not depend on
            // them.
            while ((line = br.readLine()) != null) {
                configJson.append(line);
            }
            br.close();
            fis.close();
            mEffectInfo = (new Gson()).fromJson(configJson.toString(), EffectInfo.class);
            // If the metadata has no effect object this throws and is swallowed by the catch
            // below.
            mEffectInfo.effect.resourcePath = getFilePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parse(JSONObject jsonObject) {
        // A null object keeps the current qmType and still reaches the superclass.
        if (jsonObject != null) {
            qmType = jsonObject.optInt("qm_type");
        }
        super.parse(jsonObject);
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = super.toJson();
        try {
            // A JSONException is only printed, so the base object is still returned.
            object.put("qm_type", qmType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}
