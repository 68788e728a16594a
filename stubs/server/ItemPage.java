/*
 * Part of the stand-in for the app's servers (see StandInServer): GET /page/..., the web page of an
 * item of the data file that the app opens in its web screen when the item is tapped (the item's
 * schema or url names it as page/...?ID=..., which Request.resolve puts on this server): the item
 * of the list whose id field is the request's parameter of that name, as plain HTML, its title
 * field as the page's title and heading, then the body with each {field} replaced by the item's
 * value (pictures and play URLs on this server; empty where the item has none). An unknown item
 * is refused.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ItemPage implements Endpoint {
    private static final Pattern FIELD = Pattern.compile("\\{(\\w+)}");

    private final String path;
    private final String list;
    private final String id;
    private final String title;
    private final String body;

    public ItemPage(String path, String list, String id, String title, String body) {
        this.path = path;
        this.list = list;
        this.id = id;
        this.title = title;
        this.body = body;
    }

    @Override
    public String path() {
        return path;
    }

    @Override
    public Object answer(Request request, Data data) throws ApiError {
        String wanted = request.param(id, "");
        for (JsonElement element : data.list(list)) {
            JsonObject item = request.resolve(element).getAsJsonObject();
            if (item.has(id) && wanted.equals(item.get(id).getAsString())) {
                Matcher field = FIELD.matcher(body);
                StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                        .append(item.get(title).getAsString()).append("</title></head><body><h1>")
                        .append(item.get(title).getAsString()).append("</h1>");
                while (field.find()) {
                    field.appendReplacement(page, Matcher.quoteReplacement(
                            item.has(field.group(1)) ? item.get(field.group(1)).getAsString() : ""));
                }
                return new Page(field.appendTail(page).append("</body></html>").toString());
            }
        }
        throw new ApiError(ApiError.PARAM_ERR, "no item of " + list + " with " + id + " " + wanted);
    }
}
