/*
 * Routes outgoing requests through upload sessions kept per app key. submitRequest runs on a
 * background task and makes sure a host config exists. routeRequest then does one of three things:
 * it sends the body plain when the session is downgraded (state 2), it queues the packet and
 * starts a handshake when the session is not yet valid, or it encodes the body with the
 * established session. createSession sends a client hello; on a server hello it sets state 1 and
 * drains the pending queue through encodeRequest, and on failure flushPending sets state 2 or -1
 * and either resends or fails every queued packet. The session and queue maps are shared by all
 * callers, and entries are created under the controller's lock.
 */
package app.session;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import dorrario.handshake.HandshakeCodec;
import dorrario.handshake.RecordCodec;
import app.oss.client.OssClientProvider;
import app.proto.messages.Packet;
import dorrario.messages.DorrarioModels.RecordParams;
import dorrario.messages.DorrarioModels.UploadSession;
import app.proto.messages.MessageProto.ErrorInfo;
import dorrario.request2.HttpSender;
import dorrario.request2.RequestBase;
import app.zenvenia.TaskExecutor;

import okhttp3.internal.http.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话控制器
 */
public class SessionController {
    public final static String TAG = "SessionController";
    public final static boolean DEBUG = false;
    /**
     * Volatile so that threads which skip the lock in getInstance still see a fully constructed
     * controller.
     */
    public volatile static SessionController instance;

    /**
     * 会话
     */
    public ConcurrentHashMap<String, UploadSession> sessions;

    /**
     * 待发请求队列
     */
    public ConcurrentHashMap<String, ConcurrentLinkedQueue<Packet>> pendingQueues;

    /**
     * 获取单例模式
     *
     * @return 会话控制器
     */
    public static SessionController getInstance() {
        if (instance == null) {
            synchronized (SessionController.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new SessionController();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public SessionController() {
        // Sessions are keyed by app key and created on the first getSession call for a non-empty
        // key. Nothing in this class removes them, so a session's state (1 established, 2
        // downgraded, -1 failed) carries over to later requests.
        sessions = new ConcurrentHashMap<>(8);
        // Per-app-key queues of packets that wait while a handshake runs. createSession drains
        // them on success and flushPending drains them on failure.
        pendingQueues = new ConcurrentHashMap<>(8);
    }

    /**
     * 上传会话Token
     *
     * @return 上传会话Token
     */
    @NonNull
    public UploadSession getSession(String key) {
        // Locking the controller turns the lookup and the insert into one step, so concurrent
        // callers with the same key share one session object. getPendingQueue uses the same lock.
        synchronized (this) {
            if (!TextUtils.isEmpty(key)) {
                UploadSession uploadSession = sessions.get(key);
                if (uploadSession == null) {
                    uploadSession = new UploadSession();
                    uploadSession.setUploadToken(key);
                    sessions.put(key, uploadSession);
                }
                return uploadSession;
            }
            // A null or empty key gets a fresh session that is not stored, so each such call
            // starts from its own separate state.
            UploadSession uploadSession = new UploadSession();
            uploadSession.setUploadToken(key);
            return uploadSession;
        }
    }

    /**
     * 请求等待队列
     *
     * @return 请求等待队列
     */
    @NonNull
    public ConcurrentLinkedQueue<Packet> getPendingQueue(String key) {
        synchronized (this) {
            if (!TextUtils.isEmpty(key)) {
                ConcurrentLinkedQueue<Packet> queue = pendingQueues.get(key);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<>();
                    pendingQueues.put(key, queue);
                }
                return queue;
            }
            // A null or empty key gets a queue that is not stored; its packets can be reached only
            // through the reference the caller passes on to createSession.
            return new ConcurrentLinkedQueue<>();
        }
    }

    /**
     * 发送请求
     *
     * @param body    请求体
     * @param request 请求
     */
    public void submitRequest(final byte[] body, final RequestBase request) {
        // Runs off the caller's thread, so failures reach the request only through its onFail or
        // onNetworkError callbacks.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!DorrarioManager.getInstance().hasConfig()) {
                    // The host config is built lazily, from the client returned by
                    // OssClientProvider, on the first request that finds none.
                    HostConfig config = OssClientProvider.getClient().createHostConfig();
                    DorrarioManager.getInstance().setConfig(config);
                }
                // Checked again so that a config still missing after creation fails the request
                // with 2120 instead of routing it.
                if (!DorrarioManager.getInstance().hasConfig()) {
                    notifyError(2120, "not have host config", request);
                    return;
                }
                routeRequest(body, request);
            }
        }, "SessionController", 1);
    }

    /**
     * 路由请求
     *
     * @param body    请求体
     * @param request 请求
     */
    private void routeRequest(byte[] body, final RequestBase request) {
        // A null request has no callback to report to, so it is dropped silently.
        if (request == null) {
            return;
        }
        // 创建会话令牌
        UploadSession uploadSession = getSession(request.getAppKey());
        // 状态 2 表示已降级，直接发送不加密的请求
        if (uploadSession.getState() == 2) {
            sendWithoutSession(body, request);
            return;
        }
        // 会话尚不可用时，先加入等待队列再建立会话
        if (!uploadSession.isValid()) {
            // 等待队列
            ConcurrentLinkedQueue<Packet> pendingQueue = getPendingQueue(request.getAppKey());
            pendingQueue.offer(new Packet(body, request));
            // The packet is queued before the handshake starts. If a handshake is already in
            // flight, this call returns early and that handshake still drains the packet.
            createSession(uploadSession, pendingQueue);
            return;
        }
        // 进行常规请求
        encodeRequest(uploadSession, body, request);
    }

    /**
     * 创建会话
     *
     * @param uploadSession 会话令牌
     * @param pendingQueue  等待队列
     */
    public void createSession(final UploadSession uploadSession,
                              final ConcurrentLinkedQueue<Packet> pendingQueue) {
        // The ready flag marks a handshake in flight. The first caller sets it and sends the
        // hello; later callers return and rely on that handshake to drain the shared queue, and
        // the finally block clears the flag.
        if (uploadSession.isReady()) {
            return;
        }
        uploadSession.setReady(true);
        final byte[] data = DorrarioCrypto.getInstance().buildClientHello(uploadSession);
        if (data == null || data.length <= 0) {
            // Clearing the flag lets a later request try again. flushPending then sets state -1
            // and fails the queued packets with errno 2111.
            uploadSession.setReady(false);
            flushPending(uploadSession, pendingQueue, "client create record data error");
            return;
        }
        HttpSender sender = new HttpSender();
        sender.send(data, new HttpSender.ResponseCallback() {
            @Override
            public void onResponse(boolean success, byte[] data) {
                // errStr decides what happens in finally. Null, set after a full drain or before
                // rethrowing an Error, leaves the queue alone; any other value flushes it. The
                // early returns keep the empty string, which flushPending maps to errno 2119.
                String errStr = "";
                try {
                    if (!success || data == null) {
                        return;
                    }
                    RecordParams serverParams = RecordCodec.decode(data);
                    if (serverParams == null) {
                        return;
                    }
                    byte type = serverParams.getSchemeType();
                    byte[] pData = serverParams.getScheme();
                    if (pData == null) {
                        return;
                    }
                    // 类型 21 为服务端返回的错误信息
                    if (type == 21) {
                        ErrorInfo errInfo = ErrorInfo.fromBytes(pData);
                        if (errInfo != null && errInfo.getDescription() != null) {
                            // The server's description becomes errStr. Of the values errStr can
                            // take, only this one can equal "down grade", the exact text that
                            // makes flushPending set state 2 and resend queued packets unencoded.
                            errStr = new String(errInfo.getDescription().toByteArray());
                        }
                        return;
                    }
                    // 类型 22 为握手响应，其余类型按失败处理
                    if (type != 22) {
                        return;
                    }
                    if (HandshakeCodec.parseServerHello(uploadSession, pData) == null) {
                        errStr = "client decode server params error";
                        return;
                    }
                    // 成功
                    uploadSession.setState(1);
                    // 处理静默请求集合
                    while (true) {
                        // Packets queued while the handshake ran are now encoded with the
                        // established session, in the order they arrived.
                        Packet pendingRequest = pendingQueue.poll();
                        if (pendingRequest == null) {
                            break;
                        }
                        encodeRequest(uploadSession, pendingRequest.data, pendingRequest.meta);
                    }
                    // Reached only after the queue is fully drained, so finally skips
                    // flushPending.
                    errStr = null;
                } catch (Exception ex) {
                    // 按当前错误说明处理等待队列
                } catch (Throwable t) {
                    // 严重错误直接抛出，不处理等待队列
                    errStr = null;
                    // Caught Errors are rethrown with errStr null, so the queued packets are
                    // neither failed nor resent here.
                    throw t;
                } finally {
                    // Runs on every path, success included, so the in-flight flag never stays set
                    // after a response.
                    uploadSession.setReady(false);
                    if (errStr != null) {
                        flushPending(uploadSession, pendingQueue, errStr);
                    }
                }
            }
        });
    }

    /**
     * 未携带安全洗礼的请求
     *
     * @param data 请求体
     */
    private void sendWithoutSession(byte[] data, RequestBase request) {
        // Methods rejected by permitsRequestBody are built with no body even when data is present.
        // A null request skips both branches and reaches notifyError, which ignores it.
        if (request != null && !HttpMethod.permitsRequestBody(request.getUrl())) {
            request.setDorrarioEnabled(false);
            request.buildRequest(null);
            return;
        }
        if (request != null && data != null) {
            request.setDorrarioEnabled(false);
            request.buildRequest(data);
            return;
        }
        notifyError(2120, "not have body", request);
    }

    /**
     * 会话建立成功后执行加密请求
     *
     * @param uploadSession 上传会话Token
     * @param data          请求数据
     * @param request       请求
     */
    private void encodeRequest(UploadSession uploadSession, final byte[] data, final RequestBase request) {
        if (request == null) {
            // There is no request to call back, so this error is not delivered anywhere.
            notifyError(2120, "", null);
            return;
        }
        if (uploadSession == null) {
            notifyError(2120, "not have session", request);
            return;
        }
        byte[] clientParams;
        if (data == null) {
            // A missing body is fatal only when requiresRequestBody holds for the value from
            // getUrl(). Otherwise encoding goes on with null.
            if (HttpMethod.requiresRequestBody(request.getUrl())) {
                notifyError(2120, "not have body", request);
                return;
            }
        }
        // When permitsRequestBody rejects that value, the record is encoded without data, so any
        // supplied body is dropped.
        if (!HttpMethod.permitsRequestBody(request.getUrl())) {
            clientParams = DorrarioCrypto.getInstance().encodeRecord(uploadSession, null);
        } else {
            clientParams = DorrarioCrypto.getInstance().encodeRecord(uploadSession, data);
        }
        if (clientParams == null) {
            notifyError(2120, "body encode fail", request);
            return;
        }
        // Marks the request as carrying an encoded record; sendWithoutSession sets the same flag
        // to false.
        request.setDorrarioEnabled(true);
        request.buildRequest(clientParams);
    }

    /**
     * 通知错误
     *
     * @param errCode 错误码
     * @param errInfo 错误说明
     * @param request 请求
     */
    private void notifyError(int errCode, String errInfo, RequestBase request) {
        if (request != null) {
            request.onFail(errCode, errInfo);
        }
    }

    /**
     * 刷新静默请求集合
     *
     * @param uploadSession 会话令牌
     * @param pendingQueue  静默请求池
     * @param errStr        错误说明
     */
    private void flushPending(UploadSession uploadSession,
                              ConcurrentLinkedQueue<Packet> pendingQueue,
                              String errStr) {
        // 降级为 2，其余失败为 -1
        int state = -1;
        // Example: "down grade" sets state 2 and resends every queued packet without a session.
        // "client decode server params error" sets -1 and fails each packet with errorInfo set to
        // that text and errno 2112.
        if (TextUtils.equals(errStr, "down grade")) {
            state = 2;
        }
        uploadSession.setState(state);
        while (true) {
            Packet pendingRequest = pendingQueue.poll();
            if (pendingRequest == null) {
                return;
            }
            if (state == 2) {
                sendWithoutSession(pendingRequest.data, pendingRequest.meta);
                continue;
            }
            RequestBase requestBase = pendingRequest.meta;
            if (requestBase != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errorInfo", errStr);
                    // 2113 is the fallback for any non-empty text not listed below, such as a
                    // server description other than "down grade"; empty text gives 2119.
                    int errCode = 2113;
                    if (TextUtils.isEmpty(errStr)) {
                        errCode = 2119;
                    } else {
                        switch (errStr) {
                            case "client create record data error":
                                errCode = 2111;
                                break;
                            case "client decode server params error":
                                errCode = 2112;
                                break;
                            case "pkg sign fail":
                                errCode = 2114;
                                break;
                            default:
                                break;
                        }
                    }
                    jsonObject.put("errno", errCode);
                    // Failures travel as an IOException whose message is the JSON text, through
                    // onNetworkError rather than the onFail used elsewhere in this class.
                    IOException ex = new IOException(jsonObject.toString());
                    requestBase.onNetworkError(ex);
                } catch (JSONException ex) {
                    // 忽略
                }
            }
        }
    }
}
