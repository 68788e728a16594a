/*
 * Part of the stand-in for the app's servers (see StandInServer): POST /app/wikihome/home/index,
 * the head of the home tab (HomeIndexV1): hot lemmas by heat, each with the address of its page
 * on this server (OldestClient's /client/view/{id}) as its schema, the top banners, the most played
 * videos, today's card of "today in history" by the server's date, the mini-app strip and the
 * page switches (memorial mode, h5Open, the search link).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HomeIndex implements Endpoint {
    static final int HOT_LEMMAS = 3;
    static final int SECOND_VIDEOS = 4;

    @Override
    public String path() {
        return "/app/wikihome/home/index";
    }

    @Override
    public Object answer(Request request, Data data) {
        JsonObject index = data.object("index");
        JsonObject result = new JsonObject();
        result.addProperty("h5Open", index.has("h5Open") ? index.get("h5Open").getAsInt() : 0);
        result.addProperty("memorial", index.has("memorial") ? index.get("memorial").getAsInt() : 0);
        if (index.has("searchSchema")) {
            result.addProperty("searchSchema", index.get("searchSchema").getAsString());
        }
        JsonArray hot = top(data.list("lemmas"), "hotScore", HOT_LEMMAS, "lemma", request);
        for (JsonElement lemma : hot) {
            lemma.getAsJsonObject().addProperty("schema", request.url("client/view/" + OldestClient.idOf(lemma.getAsJsonObject())));
        }
        result.add("hotSearchLemma", hot);
        result.add("secondVideo", top(data.list("videos"), "playNum", SECOND_VIDEOS, "secondVideo", request));
        result.add("topBanner", banners(data.list("banners"), request));
        result.add("todayHistory", todayCard(data, LocalDate.now()));
        JsonArray sapps = new JsonArray();
        for (JsonElement element : index.has("sapps") ? index.getAsJsonArray("sapps") : new JsonArray()) {
            sapps.add(typed(element.getAsJsonObject(), "sapp", request));
        }
        result.add("baikeSappList", sapps);
        return result;
    }

    /** The first n items of a list by a number, highest first, with their pictures as URLs. */
    static JsonArray top(JsonArray list, String by, int n, String type, Request request) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : list) {
            items.add(element.getAsJsonObject());
        }
        items.sort(Comparator.comparingLong((JsonObject item) -> item.get(by).getAsLong()).reversed());
        JsonArray top = new JsonArray();
        for (int i = 0; i < items.size() && i < n; i++) {
            top.add(typed(items.get(i), type, request));
        }
        return top;
    }

    static JsonArray banners(JsonArray list, Request request) {
        JsonArray banners = new JsonArray();
        for (JsonElement element : list) {
            JsonObject source = element.getAsJsonObject();
            String subType = source.get("_subType").getAsString();
            JsonObject banner = new JsonObject();
            banner.addProperty("_id", source.get("_id").getAsString());
            banner.addProperty("_type", "banner");
            banner.addProperty("_subType", subType);
            JsonObject body = typed(source, subType, request);
            body.remove("_subType");
            banner.add(subType, body);
            banners.add(banner);
        }
        return banners;
    }

    /** An item of the data file as the app reads it: typed, its pictures on this server. */
    static JsonObject typed(JsonObject source, String type, Request request) {
        JsonObject item = request.resolve(source).getAsJsonObject();
        item.addProperty("_type", type);
        return item;
    }

    /** The home card of "today in history": the day's festival and its first recommended event. */
    static JsonObject todayCard(Data data, LocalDate date) {
        String monthDay = date.format(DateTimeFormatter.ofPattern("MMdd"));
        JsonObject card = new JsonObject();
        card.addProperty("_type", "todayHistory");
        card.addProperty("title", "历史上的今天");
        card.addProperty("today", monthDay);
        JsonObject fieldValue = new JsonObject();
        JsonObject day = data.object("days").getAsJsonObject(monthDay);
        if (day != null) {
            if (day.has("festival")) {
                fieldValue.addProperty("festival", day.get("festival").getAsString());
            }
            JsonObject chosen = null;
            for (JsonElement event : day.getAsJsonArray("events")) {
                if (chosen == null || event.getAsJsonObject().get("recommend").getAsInt() > chosen.get("recommend").getAsInt()) {
                    chosen = event.getAsJsonObject();
                }
            }
            if (chosen != null) {
                fieldValue.add("events", chosen.deepCopy());
            }
        }
        card.add("fieldValue", fieldValue);
        return card;
    }
}
