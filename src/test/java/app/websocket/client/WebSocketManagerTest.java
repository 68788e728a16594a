package app.websocket.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.searchbox.websocket.WebSocketRequest;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;
import org.junit.Test;

/** A task opened through WebSocketManager talks to a WebSocket server on localhost and closes. */
public class WebSocketManagerTest {
    /** Answers each text with "echo: " and the text, each binary message with its bytes reversed. */
    static class EchoServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch opened = new CountDownLatch(1);
        volatile String token;

        EchoServer() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            token = handshake.getFieldValue("X-Token");
            opened.countDown();
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            conn.send("echo: " + message);
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer message) {
            byte[] bytes = new byte[message.remaining()];
            message.get(bytes);
            for (int i = 0; i < bytes.length / 2; i++) {
                byte b = bytes[i];
                bytes[i] = bytes[bytes.length - 1 - i];
                bytes[bytes.length - 1 - i] = b;
            }
            conn.send(bytes);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    @Test
    public void aTaskSendsTextAndBytesAndCloses() throws Exception {
        EchoServer server = new EchoServer();
        server.start();
        assertTrue(server.started.await(30, TimeUnit.SECONDS));
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        WebSocketRequest request = new WebSocketRequest("ws://127.0.0.1:" + server.getPort() + "/chat",
                Collections.singletonMap("X-Token", "t1"), null, 30);
        WebSocketTask task = WebSocketManager.instance.connect(request, new WebSocketListener() {
            @Override
            public void onHeaders(Map<String, String> headers) {
                events.add("open " + headers.get("Upgrade"));
            }

            @Override
            public void onMessage(String message) {
                events.add(message);
            }

            @Override
            public void onBytes(ByteBuffer data) {
                events.add(StandardCharsets.UTF_8.decode(data).toString());
            }

            @Override
            public void onError(Throwable t, JSONObject error) {
                events.add("error " + t);
            }

            @Override
            public void onClose(JSONObject close) {
                events.add("close " + close.optInt("code"));
            }
        });
        assertEquals("open websocket", events.poll(30, TimeUnit.SECONDS));
        // the client hears the handshake's answer before the server's thread may have run onOpen
        assertTrue(server.opened.await(30, TimeUnit.SECONDS));
        assertEquals("t1", server.token);
        WebSocketManager.instance.send(task.getId(), "hello");
        assertEquals("echo: hello", events.poll(30, TimeUnit.SECONDS));
        WebSocketManager.instance.sendBytes(task.getId(), ByteBuffer.wrap("abc".getBytes(StandardCharsets.UTF_8)));
        assertEquals("cba", events.poll(30, TimeUnit.SECONDS));
        WebSocketManager.instance.close(task.getId(), 1000, "done");
        assertEquals("close 1000", events.poll(30, TimeUnit.SECONDS));
        server.stop();
    }
}
