package app.websocket.client

import com.baidu.searchbox.websocket.WebSocketRequest
import java.nio.ByteBuffer
import java.util.UUID

/**
 * 一个 WebSocket 连接任务：以唯一 id 区分，收发与关闭都交给其客户端
 */
class WebSocketTask(private val client: WebSocketClient) {
    private val id: String = UUID.randomUUID().toString()

    fun getId(): String = id

    fun connect(request: WebSocketRequest, listener: WebSocketListener) {
        client.connect(request, listener)
    }

    fun send(message: String) {
        client.send(message)
    }

    fun sendBytes(data: ByteBuffer) {
        client.sendBytes(data)
    }

    fun close(code: Int, reason: String) {
        client.close(code, reason)
    }
}
