/*
 * Part of the stand-in for the app's servers (see StandInServer): the oldest version's client
 * paths (/client/...), which it asks for under its own host names; a test points the JVM's HTTP
 * proxy setting at this server, so they arrive here as proxy requests. Answers are computed over
 * the data file's lemmas, whose number is the digits of their _id:
 * GET /client/info/{id}.htm gives the lemma's info and catalog (its title card and one section
 * holding its description); GET /client/search?word= gives the lemma titled so ("view") or, when
 * none is, sends the app to the result list ("searchresult"); GET /client/searchresult?word=&page=
 * lists, ten a page from page 0, the lemmas whose title or description holds the word.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class OldestClient {
    private static final int PAGE_SIZE = 10;

    private OldestClient() {
    }

    /** Answers the request if its path is one of these and returns true; false otherwise. */
    public static boolean handle(HttpExchange exchange, Data data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/client/")) {
            return false;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        synchronized (data) {
            if (path.startsWith("/client/info/") && path.endsWith(".htm")) {
                answer = info(data, path.substring("/client/info/".length(), path.length() - 4));
            } else if (path.equals("/client/search")) {
                answer = search(data, query.getOrDefault("word", ""));
            } else if (path.equals("/client/searchresult")) {
                answer = results(data, query.getOrDefault("word", ""), parse(query.get("page")));
            } else {
                answer = null;
            }
        }
        if (answer == null) {
            NetEndpoints.send(exchange, 404, "text/plain; charset=utf-8", new byte[0]);
        } else {
            NetEndpoints.sendJson(exchange, answer);
        }
        return true;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int idOf(JsonObject lemma) {
        return parse(lemma.get("_id").getAsString().replaceAll("\\D", ""));
    }

    private static JsonObject find(Data data, int id) {
        for (JsonElement element : data.list("lemmas")) {
            if (idOf(element.getAsJsonObject()) == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject section(String title, int page) {
        JsonObject section = new JsonObject();
        section.addProperty("titleName", title);
        section.addProperty("pageno", page);
        section.add("sub", new JsonArray());
        return section;
    }

    private static JsonObject info(Data data, String idText) {
        JsonObject lemma = find(data, parse(idText));
        if (lemma == null) {
            return null;
        }
        String title = lemma.get("title").getAsString();
        JsonObject info = new JsonObject();
        info.addProperty("lemmaId", idOf(lemma));
        info.addProperty("subLemmaId", idOf(lemma));
        info.addProperty("lemmaTitle", title);
        info.addProperty("subLemmaTitle", title);
        info.addProperty("summary", lemma.get("desc").getAsString());
        JsonArray catalog = new JsonArray();
        catalog.add(section("百科名片", 1));
        JsonObject description = section(lemma.get("desc").getAsString(), 1);
        description.getAsJsonArray("sub").add(section(title, 1));
        catalog.add(description);
        info.add("catalog", catalog);
        JsonObject answer = new JsonObject();
        answer.add("lemma", info);
        return answer;
    }

    private static JsonObject search(Data data, String word) {
        JsonObject answer = new JsonObject();
        for (JsonElement element : data.list("lemmas")) {
            JsonObject lemma = element.getAsJsonObject();
            if (lemma.get("title").getAsString().equals(word.trim())) {
                answer.addProperty("type", "view");
                answer.addProperty("lemmaId", idOf(lemma));
                return answer;
            }
        }
        answer.addProperty("type", "searchresult");
        return answer;
    }

    private static JsonObject results(Data data, String word, int page) {
        JsonArray found = new JsonArray();
        String key = word.trim();
        for (JsonElement element : data.list("lemmas")) {
            JsonObject lemma = element.getAsJsonObject();
            String title = lemma.get("title").getAsString();
            String desc = lemma.get("desc").getAsString();
            if (!key.isEmpty() && (title.contains(key) || desc.contains(key))) {
                JsonObject row = new JsonObject();
                row.addProperty("title", title);
                row.addProperty("summary", desc);
                row.addProperty("lemmaId", String.valueOf(idOf(lemma)));
                found.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.add("searchResult", page < 0 ? new JsonArray() : Data.page(found, page, PAGE_SIZE));
        return answer;
    }
}
