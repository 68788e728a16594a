package app.websocket.client

import com.baidu.searchbox.websocket.WebSocketRequest
import java.nio.ByteBuffer

/**
 * 定义 WebSocket 客户端的接口
 */
interface WebSocketClient {

    /**
     * 建立 WebSocket 连接
     *
     * @param request 连接请求的信息
     * @param listener 连接过程中的监听器
     */
    fun connect(request: WebSocketRequest, listener: WebSocketListener)

    /**
     * 发送 String 类型的消息
     *
     * @param message 发送的 String 类型消息
     */
    fun send(message: String)

    /**
     * 发送 ByteBuffer 类型的消息
     *
     * @param data 待发送的 ByteBuffer 类型消息
     */
    fun sendBytes(data: ByteBuffer)

    /**
     * 关闭 WebSocket 连接
     *
     * @param code 关闭连接时的状态码
     * @param reason 关闭连接时的原因描述
     */
    fun close(code: Int, reason: String)

}
