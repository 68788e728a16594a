/*
 * A package record counts as valid only with a bundle id, md5 and download URL, and a positive
 * version code and size.
 */
package app.sailor;

import android.text.TextUtils;

import swan.pms.model.PmsBaseInfo;

public class SailorInfo extends PmsBaseInfo {

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(bundleId) && versionCode > 0 && size > 0 && !TextUtils.isEmpty(md5) && !TextUtils.isEmpty(downloadUrl);
    }
}
