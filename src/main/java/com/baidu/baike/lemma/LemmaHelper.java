/*
 * Static helpers for lemma screens. One reads album and lemma ids from a URL's query string into a
 * map. The other shows a one-time guide dialog about offline use, remembered through a preference
 * flag.
 */
package com.baidu.baike.lemma;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.baidu.baike.R;
import com.baidu.baike.common.util.PreferenceHelper;

import java.net.URI;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class LemmaHelper {
    private static final String TAG = "LemmaHelper";

    public static HashMap<String, Integer> getAlbumInfoFromUrl(String url) {
        HashMap<String, Integer> param = new HashMap<String, Integer>();
        // Query values are percent-decoded as GBK.
        String encoding = "GBK";

        // Throws IllegalArgumentException for a string that is not a valid URI.
        URI uri = URI.create(url);
        List<NameValuePair> pars = URLEncodedUtils.parse(uri, encoding);
        if (pars != null) {
            for (NameValuePair nameValuePair : pars) {
                // Names are matched ignoring case and stored as "id", "lemmaId" or "subLemmaId";
                // other names are skipped. A repeated name keeps its last value, and a non-numeric
                // value throws NumberFormatException. For example, "?albumId=7&lemmaid=12" gives
                // {id=7, lemmaId=12}.
                if ("albumid".equalsIgnoreCase(nameValuePair.getName())) {
                    param.put("id", Integer.parseInt(nameValuePair.getValue()));
                } else if ("lemmaid".equalsIgnoreCase(nameValuePair.getName())) {
                    param.put("lemmaId", Integer.parseInt(nameValuePair.getValue()));
                } else if ("sublemmaid".equalsIgnoreCase(nameValuePair.getName())) {
                    param.put("subLemmaId", Integer.parseInt(nameValuePair.getValue()));
                }
            }
        }

        return param;
    }

    public static void showFirstVisitOffline(final Context ctx) {
        PreferenceHelper pref = PreferenceHelper.getInstance(ctx);
        // The flag is written before the dialog is shown, so the guide appears at most once even
        // if the dialog never finishes showing.
        if (!pref.getBoolean("guide_first_visit_offline", false)) {
            pref.putBoolean("guide_first_visit_offline", true);
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setTitle(R.string.offline_guide_title);
            builder.setMessage(R.string.offline_guide_content);
            // The only button just dismisses the dialog.
            builder.setNegativeButton(R.string.offline_guide_button, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }
}
