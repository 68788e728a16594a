package app.related;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The related mini programs of an app, as the server lists them: the apps and the link of the
 * "more" entry in the list's header.
 */
public class RelatedAppsModel {
    public List<RelatedApp> relatedApps = new ArrayList<>();
    public String moreUrl;

    /**
     * Reads the server's result ({"more_url": ..., "list": [{app_key, name, icon, scheme}]});
     * entries without a name are skipped.
     */
    public static RelatedAppsModel parse(JSONObject result) {
        RelatedAppsModel model = new RelatedAppsModel();
        if (result == null) {
            return model;
        }
        model.moreUrl = result.optString("more_url");
        JSONArray list = result.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item == null || item.optString("name").isEmpty()) {
                continue;
            }
            RelatedApp app = new RelatedApp();
            app.appKey = item.optString("app_key");
            app.name = item.optString("name");
            app.iconUrl = item.optString("icon");
            app.url = item.optString("scheme");
            model.relatedApps.add(app);
        }
        return model;
    }

    /**
     * One related mini program: its name and icon, and the scheme that opens it.
     */
    public static class RelatedApp {
        public String appKey;
        public String name;
        public String iconUrl;
        public String url;
    }
}
