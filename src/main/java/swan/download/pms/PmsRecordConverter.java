package swan.download.pms;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.host.api.AppInfo;
import swan.pms.model.PmsBaseInfo;

/**
 * Turns the packages of a download into the records of the package manager's statistics: one JSON
 * record a package (its bundle, kind, version, size, where it is), null for no package.
 */
public final class PmsRecordConverter {

    private PmsRecordConverter() {
    }

    public static JSONObject convert(PmsBaseInfo pkg, AppInfo info) {
        if (pkg == null) {
            return null;
        }
        JSONObject record = new JSONObject();
        try {
            record.put("appid", info == null ? null : info.getAppId());
            record.put("bundle_id", pkg.bundleId);
            record.put("category", pkg.category);
            record.put("version_name", pkg.versionName);
            record.put("version_code", pkg.versionCode);
            record.put("size", pkg.size);
            record.put("downloaded", pkg.currentSize);
            record.put("path", pkg.filePath);
        } catch (JSONException e) {
            return null;
        }
        return record;
    }

    /**
     * @return the records of the packages, null for no list
     */
    public static JSONArray convert(List<? extends PmsBaseInfo> packages, AppInfo info) {
        if (packages == null) {
            return null;
        }
        JSONArray records = new JSONArray();
        for (PmsBaseInfo pkg : packages) {
            JSONObject record = convert(pkg, info);
            if (record != null) {
                records.put(record);
            }
        }
        return records;
    }

    public static JSONArray convertList(List<? extends PmsBaseInfo> packages, AppInfo info) {
        return convert(packages, info);
    }

    /**
     * The record of an older download's one package.
     */
    public static JSONObject convertBase(PmsBaseInfo pkg, AppInfo info) {
        return convert(pkg, info);
    }
}
