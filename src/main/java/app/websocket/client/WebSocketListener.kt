package app.websocket.client

import java.nio.ByteBuffer
import org.json.JSONException
import org.json.JSONObject

/**
 * 定义 WebSocket 的监听器接口
 */
interface WebSocketListener {

    /**
     * WebSocket 连接成功时的回调
     *
     * @param headers 在连接成功后服务器返回的 HTTP 头信息
     */
    fun onHeaders(headers: Map<String, String>)

    /**
     * 接收到 String 类型的消息时的回调
     *
     * @param message 接收到的文本类型的消息
     */
    fun onMessage(message: String)

    /**
     * 接收到 ByteBuffer 类型的消息时的回调
     *
     * @param data 接收到的二进制数据
     */
    fun onBytes(data: ByteBuffer)

    /**
     * 当遇到错误时的回调
     *
     * @param t 发生的异常
     * @param error 包含错误信息的 JSONObject 对象
     */
    fun onError(t: Throwable, error: JSONObject?)

    /**
     * 当连接关闭时的回调
     *
     * @param close 包含关闭信息的 JSONObject 对象
     */
    @Throws(JSONException::class)
    fun onClose(close: JSONObject?)
}
