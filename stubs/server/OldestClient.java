/*
 * Part of the stand-in for the app's servers (see StandInServer): the oldest version's client
 * paths (/client/...), which it asks for under its own host names; a test points the JVM's HTTP
 * proxy setting at this server, so they arrive here as proxy requests. Answers are computed over
 * the data file's lemmas, whose number is the digits of their _id:
 * GET /client/info/{id}.htm gives the lemma's info and catalog (its title card and one section
 * holding its description); GET /client/view/{id}[.htm] gives its page (title and description); GET /client/search?word= gives the lemma titled so ("view") or, when
 * none is, sends the app to the result list ("searchresult"); GET /client/searchresult?word=&page=
 * lists, ten a page from page 0, the lemmas whose title or description holds the word;
 * GET /client/image/{imgId} gives the picture with the whole album it belongs to (data "albums");
 * GET /client/album?albumid=&lemmaid=&limit=&page= gives a page (from 1) of an album's pictures
 * with the lemma's albums before and after it (the first and last are each other's neighbours);
 * GET /client/historytoday?date=yyyyMMdd gives the events of that day of the year (data "days");
 * GET /client/index?page= gives a page (from 0) of the old home's cards, one a lemma, with the
 * banners and a card of today in history on the first; pageKey names the next page, empty after
 * the last; GET /client/package lists the two offline packages (1 base, 2 advanced) with their
 * sizes and the addresses of their files, GET /client/package/{id}/index and .../data, which are
 * made from the data file when asked (see packageFiles).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class OldestClient {
    private static final int PAGE_SIZE = 10;
    /** The offline pages' style, the row of id -1 in a package's index. */
    private static final String PACKAGE_STYLE = "body{margin:16px;font-size:16px;line-height:1.6}h1{font-size:22px}";

    private OldestClient() {
    }

    /** Answers the request if its path is one of these and returns true; false otherwise. */
    public static boolean handle(HttpExchange exchange, Data data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/client/")) {
            return false;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.matches("/client/package/\\d+/(index|data)")) {
            byte[][] files;
            synchronized (data) {
                files = packageFiles(data, parse(path.split("/")[3]));
            }
            NetEndpoints.send(exchange, files == null ? 404 : 200, "application/octet-stream",
                    files == null ? new byte[0] : files[path.endsWith("index") ? 0 : 1]);
            return true;
        }
        if (path.startsWith("/client/view/")) {
            String page;
            synchronized (data) {
                page = page(data, path.substring("/client/view/".length()).replace(".htm", ""));
            }
            if (page == null) {
                NetEndpoints.send(exchange, 404, "text/plain; charset=utf-8", new byte[0]);
            } else {
                NetEndpoints.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            }
            return true;
        }
        JsonObject answer;
        synchronized (data) {
            if (path.startsWith("/client/info/") && path.endsWith(".htm")) {
                answer = info(data, path.substring("/client/info/".length(), path.length() - 4));
            } else if (path.startsWith("/client/image/")) {
                answer = image(data, path.substring("/client/image/".length()));
            } else if (path.equals("/client/album")) {
                answer = album(data, parse(query.get("albumid")), parse(query.get("limit")), parse(query.get("page")));
            } else if (path.equals("/client/search")) {
                answer = search(data, query.getOrDefault("word", ""));
            } else if (path.equals("/client/historytoday")) {
                answer = historyToday(data, query.getOrDefault("date", ""));
            } else if (path.equals("/client/package")) {
                answer = packages(data);
            } else if (path.equals("/client/index")) {
                answer = index(data, Math.max(0, parse(query.get("page"))));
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

    static int idOf(JsonObject lemma) {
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

    private static String page(Data data, String idText) {
        JsonObject lemma = find(data, parse(idText));
        return lemma == null ? null : page(lemma);
    }

    private static String page(JsonObject lemma) {
        return "<html><head><meta charset=\"utf-8\"><title>" + lemma.get("title").getAsString()
                + "</title></head><body><h1>" + lemma.get("title").getAsString() + "</h1><p>"
                + lemma.get("desc").getAsString() + "</p></body></html>";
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

    private static JsonObject albumHolding(Data data, String imgId) {
        for (JsonElement album : data.list("albums")) {
            for (JsonElement pic : album.getAsJsonObject().getAsJsonArray("pics")) {
                if (pic.getAsJsonObject().get("imgId").getAsString().equals(imgId)) {
                    return album.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject image(Data data, String imgId) {
        JsonObject album = albumHolding(data, imgId);
        JsonObject image = new JsonObject();
        if (album != null) {
            JsonArray pics = album.getAsJsonArray("pics");
            JsonArray list = new JsonArray();
            for (int i = 0; i < pics.size(); i++) {
                JsonObject pic = pics.get(i).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("pos", String.valueOf(i));
                item.addProperty("imgId", pic.get("imgId").getAsString());
                item.addProperty("imgDesc", pic.get("desc").getAsString());
                item.addProperty("sum", String.valueOf(pics.size()));
                item.addProperty("album", album.get("desc").getAsString());
                item.addProperty("albumId", album.get("albumId").getAsInt());
                list.add(item);
                if (pic.get("imgId").getAsString().equals(imgId)) {
                    image.addProperty("posOfSumNum", i);
                    image.addProperty("imgDesc", pic.get("desc").getAsString());
                }
            }
            image.add("pic", list);
            image.addProperty("img", imgId);
            image.addProperty("albumDesc", album.get("desc").getAsString());
            image.addProperty("albumId", album.get("albumId").getAsInt());
            image.addProperty("lemmaId", String.valueOf(album.get("lemmaId").getAsInt()));
            image.addProperty("subLemaId", album.get("lemmaId").getAsInt());
            image.addProperty("sumNum", pics.size());
            image.addProperty("total", pics.size());
        }
        JsonObject answer = new JsonObject();
        if (album != null) {
            answer.add("image", image);
        }
        return answer;
    }

    private static JsonObject album(Data data, int albumId, int limit, int page) {
        JsonArray same = new JsonArray();
        JsonObject album = null;
        int at = -1;
        for (JsonElement element : data.list("albums")) {
            if (element.getAsJsonObject().get("albumId").getAsInt() == albumId) {
                album = element.getAsJsonObject();
            }
        }
        JsonObject answer = new JsonObject();
        if (album == null) {
            return answer;
        }
        for (JsonElement element : data.list("albums")) {
            if (element.getAsJsonObject().get("lemmaId").getAsInt() == album.get("lemmaId").getAsInt()) {
                if (element.getAsJsonObject().get("albumId").getAsInt() == albumId) {
                    at = same.size();
                }
                same.add(element);
            }
        }
        JsonObject prev = same.get((at + same.size() - 1) % same.size()).getAsJsonObject();
        JsonObject next = same.get((at + 1) % same.size()).getAsJsonObject();
        JsonArray pics = album.getAsJsonArray("pics");
        int size = limit > 0 ? limit : pics.size();
        JsonArray list = new JsonArray();
        for (JsonElement element : Data.page(pics, Math.max(page, 1) - 1, size)) {
            JsonObject pic = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("imgId", pic.get("imgId").getAsString());
            row.addProperty("imgDesc", pic.get("desc").getAsString());
            row.addProperty("width", pic.get("width").getAsString());
            row.addProperty("height", pic.get("height").getAsString());
            list.add(row);
        }
        JsonObject lemma = find(data, album.get("lemmaId").getAsInt());
        JsonObject result = new JsonObject();
        result.addProperty("albumId", albumId);
        result.addProperty("lemmaId", String.valueOf(album.get("lemmaId").getAsInt()));
        result.addProperty("subLemmaId", album.get("lemmaId").getAsInt());
        result.addProperty("lemmaTitle", lemma == null ? "" : lemma.get("title").getAsString());
        result.addProperty("desc", album.get("desc").getAsString());
        result.addProperty("count", String.valueOf(pics.size()));
        result.addProperty("total", pics.size());
        result.addProperty("page", String.valueOf(Math.max(page, 1)));
        result.addProperty("prevAlbumId", prev.get("albumId").getAsInt());
        result.addProperty("prevAlbumDesc", prev.get("desc").getAsString());
        result.addProperty("nextAlbumId", next.get("albumId").getAsInt());
        result.addProperty("nextAlbumDesc", next.get("desc").getAsString());
        result.add("pic", list);
        answer.add("album", result);
        return answer;
    }

    private static JsonObject historyToday(Data data, String date) {
        if (!date.matches("\\d{8}")) {
            return null;
        }
        JsonArray list = new JsonArray();
        JsonObject day = data.object("days").getAsJsonObject(date.substring(4));
        if (day != null) {
            for (JsonElement element : day.getAsJsonArray("events")) {
                JsonObject event = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("year", event.get("year").getAsString());
                row.addProperty("title", event.get("title").getAsString());
                row.addProperty("desc", event.get("desc").getAsString());
                row.addProperty("lemmaTitle", event.get("lemma").getAsString());
                list.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private static JsonObject index(Data data, int page) {
        JsonArray lemmas = data.list("lemmas");
        JsonArray cards = new JsonArray();
        JsonArray banners = new JsonArray();
        if (page == 0) {
            JsonObject today = new JsonObject();
            today.addProperty("type", "historyToday");
            today.addProperty("title", String.valueOf(System.currentTimeMillis()));
            today.addProperty("desc", "历史上的今天");
            cards.add(today);
            for (JsonElement element : data.list("banners")) {
                JsonObject stored = element.getAsJsonObject();
                JsonObject banner = new JsonObject();
                String picture = stored.has("picUrl") ? "picUrl" : "coverUrl";
                String title = stored.has("title") ? "title" : "secondTitle";
                banner.addProperty("imageUrl", "http://baike.baidu.com/" + stored.get(picture).getAsString());
                banner.addProperty("description", stored.get(title).getAsString());
                banner.addProperty("type", "link");
                banner.addProperty("url", stored.get("schema").getAsString());
                banners.add(banner);
            }
        }
        for (int i = page * PAGE_SIZE; i < Math.min(lemmas.size(), (page + 1) * PAGE_SIZE); i++) {
            JsonObject lemma = lemmas.get(i).getAsJsonObject();
            JsonObject card = new JsonObject();
            card.addProperty("type", "lemma");
            card.addProperty("title", lemma.get("title").getAsString());
            card.addProperty("desc", lemma.get("desc").getAsString());
            card.addProperty("lemmaId", String.valueOf(idOf(lemma)));
            card.addProperty("subLemmaId", String.valueOf(idOf(lemma)));
            cards.add(card);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("pageKey", (page + 1) * PAGE_SIZE < lemmas.size() ? String.valueOf(page + 1) : "");
        answer.add("cards", cards);
        answer.add("banners", banners);
        return answer;
    }

    private static JsonObject packages(Data data) throws IOException {
        String[][] named = {{"基础版", "收录常用词条"}, {"高级版", "收录全部词条"}};
        JsonArray list = new JsonArray();
        for (int id = 1; id <= named.length; id++) {
            byte[][] files = packageFiles(data, id);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", named[id - 1][0]);
            item.addProperty("desc", named[id - 1][1]);
            item.addProperty("size", files[0].length + files[1].length);
            item.addProperty("indexUrl", "http://baike.baidu.com/client/package/" + id + "/index");
            item.addProperty("url", "http://baike.baidu.com/client/package/" + id + "/data");
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("packages", list);
        return answer;
    }

    /**
     * A package's index and data, gzipped, made from the data file's lemmas (null for no such
     * package): package 1 holds the more-read half of them (by hotScore), package 2 all. The data
     * are the lemmas' pages one after another; the index is an SQLite database whose table lemma
     * tells where each page lies (plain pages, version 2), with the pages' style in the row of id
     * -1, as the app's offline searcher reads it.
     */
    private static byte[][] packageFiles(Data data, int id) throws IOException {
        if (id != 1 && id != 2) {
            return null;
        }
        List<JsonObject> lemmas = new ArrayList<>();
        for (JsonElement element : data.list("lemmas")) {
            lemmas.add(element.getAsJsonObject());
        }
        if (id == 1) {
            lemmas.sort(Comparator.comparingLong((JsonObject lemma) -> -lemma.get("hotScore").getAsLong()));
            lemmas = lemmas.subList(0, (lemmas.size() + 1) / 2);
        }
        ByteArrayOutputStream pages = new ByteArrayOutputStream();
        File index = File.createTempFile("lemma_index_", ".db");
        index.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(index, null);
        try {
            db.execSQL("CREATE TABLE lemma(id integer, sub_id integer, title text, package integer, offset integer, length integer, version integer)");
            addPage(db, -1, "", id, PACKAGE_STYLE, pages);
            for (JsonObject lemma : lemmas) {
                addPage(db, idOf(lemma), lemma.get("title").getAsString(), id, page(lemma), pages);
            }
        } finally {
            db.close();
        }
        byte[][] files = {gzip(Files.readAllBytes(index.toPath())), gzip(pages.toByteArray())};
        SQLiteDatabase.deleteDatabase(index);
        return files;
    }

    private static void addPage(SQLiteDatabase db, int lemmaId, String title, int packageId, String page,
                                ByteArrayOutputStream pages) {
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        db.execSQL("INSERT INTO lemma VALUES (?, ?, ?, ?, ?, ?, 2)",
                new Object[]{lemmaId, lemmaId, title, packageId, pages.size(), bytes.length});
        pages.write(bytes, 0, bytes.length);
    }

    private static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(bytes);
        }
        return out.toByteArray();
    }
}
