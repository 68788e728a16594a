/*
 * Adapts the Java-WebSocket library client to the WebSocketClient interface. connect builds a URI
 * from request.e(), a Draft_6455 handshake draft with no extensions and the subprotocols from
 * request.d(), and headers from request.b(). It then creates an anonymous library client whose
 * callbacks forward each event to the given WebSocketListener. send, sendBytes and close all act
 * on the lateinit client field, so connect must run first. Calling any of them earlier throws
 * UninitializedPropertyAccessException.
 */
package app.websocket.client

import com.baidu.searchbox.websocket.WebSocketRequest
import java.net.URI
import org.java_websocket.client.WebSocketClient as JavaWebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.extensions.IExtension
import org.java_websocket.handshake.ServerHandshake
import org.java_websocket.protocols.Protocol
import java.nio.ByteBuffer
import javax.net.ssl.SSLParameters
import org.json.JSONObject

class WebSocketClientImpl : WebSocketClient { // 实现的 WebSocketClient 接口
    private lateinit var client: JavaWebSocketClient // Java-WebSocket 客户端实例

    override fun connect(request: WebSocketRequest, listener: WebSocketListener) {
        // 根据请求的 URL 创建连接 URI
        val uri = URI.create(request.e())
        val superExtensions: List<IExtension> = emptyList() // 不使用扩展

        // 根据请求的子协议创建一个协议列表
        val subProtocols = request.d()?.map { Protocol(it) }
            ?: listOf(Protocol(""))

        // 使用创建的扩展和协议创建 WebSocket 草案
        val draft = Draft_6455(superExtensions, subProtocols)

        // 从请求中获取头信息
        val headers = request.b()

        // 创建 WebSocket 客户端实例，覆盖必要的 WebSocket 事件
        client = object : JavaWebSocketClient(uri, draft, headers) {
            override fun onOpen(handshakedata: ServerHandshake?) {
                // 连接成功时调用此方法
                val responseHeaders = HashMap<String, String>()
                // If handshakedata is null, onHeaders receives an empty map. Each field name from
                // iterateHttpFields is paired with its value from getFieldValue, and a repeated
                // name keeps the last value.
                handshakedata?.iterateHttpFields()?.forEach { key ->
                    responseHeaders[key] = handshakedata.getFieldValue(key)
                }

                // 调用监听器的 onHeaders 方法
                listener.onHeaders(responseHeaders)
            }

            override fun onMessage(bytes: ByteBuffer) {
                // 接收到二进制消息时调用此方法
                listener.onBytes(bytes)
            }

            // Packs the close code and reason into a JSONObject, turning a null reason into an
            // empty string. For example, code 1000 with a null reason gives
            // {"code":1000,"reason":""}.
            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                // WebSocket 连接关闭时调用此方法
                val error = JSONObject().apply {
                    put("code", code)
                    put("reason", reason ?: "")
                }
                // 调用监听器的 onClose 方法
                listener.onClose(error)
            }

            override fun onMessage(message: String) {
                // 接收到文本消息时调用此方法
                listener.onMessage(message)
            }

            // The JSONObject argument is always null here, so only the exception carries detail.
            override fun onError(ex: Exception) {
                // 在发生异常时调用此方法
                listener.onError(ex, null)
            }

            override fun onSetSSLParameters(sslParameters: SSLParameters?) {
                // 设置 SSL 参数
                try {
                    // Swallowing NoSuchMethodError lets the connection go ahead on runtimes that
                    // lack a method the default implementation calls.
                    super.onSetSSLParameters(sslParameters)
                } catch (_: NoSuchMethodError) {
                    // 当前环境不支持该方法时忽略
                }
            }
        }

        // 如果请求提供了该数值，将其设置到客户端
        request.a()?.let { client.connectionLostTimeout = it.toInt() }

        // 启动 WebSocket 客户端
        client.connect()
    }

    override fun send(message: String) {
        // 发送文本消息
        client.send(message)
    }

    override fun sendBytes(byteBuffer: ByteBuffer) {
        // 发送二进制消息
        client.send(byteBuffer) // 发送 ByteBuffer
    }

    override fun close(code: Int, reason: String) {
        // 关闭 WebSocket 连接
        client.close(code, reason)
    }

}
