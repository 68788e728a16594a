/*
 * Holds one routing request as a mutable cursor over a URI's path segments. Constructors split the
 * URI into paths and derive params through ApiResponse, and index starts at -1 so that nextPath
 * advances one segment per dispatcher level. extras collects results such as status codes. clone
 * makes a child linked through parent, and finish marks that child and every ancestor finished.
 */
package app.route;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

import app.route.api.ApiResponse;

public class RouteRequest implements Cloneable {
    public static final String SCHEME;
    /**
     * 源参数（需要进行处理再成为 params 的参数）
     */
    public Uri uri;
    /**
     * 根据 / 将 path 进行分割之后的列表
     */
    public String[] paths;
    /**
     * 当前的路由事件调用方向（inside|outside 两种，默认 inside）
     */
    public String direction;
    /**
     * 最终使用的参数
     */
    public HashMap<String, String> params;
    /**
     * 扩展字段，用于存放执行结果等数据
     */
    public JSONObject extras;
    /**
     * 来源标记
     */
    public String source;

    /**
     * 当前路由表达式来源
     */
    public String origin;
    /**
     * 用于标记当前执行的 scheme path 到达了第几级路由节点（默认 -1）
     */
    public int index;
    /**
     * 当前对象的父节点（被克隆的对象）
     */
    public RouteRequest parent;
    /**
     * 用于标识当前的 scheme 是否被打断
     */
    public boolean interrupted;
    /**
     * 标记当前扩展对象的执行周期是否结束
     */
    public boolean finished;

    public RouteRequest(Uri uri) {
        initFromUri(uri);
    }

    public RouteRequest(Uri uri, String direction) {
        initWithDirection(uri, direction);
    }

    /**
     * Unlike the other constructors, paths and params are taken as given rather than derived from
     * the URI. With a null uri, the given direction, paths and params are all dropped and
     * direction stays "inside".
     */
    public RouteRequest(Uri uri, String direction, String[] paths, HashMap<String, String> params) {
        this.direction = "inside";
        this.index = -1;
        this.interrupted = false;
        this.finished = false;
        if (uri != null) {
            this.uri = uri;
            this.direction = direction;
            this.paths = paths;
            this.params = params;
        }
    }

    public Uri getUri() {
        return this.uri;
    }

    /**
     * 替换 URI 中的某一部分
     *
     * @param target 要被替换的部分信息
     * @param value  使用的新数据
     */
    public void replaceInUri(String target, String value) {
        if (uri == null || target == null || value == null) {
            return;
        }
        // Plain text replacement over the whole URI string, hitting every occurrence and not just
        // the path; paths is re-split, but index and params keep their old values.
        String out = uri.toString().replace(target, value);
        if (!TextUtils.isEmpty(out)) {
            uri = Uri.parse(out);
            paths = ApiResponse.pathsOf(uri);
        }
    }

    /**
     * 设置新的 uri 并重新拆分 path
     *
     * @param uri uri
     */
    public void setUri(Uri uri) {
        this.uri = uri;
        // Only paths is recomputed; params and index stay as they were.
        paths = ApiResponse.pathsOf(uri);
    }

    /**
     * 当前 scheme 存入一个值
     *
     * @param key   key
     * @param value value
     */
    public void putParam(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
    }

    /**
     * 获取 scheme 中 key 对应的值
     *
     * @param key key
     * @return value，没有为 null
     */
    public String getParam(String key) {
        return key == null || params == null ? null : params.get(key);
    }

    /**
     * 删除当前 scheme 中的某个参数
     *
     * @param key key
     * @return 删除并返回它的值
     */
    public String removeParam(String key) {
        return key == null || params == null ? null : params.remove(key);
    }

    /**
     * 获取 schemeParams
     *
     * @return schemeParams
     */
    public HashMap<String, String> getParams() {
        return params;
    }

    public String getOrigin() {
        return this.origin;
    }

    public void setOrigin(String value) {
        this.origin = value;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 获取 path
     *
     * @return path
     */
    public String getPath() {
        if (uri != null) {
            // For a scheme-style URI whose path is longer than "/", the leading slash is dropped,
            // so "/a/b" gives "a/b". Otherwise host and path are joined: host "page" with path
            // "/x" gives "page/x".
            if (ApiResponse.isSchemePath(uri) && uri.getPath() != null && uri.getPath().length() > 1) {
                return uri.getPath().substring(1);
            }
            return uri.getHost() + uri.getPath();
        }
        return "";
    }

    /**
     * 获取第一个 path 的内容
     *
     * @return 第一个 path，没有为 null
     */
    public String getFirstPath() {
        if (paths != null && paths.length > 0) {
            return paths[0];
        }
        return null;
    }

    /**
     * 设置是否被打断
     */
    public void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }

    /**
     * 是否已经被打断了
     */
    public boolean isInterrupted() {
        return interrupted;
    }

    /**
     * 获取当前的行为调用方向
     *
     * @return scheme 调用的方向（inside/outside）
     */
    public String getDirection() {
        return direction;
    }

    public boolean isLast() {
        // Compares the cursor with the last slot: with two segments, index 1 is last. Before any
        // segment is consumed, index -1 is last only when paths is empty.
        return index == paths.length - 1;
    }

    /**
     * 获取到达了 path 的哪一级
     *
     * @param consume 是否将其判定为一次消化掉了
     */
    public String nextPath(boolean consume) {
        if (paths == null) {
            return null;
        }
        // consume moves the cursor first, so nextPath(false) peeks at the current segment and
        // nextPath(true) steps to the next one. The index keeps growing past the end, where null
        // is returned.
        if (consume) {
            index++;
        }
        return index < 0 || index >= paths.length ? null : paths[index];
    }

    /**
     * 判断是否被执行完了
     */
    public boolean isFinished() {
        return finished;
    }

    @Override
    public RouteRequest clone() {
        // The child gets paths re-split from the URI and index -1, so it walks from the first
        // segment again. params is a shallow HashMap copy, extras starts null, and parent links
        // back here.
        RouteRequest request = new RouteRequest(uri, direction, ApiResponse.pathsOf(uri), (HashMap<String, String>) params.clone());
        request.parent = this;
        request.finished = finished;
        request.source = source;
        request.interrupted = interrupted;
        request.origin = origin;
        return request;
    }

    /**
     * 标记当前的 scheme 被执行完毕了
     */
    public void finish() {
        // 这个路由管理对象设置 finish 了之后，跟随的父对象也得设置成直接到达尾部
        finished = true;
        // Walks the whole parent chain, so every ancestor of a cloned request is marked finished
        // too.
        RouteRequest parent = this.parent;
        while (parent != null) {
            parent.finished = true;
            parent = parent.parent;
        }
    }

    private void initFromUri(Uri uri) {
        initWithDirection(uri, "inside");
    }

    private void initWithDirection(Uri uri, String direction) {
        // Defaults are set before the null check, so a null uri yields direction "inside" with
        // uri, paths and params left null.
        this.direction = "inside";
        this.index = -1;
        this.interrupted = false;
        this.finished = false;
        if (uri != null) {
            this.direction = direction;
            this.uri = uri;
            this.paths = ApiResponse.pathsOf(uri);
            this.params = ApiResponse.parseParams(uri.toString());
        }
    }

    static {
        // Runs once at class load, so SCHEME keeps the default scheme of that moment followed by
        // "://".
        SCHEME = AppContextHolder.getDefaultScheme() + "://";
    }

}
