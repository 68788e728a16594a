/*
 * Uploads log files from a background HandlerThread: a SendHandler owns the thread, periodic
 * MSG_SCAN messages list the stored files and push each one through uploadFile, and MSG_SEND
 * messages carry single FileUpload items posted via postUploadDelayed. uploadFile moves a file
 * into the pending directory, reverses a position-based XOR with the item's seed, takes the first
 * line as the target URL and gzips the rest as the POST body, deleting the file on HTTP 200. The
 * handler field is guarded by the instance lock, and scheduleQuit nulls it so the next
 * ensureHandlerLocked call starts a fresh thread.
 */
package app.log2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import app.globals.AppGlobals;
import app.logging.core.payload.FileUpload;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;

public class LogUploader {
    /**
     * Grace period before the sender thread's looper is asked to quit once there is nothing left
     * to send.
     */
    public static final long DELAY_MS = 30000;
    public static final String TAG = "h";
    public SendHandler handler;

    /**
     * Holder idiom: INSTANCE is built only when this class is first touched, and JVM class
     * initialisation makes that creation happen once even under concurrent getInstance calls.
     */
    public static final class InstanceHolder {
        public static final LogUploader INSTANCE = new LogUploader();

        public static LogUploader getInstance() {
            return INSTANCE;
        }
    }

    public static LogUploader getInstance() {
        return InstanceHolder.getInstance();
    }

    private void ensureHandlerLocked() {
        // Rebuilds the thread when none exists yet or the previous looper has quit; MSG_START is
        // sent in every case so a queued MSG_QUIT is cancelled and scanning resumes.
        if (handler == null || !handler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("NSENDER_THREAD", Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            handler = new SendHandler(thread.getLooper());
        }
        handler.sendEmptyMessage(SendHandler.MSG_START);
    }

    private void ensureHandlerSynchronized() {
        synchronized (this) {
            ensureHandlerLocked();
        }
    }

    public LogUploader() {
        // Registers listeners on the clear and duration event keys, each given this instance.
        EventKeys.clearKey.addListener(new VoidEventListener(this));
        EventKeys.durationKey.addListener(new LongEventListener(this));
    }

    public void postUploadDelayed(FileUpload upload, long delay) {
        synchronized (this) {
            // Callers need not start the sender first: the handler is created or revived here,
            // then the upload travels as the message obj to MSG_SEND after delay ms.
            ensureHandlerLocked();
            handler.sendMessageDelayed(Message.obtain(handler, SendHandler.MSG_SEND, upload), delay);
        }
    }

    public class SendHandler extends Handler {
        public static final int MSG_QUIT = 2;
        public static final int MSG_SCAN = 3;
        public static final int MSG_SEND = 4;
        public static final int MSG_START = 1;

        public SendHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    // Cancelling MSG_QUIT keeps a looper that was about to shut down alive for the
                    // new work.
                    removeMessages(MSG_QUIT);
                    scheduleScan();
                    break;
                case MSG_QUIT:
                    // The looper quits only when no upload is queued; otherwise this quit is
                    // dropped and the thread keeps running.
                    if (!hasMessages(MSG_SEND)) {
                        getLooper().quit();
                    }
                    break;
                case MSG_SCAN:
                    UploadCounts stats = new UploadCounts();
                    collectStats(stats);
                    // Totals are counted before uploading, so a scan that just sent files still
                    // reschedules; the thread winds down only after a scan finds nothing and the
                    // app is in the foreground.
                    if (stats.cachedTotal == 0 && stats.pendingTotal == 0 && canUploadNow()) {
                        scheduleQuit(DELAY_MS);
                    } else {
                        scheduleScan();
                    }
                    break;
                case MSG_SEND:
                    FileUpload send = (FileUpload) msg.obj;
                    // On success in the foreground with logging disabled the thread is wound down;
                    // on failure with logging disabled the same upload is re-posted after the send
                    // interval.
                    if (uploadFile(send)) {
                        if (canUploadNow()) {
                            if (!NLog.getConfig().isEnabled()) {
                                scheduleQuit(DELAY_MS);
                            }
                        }
                    } else if (!NLog.getConfig().isEnabled()) {
                        postUploadDelayed(send, NLog.getConfig().getSendIntervalMillis());
                    }
                    break;
            }
        }

        private void scheduleScan() {
            if (NLog.getConfig().isEnabled()) {
                // Keeps at most one scan queued; with logging disabled no scan is queued, so the
                // scan loop stops.
                if (hasMessages(MSG_SCAN)) return;
                sendMessageDelayed(
                        Message.obtain(LogUploader.SendHandler.this, MSG_SCAN),
                        NLog.getConfig().getSendIntervalMillis()
                );
            }
        }
    }

    private boolean canUploadNow() {
        return Lifecycle2.isForeground();
    }

    private void scheduleQuit(long delay) {
        synchronized (this) {
            // Nulling the field detaches this handler: the delayed MSG_QUIT still reaches the old
            // looper, while the next ensureHandlerLocked call starts a new thread.
            if (handler != null && handler.getLooper().getThread().isAlive()) {
                handler.removeMessages(SendHandler.MSG_QUIT);
                handler.sendMessageDelayed(Message.obtain(handler, SendHandler.MSG_QUIT), delay);
                handler = null;
            }
        }
    }

    /**
     * Counts readable entries per group, then uploads them in order; the first uploadFile failure
     * ends the pass, leaving the rest for a later scan.
     */
    private void collectStats(UploadCounts counts) {
        File[] files = Uploader.listUploadFiles();
        // A null listing is treated as no files, so both totals become 0.
        if (files == null) {
            counts.cachedTotal = 0;
            counts.pendingTotal = 0;
            return;
        }

        ArrayList<FileUpload> cached = new ArrayList<>();
        ArrayList<FileUpload> pending = new ArrayList<>();
        // 按是否已移入发送目录分为两组，已移入的先上传
        for (File file : files) {
            FileUpload upload = Uploader.readUpload(file);
            // Files that readUpload cannot parse come back null and are left out of both totals.
            if (upload != null) {
                if (upload.append) {
                    cached.add(upload);
                } else {
                    pending.add(upload);
                }
            }
        }
        counts.pendingTotal = pending.size();
        counts.cachedTotal = cached.size();
        // 统一上传列表中的所有文件
        for (FileUpload item : cached) {
            if (!uploadFile(item)) {
                return;
            }
            counts.cachedSent++;
        }
        for (FileUpload item : pending) {
            if (!uploadFile(item)) {
                return;
            }
            counts.pendingSent++;
        }
    }

    public static class UploadCounts {
        public int pendingSent;
        public int pendingTotal;

        public int cachedSent;
        public int cachedTotal;

        public UploadCounts() {
            // Totals stay at -1 until collectStats overwrites them; collectStats sets both on
            // every path.
            pendingTotal = cachedTotal = -1;
        }
    }

    public void onDataReady(Void nothing) {
        // The Void argument is ignored; the sender thread is started or revived only while logging
        // is enabled.
        if (NLog.getConfig().isEnabled()) {
            ensureHandlerSynchronized();
        }
    }

    public void onIntervalTick(final Long interval) {
        // The interval value is unused; when logging is disabled the thread is told to quit after
        // DELAY_MS.
        if (!NLog.getConfig().isEnabled()) {
            scheduleQuit(DELAY_MS);
        }
    }

    /*
     * 文件上传实现
     */

    private boolean uploadFile(FileUpload item) {
        // Returns true when the item needs no more attempts (sent, missing, empty, or lacking URL
        // or body) and false when it should be retried: no network, Wi-Fi required but absent, no
        // connection, a non-200 reply or a request error.
        if (!NetUtil.isNetworkConnected()) {
            return false;
        }
        if (!NetUtil.isWifiConnected() && NLog.getConfig().isOnlyWifi()) {
            return false;
        }
        if (!item.append) {
            // 移动文件到[pending文件夹]
            File pending = Uploader.moveToPending(item.file.getAbsolutePath());
            // A failed move is reported as done, so this entry is not retried.
            if (pending == null) {
                return true;
            }
            // From here the item points at the moved file, so later attempts skip the move.
            item.file = pending;
            item.append = true;
        }
        if (!item.file.exists()) {
            return true;
        }

        long fileSize = item.file.length();
        // A zero-length file carries no URL or body and is removed.
        if (fileSize <= 0) {
            if (item.append) {
                item.file.delete();
            }
            return true;
        }

        // 从日志文件读取正文
        FileInputStream is = null;
        ByteArrayOutputStream baosGzip = null;
        GZIPOutputStream os = null;
        String url = null;
        int raw_length = 0;
        byte[] postdata = null;
        try {
            baosGzip = new ByteArrayOutputStream();
            os = new GZIPOutputStream(baosGzip);
            is = new FileInputStream(item.file);
            byte[] buf = new byte[1024];
            boolean skip = false;
            boolean need_split = false;
            int pos = 0;
            byte[] seed = item.data;
            // Decoding is skipped when NLog.isDebug() is true or the seed is null or empty, so the
            // file is then read as is.
            seed = (!NLog.isDebug() && seed != null && seed.length > 0) ? seed : null;
            // 按全文位置用 seed 异或还原内容；第一行是上传地址，其余内容压缩后作为正文
            while (true) {
                int length = is.read(buf, 0, 1024);
                if (length == -1) {
                    break;
                }
                int split = 0;
                for (int i = 0; i < length; i++) {
                    if (seed != null) {
                        // pos counts bytes across the whole file and % binds tighter than ^, so
                        // with a 16-byte seed the byte at pos 300 becomes seed[12] ^ (b ^ 44).
                        buf[i] = (byte) (seed[pos % seed.length] ^ (buf[i] ^ pos % 256));
                    }
                    pos++;
                    // Only the first newline ends the URL; later ones are part of the body. The
                    // URL is built from this chunk's bytes before the newline.
                    if (!skip && buf[i] == '\n') {
                        url = new String(buf, 0, i);
                        split = i;
                        skip = true;
                        need_split = true;
                    }
                }
                if (need_split) {
                    // Example: a newline at index 40 of a full 1024-byte chunk gives a 40-byte URL
                    // and writes the 983 bytes from index 41 on.
                    raw_length += length - split - 1;
                    os.write(buf, split + 1, length - split - 1);
                    need_split = false;
                } else {
                    raw_length += length;
                    os.write(buf, 0, length);
                }
            }
            os.flush();
            // finish writes the gzip trailer so toByteArray below returns a complete stream.
            os.finish();

            // A file with no newline, or nothing after it, is deleted and reported as done.
            if (url != null && raw_length > 0) {
                postdata = baosGzip.toByteArray();
            } else {
                item.file.delete();
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            NetUtil.closeQuietly(is, os, baosGzip);
        }

        // http头
        HttpURLConnection conn = NetUtil.openConnection(url);
        if (conn == null) {
            return false;
        }
        DataOutputStream dos = null;
        try {
            conn.setDoOutput(true);
            // Redirects are not followed, so a 3xx reply counts as failure and the file stays for
            // retry.
            conn.setInstanceFollowRedirects(false);
            conn.setUseCaches(false);

            CRC32 crc32 = new CRC32();
            // The header named md5 holds a CRC32 of the raw and gzipped lengths joined by a
            // percent sign, e.g. raw 983 and 500 compressed bytes hash the text 983%500.
            crc32.update(String.format("%s%%%s", Integer.valueOf(raw_length), Integer.valueOf(postdata != null ? postdata.length : 0)).getBytes());
            conn.setRequestProperty("md5", String.format("%s", Long.valueOf(crc32.getValue())));
            // length carries the uncompressed body size, Content-Length the gzipped one.
            conn.setRequestProperty("length", String.format("%s", Integer.valueOf(raw_length)));

            conn.setRequestProperty("Content-Length", String.format("%s", Integer.valueOf(postdata != null ? postdata.length : 0)));
            conn.setRequestProperty("Content-Encoding", "gzip");
            if (!TextUtils.isEmpty(AppGlobals.userName)) {
                conn.setRequestProperty("Cookie", "BAIDUID=" + AppGlobals.userName);
            }

            conn.connect();

            //post数据
            if (postdata != null) {
                dos = new DataOutputStream(conn.getOutputStream());
                dos.write(postdata);
                dos.flush();
            }

            //返回码
            int retCode = conn.getResponseCode();
            // Only HTTP 200 deletes the file; any other status falls through to return false.
            if (retCode == HttpURLConnection.HTTP_OK) {
                item.file.delete();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            NetUtil.closeQuietly(dos);
            conn.disconnect();
        }

        return false;
    }
}
