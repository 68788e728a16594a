package app.websocket.client

import com.baidu.searchbox.websocket.WebSocketRequest
import java.nio.ByteBuffer
import org.json.JSONObject

/**
 * WebSocketManager 是单例
 * 管理 WebSocketTasks
 */
class WebSocketManager {
    companion object {
        // 创建 WebSocketManager 实例
        @JvmField
        val instance: WebSocketManager = WebSocketManager()
        /**
         * The map sits in the companion, so every caller of instance shares one task table keyed
         * by task id.
         */
        private val tasks: HashMap<String, WebSocketTask> = HashMap() // 存储当前活跃的 WebSocketTasks
    }

    // 私有构造方法，防止外部直接实例化
    private constructor()

    // 创建客户端的方法
    private fun createClient(): WebSocketClient {
        // 返回 WebSocketClientImpl
        return WebSocketClientImpl()
    }

    // 用于创建新的 WebSocket 连接
    fun connect(request: WebSocketRequest, listener: WebSocketListener): WebSocketTask {
        val client: WebSocketClient = createClient()
        val task = WebSocketTask(client)

        // 使用 WebSocketListener 监听连接过程
        task.connect(request, object : WebSocketListener {
            // 当接收到二进制数据时调用
            override fun onBytes(data: ByteBuffer) {
                listener.onBytes(data)
            }

            // 当接收到消息时调用
            override fun onMessage(message: String) {
                listener.onMessage(message)
            }

            // 当 WebSocket 关闭时调用
            override fun onClose(close: JSONObject?) {
                // The caller's onClose runs before removal, so the id still resolves inside that
                // callback; afterwards send or close on it throws.
                listener.onClose(close)
                // 当连接关闭时，从 tasks 中移除该任务
                tasks.remove(task.getId())
            }

            // 在连接过程中发生错误时调用
            override fun onError(t: Throwable, error: JSONObject?) {
                // Errors end the entry just like a close, so the id cannot be reused for sending
                // after a failure.
                listener.onError(t, error)
                // 发生错误时，也要从 tasks 中删除该任务
                tasks.remove(task.getId())
            }

            // 接收到 HTTP 头信息时调用
            override fun onHeaders(headers: Map<String, String>) {
                listener.onHeaders(headers)
            }
        })

        // 将该任务添加到活跃任务 HashMap 中
        tasks[task.getId()] = task
        return task // 返回新创建的 task
    }

    // 向指定的 WebSocketTask 发送字符串消息
    fun send(taskId: String, message: String) {
        // An unknown or already removed id throws instead of being ignored.
        val task: WebSocketTask = tasks[taskId] // 从 HashMap 中获取任务
            ?: throw IllegalStateException("The specified Task was not found, taskId = $taskId") // 抛出异常
        task.send(message) // 调用任务的发送方法
    }

    // 向指定的 WebSocketTask 发送二进制消息
    fun sendBytes(taskId: String, data: ByteBuffer) {
        // 从指定的 taskId 获取对应的任务
        val task: WebSocketTask = tasks[taskId] // 从 HashMap 中获取任务
            ?: throw IllegalStateException("The specified Task was not found, taskId = $taskId") // 抛出异常
        task.sendBytes(data) // 调用任务的发送字节方法
    }

    // 关闭指定 ID 的 WebSocketTask
    fun close(taskId: String, code: Int, reason: String) {
        // A second close on the same id throws, because the first close removes it.
        if (!tasks.containsKey(taskId)) {
            throw IllegalStateException("The specified Task was not found, taskId = $taskId")
        }

        // 调用任务的关闭方法
        val task = tasks[taskId] // 从 tasks 中获取任务
        task?.close(code, reason) // 调用任务的关闭方法
        // This removal also covers the case where onClose never reaches the wrapping listener.
        tasks.remove(taskId) // 关闭后从 tasks 中删除该任务
    }
}
