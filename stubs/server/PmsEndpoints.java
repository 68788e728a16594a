/*
 * Part of the stand-in for the app's servers (see StandInServer): the PMS server of the mini-app
 * host, in its own {errno, errmsg, data} envelope. Its data are the "pms" key of data.json:
 * update-core nodes and settings, the packages of each mini-app, the swan core (the framework
 * package every app's package answer names) and the Sailor kernel. Package
 * files are zips made from the data's "files" and served at /pms/file; their size and md5 in the
 * package descriptors are computed from those bytes.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class PmsEndpoints {
    private static final Gson GSON = new Gson();

    private PmsEndpoints() {
    }

    public static boolean handle(HttpExchange exchange, Data data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/pms/")) {
            return false;
        }
        byte[] body = NetEndpoints.read(exchange);
        Map<String, String> params = NetEndpoints.query(exchange);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonObject pms;
        synchronized (data) {
            pms = data.object("pms").deepCopy();
        }
        switch (path) {
            case "/pms/updatecore":
                reply(exchange, 0, "", updateCore(pms, JsonParser.parseString(
                        body.length == 0 ? "{}" : new String(body, StandardCharsets.UTF_8)).getAsJsonObject()));
                return true;
            case "/pms/getpkg":
                JsonObject app = pms.getAsJsonObject("apps").getAsJsonObject(String.valueOf(params.get("bundle_id")));
                if (app == null) {
                    reply(exchange, 1, "app not found", null);
                } else {
                    JsonObject packages = packages(base, params.get("bundle_id"), app, version(params));
                    packages.add("framework", descriptor(base, params.get("bundle_id"), "framework", pms.getAsJsonObject("framework")));
                    reply(exchange, 0, "", packages);
                }
                return true;
            case "/pms/getSailor":
                JsonObject sailor = pms.getAsJsonObject("sailor");
                boolean newer = sailor.get("version_code").getAsLong() > version(params);
                reply(exchange, 0, "", newer ? descriptor(base, "sailor", "", sailor) : null);
                return true;
            case "/pms/file":
                byte[] zip = file(pms, params.get("bundle_id"), String.valueOf(params.get("part")));
                NetEndpoints.send(exchange, zip == null ? 404 : 200, "application/zip", zip);
                return true;
            case "/pms/channel":
                reply(exchange, 0, "", channel(base, pms, params));
                return true;
            case "/pms/channelfile":
                JsonObject pkg = channelPackage(pms, params.get("channel_id"), params.get("package_name"));
                NetEndpoints.send(exchange, pkg == null ? 404 : 200, "application/octet-stream",
                        pkg == null ? null : pkg.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
                return true;
            default:
                reply(exchange, 404, "no action " + path, null);
                return true;
        }
    }

    private static long version(Map<String, String> params) {
        try {
            return Long.parseLong(params.getOrDefault("version_code", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The packages of an update channel (the hot-fix patch channel "110") newer than the version
     * sent, each with the address of its file.
     */
    private static JsonObject channel(String base, JsonObject pms, Map<String, String> params) {
        JsonArray added = new JsonArray();
        JsonArray packages = pms.getAsJsonObject("channels").getAsJsonArray(String.valueOf(params.get("channel_id")));
        long sent = version(params.get("update_version"));
        if (packages != null) {
            for (JsonElement element : packages) {
                JsonObject pkg = element.getAsJsonObject().deepCopy();
                if (version(pkg.get("update_version").getAsString()) <= sent) {
                    continue;
                }
                pkg.remove("content");
                pkg.addProperty("channel_id", params.get("channel_id"));
                pkg.addProperty("download_url", base + "pms/channelfile?channel_id="
                        + URLEncoder.encode(params.get("channel_id"), StandardCharsets.UTF_8) + "&package_name="
                        + URLEncoder.encode(pkg.get("package_name").getAsString(), StandardCharsets.UTF_8));
                added.add(pkg);
            }
        }
        JsonObject result = new JsonObject();
        result.add("add", added);
        return result;
    }

    private static JsonObject channelPackage(JsonObject pms, String channelId, String packageName) {
        JsonArray packages = pms.getAsJsonObject("channels").getAsJsonArray(String.valueOf(channelId));
        if (packages != null) {
            for (JsonElement element : packages) {
                if (element.getAsJsonObject().get("package_name").getAsString().equals(packageName)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static long version(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Each requested node gets the server's entries whose version differs from the one sent. */
    private static JsonObject updateCore(JsonObject pms, JsonObject request) {
        JsonObject nodes = new JsonObject();
        JsonObject serverNodes = pms.getAsJsonObject("nodes");
        for (String name : request.keySet()) {
            JsonObject serverNode = serverNodes.getAsJsonObject(name);
            JsonElement sent = request.get(name);
            if (serverNode == null || !sent.isJsonObject()) {
                continue;
            }
            JsonObject answer = new JsonObject();
            for (String key : serverNode.keySet()) {
                JsonObject entry = serverNode.getAsJsonObject(key);
                JsonObject local = sent.getAsJsonObject().getAsJsonObject(key);
                String localVersion = local == null || !local.has("version") ? "" : local.get("version").getAsString();
                if (!entry.get("version").getAsString().equals(localVersion)) {
                    answer.add(key, entry);
                }
            }
            nodes.add(name, answer);
        }
        JsonObject result = new JsonObject();
        result.add("settings", pms.get("settings"));
        result.add("nodes", nodes);
        return result;
    }

    /** The app's info, and its packages when the server's version is newer than the local one. */
    private static JsonObject packages(String base, String appId, JsonObject app, long localVersion) {
        JsonObject info = app.getAsJsonObject("app_info");
        info.addProperty("app_id", appId);
        JsonObject result = new JsonObject();
        result.add("app_info", info);
        if (info.get("version_code").getAsLong() <= localVersion) {
            return result;
        }
        result.add("main", descriptor(base, appId, "main", withVersion(app.getAsJsonObject("main"), info, appId)));
        if (app.has("sub")) {
            JsonArray subs = new JsonArray();
            for (JsonElement sub : app.getAsJsonArray("sub")) {
                JsonObject subPackage = withVersion(sub.getAsJsonObject(), info, appId);
                subs.add(descriptor(base, appId, "sub:" + subPackage.get("sub_name").getAsString(), subPackage));
            }
            result.add("sub", subs);
        }
        if (app.has("plugins")) {
            JsonArray plugins = new JsonArray();
            for (JsonElement plugin : app.getAsJsonArray("plugins")) {
                JsonObject p = plugin.getAsJsonObject();
                plugins.add(descriptor(base, appId, "plugin:" + p.get("bundle_id").getAsString(), p));
            }
            result.add("plugins", plugins);
        }
        return result;
    }

    private static JsonObject withVersion(JsonObject pkg, JsonObject info, String appId) {
        pkg.addProperty("bundle_id", appId);
        pkg.add("version_code", info.get("version_code"));
        pkg.add("version_name", info.get("version_name"));
        return pkg;
    }

    private static JsonObject descriptor(String base, String bundleId, String part, JsonObject pkg) {
        byte[] zip = zip(pkg.getAsJsonObject("files"));
        JsonObject descriptor = pkg.deepCopy();
        descriptor.remove("files");
        descriptor.addProperty("size", zip.length);
        descriptor.addProperty("md5", md5(zip));
        descriptor.addProperty("download_url", base + "pms/file?bundle_id="
                + URLEncoder.encode(bundleId, StandardCharsets.UTF_8) + "&part=" + URLEncoder.encode(part, StandardCharsets.UTF_8));
        return descriptor;
    }

    private static byte[] file(JsonObject pms, String bundleId, String part) {
        if ("sailor".equals(bundleId)) {
            return zip(pms.getAsJsonObject("sailor").getAsJsonObject("files"));
        }
        if ("framework".equals(part)) {
            return zip(pms.getAsJsonObject("framework").getAsJsonObject("files"));
        }
        JsonObject app = bundleId == null ? null : pms.getAsJsonObject("apps").getAsJsonObject(bundleId);
        if (app == null) {
            return null;
        }
        if (part.equals("main")) {
            return zip(app.getAsJsonObject("main").getAsJsonObject("files"));
        }
        String[] kind = part.split(":", 2);
        String listName = kind[0].equals("sub") ? "sub" : "plugins";
        String key = kind[0].equals("sub") ? "sub_name" : "bundle_id";
        if (kind.length == 2 && app.has(listName)) {
            for (JsonElement element : app.getAsJsonArray(listName)) {
                if (element.getAsJsonObject().get(key).getAsString().equals(kind[1])) {
                    return zip(element.getAsJsonObject().getAsJsonObject("files"));
                }
            }
        }
        return null;
    }

    private static byte[] zip(JsonObject files) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : files.keySet()) {
                ZipEntry entry = new ZipEntry(name);
                entry.setTime(0);
                out.putNextEntry(entry);
                out.write(files.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int errno, String errmsg, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errno", errno);
        envelope.addProperty("errmsg", errmsg);
        envelope.add("data", data);
        NetEndpoints.sendJson(exchange, envelope);
    }
}
