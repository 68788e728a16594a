/*
 * Part of the stand-in for the app's servers (see StandInServer): the old video tab's header lists
 * of the older API, each whole, as {"list": [...]}: POST /api/wikiapp/getbannerlist (older/banners
 * of the data file: picture and page) and POST /wikiapp/second/getlatestsecondlist (older/latest:
 * the latest uploads, uploader and title).
 */
package server;

import com.google.gson.JsonObject;

public class OlderVideoTabList implements Endpoint {
    private final String path;
    private final String list;

    public OlderVideoTabList(String path, String list) {
        this.path = path;
        this.list = list;
    }

    @Override
    public String path() {
        return path;
    }

    @Override
    public Object answer(Request request, Data data) {
        JsonObject result = new JsonObject();
        result.add("list", request.resolve(data.object("older").getAsJsonArray(list)));
        return result;
    }
}
