package swan.download.pms;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicLong;

import app.core.swan.pms.callback.ResponseCallback;
import app.swan.pms.NodeRuntimeHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import swan.pms.model.ActionResult;
import swan.pms.model.PmsBaseInfo;

/**
 * 一个包的下载：下载到 PMS 根目录下按类别分的目录，校验大小与 md5，失败按回调给出的次数重试；
 * 先提交的先执行
 */
public class DownloadTask<T> implements Runnable, Comparable<DownloadTask<?>> {
    public static final int ERROR_NETWORK = 2201;
    public static final int ERROR_VERIFY = 2202;
    public static final int ERROR_CANCELLED = 2203;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicLong SEQUENCE = new AtomicLong();

    public final RequestHolder holder;
    private ResponseCallback<T> session;
    private final long sequence = SEQUENCE.incrementAndGet();
    private volatile boolean cancelled;

    public DownloadTask(PmsBaseInfo pkg, ResponseCallback<T> session) {
        this.holder = new RequestHolder(pkg);
        this.session = session;
    }

    @SuppressWarnings("unchecked")
    public T getPackage() {
        return (T) holder.request;
    }

    @Override
    public void run() {
        T info = getPackage();
        PmsBaseInfo pkg = holder.request;
        ResponseCallback<T> callback = session;
        if (callback == null) {
            return;
        }
        if (cancelled) {
            fail("下载任务已取消", null, ERROR_CANCELLED, "cancelled");
            return;
        }
        callback.onDownloadStart(info);
        File file = targetFile(pkg, callback.getCategory());
        ActionResult error = null;
        for (int attempt = 0; attempt <= callback.getRetryCount() && !cancelled; attempt++) {
            error = download(info, file, callback);
            if (error == null) {
                break;
            }
        }
        if (cancelled && error == null) {
            error = new ActionResult(ERROR_CANCELLED, "cancelled");
        }
        if (error != null) {
            file.delete();
            holder.listener = error;
            callback.onDownloadError(info, error);
            return;
        }
        pkg.filePath = file.getAbsolutePath();
        callback.onDownloadSuccess(info);
    }

    private ActionResult download(T info, File file, ResponseCallback<T> callback) {
        PmsBaseInfo pkg = holder.request;
        pkg.currentSize = 0;
        Request request = new Request.Builder().url(pkg.downloadUrl).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return new ActionResult(ERROR_NETWORK, "http status " + response.code());
            }
            file.getParentFile().mkdirs();
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                callback.onDownloading(info);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        return new ActionResult(ERROR_CANCELLED, "cancelled");
                    }
                    out.write(buffer, 0, read);
                    digest.update(buffer, 0, read);
                    pkg.currentSize += read;
                    callback.onDownloadProgress(info);
                }
            }
            if (pkg.size > 0 && pkg.currentSize != pkg.size) {
                return new ActionResult(ERROR_VERIFY, "size " + pkg.currentSize + " != " + pkg.size);
            }
            String md5 = toHex(digest.digest());
            if (!TextUtils.isEmpty(pkg.md5) && !pkg.md5.equalsIgnoreCase(md5)) {
                return new ActionResult(ERROR_VERIFY, "md5 " + md5 + " != " + pkg.md5);
            }
            String message = callback.getErrorMessage(info);
            return message == null ? null : new ActionResult(ERROR_VERIFY, message);
        } catch (IOException | NoSuchAlgorithmException | IllegalArgumentException e) {
            return new ActionResult(ERROR_NETWORK, String.valueOf(e));
        }
    }

    private static File targetFile(PmsBaseInfo pkg, int category) {
        if (!TextUtils.isEmpty(pkg.filePath)) {
            return new File(pkg.filePath);
        }
        File dir = new File(NodeRuntimeHolder.getInstance().getRootPath(), String.valueOf(category));
        return new File(dir, pkg.bundleId + "_" + pkg.versionCode + "_" + pkg.getClass().getSimpleName());
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 任务未执行就失败（如线程池已关闭）
     */
    public void fail(String message, Throwable t, int code, String detail) {
        ResponseCallback<T> callback = session;
        if (callback != null) {
            ActionResult result = new ActionResult(code, message + " " + detail + (t == null ? "" : " " + t));
            holder.listener = result;
            callback.onDownloadError(getPackage(), result);
        }
    }

    public void finish() {
        ResponseCallback<T> callback = session;
        if (callback != null) {
            callback.onDownloadFinish(getPackage());
        }
    }

    public void release() {
        session = null;
    }

    public boolean isSameTask(DownloadTask<?> task) {
        return task != null && holder.request.equals(task.holder.request);
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * 是否为该包（按包标识）的任务
     */
    public boolean matches(String bundleId) {
        return TextUtils.equals(holder.request.bundleId, bundleId);
    }

    @Override
    public int compareTo(DownloadTask<?> other) {
        return Long.compare(sequence, other.sequence);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadTask && isSameTask((DownloadTask<?>) o);
    }

    @Override
    public int hashCode() {
        return holder.request.hashCode();
    }

    @Override
    public String toString() {
        return "DownloadTask{" + holder.request.bundleId + ", " + holder.request.versionCode + "}";
    }
}
