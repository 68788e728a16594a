package com.baidu.baike.more;

import android.os.AsyncTask;

import com.baidu.android.util.CommonUtil;
import com.baidu.baike.common.Config;
import com.baidu.baike.common.util.PreferenceHelper;

import java.util.List;

/**
 * When the tab screen starts, the offline packages' names, descriptions, sizes and addresses are
 * asked for and kept for the offline screen; then the tab screen shows its update reminder.
 */
class TabBarInitTask extends AsyncTask<Void, Void, Void> {
    private final TabBarCallback callback;
    private final PreferenceHelper preferences;

    TabBarInitTask(TabBarActivity activity) {
        callback = activity;
        preferences = PreferenceHelper.getInstance(activity);
    }

    /** The answer of the package list. */
    static class Packages {
        List<Item> packages;

        static class Item {
            int id;
            String name;
            String desc;
            int size;
            String url;
            String indexUrl;
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        Packages answer = CommonUtil.getAsObject(Config.URL_PRE + "/client/package", Packages.class);
        if (answer != null && answer.packages != null) {
            for (Packages.Item item : answer.packages) {
                preferences.putString("offline_package_name_" + item.id, item.name);
                preferences.putString("offline_package_desc_" + item.id, item.desc);
                preferences.putInt("offline_package_size_" + item.id, item.size);
                preferences.putString("offline_package_url_" + item.id, item.url);
                preferences.putString("offline_package_index_url_" + item.id, item.indexUrl);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.refreshUpdateReminder();
    }
}
