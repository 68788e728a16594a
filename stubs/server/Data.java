/*
 * Part of the stand-in for the app's servers (see StandInServer): the data it serves, read from
 * the data file it ships (server/data.json on the class path), one copy per server, changed in
 * memory by the requests that add or delete.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Data {
    private final JsonObject root;

    private Data(JsonObject root) {
        this.root = root;
    }

    static Data load() throws IOException {
        try (InputStream in = Data.class.getResourceAsStream("/server/data.json")) {
            if (in == null) {
                throw new IOException("server/data.json is not on the class path");
            }
            return new Data(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** A top-level list of the data file; an absent one is created empty. */
    public synchronized JsonArray list(String name) {
        JsonElement list = root.get(name);
        if (list == null || !list.isJsonArray()) {
            list = new JsonArray();
            root.add(name, list);
        }
        return list.getAsJsonArray();
    }

    /** A top-level object of the data file; an absent one is created empty. */
    public synchronized JsonObject object(String name) {
        JsonElement object = root.get(name);
        if (object == null || !object.isJsonObject()) {
            object = new JsonObject();
            root.add(name, object);
        }
        return object.getAsJsonObject();
    }

    /** The user of the data file whose session (bduss) the request carries; USER_NOT_LOGIN otherwise. */
    public synchronized JsonObject user(Request request) throws ApiError {
        String session = request.requireSession();
        for (JsonElement user : list("users")) {
            if (session.equals(user.getAsJsonObject().get("bduss").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new ApiError(ApiError.USER_NOT_LOGIN, "用户没有登录");
    }

    /** Page pn (counted from 0, as the app counts) of size rn out of a list. */
    public static JsonArray page(JsonArray list, int pn, int rn) {
        JsonArray page = new JsonArray();
        int from = Math.max(0, pn * rn);
        for (int i = from; i < list.size() && i < from + rn; i++) {
            page.add(list.get(i).deepCopy());
        }
        return page;
    }

    /** Whether a list holds more items after page pn of size rn. */
    public static boolean hasMore(JsonArray list, int pn, int rn) {
        return list.size() > (Math.max(0, pn) + 1) * rn;
    }
}
