/*
 * Keeps one app-wide session, reached through instance, with a sequence number, an id, and start
 * and pause times. resumeOrStart opens a new session on the first call, or once the time since
 * pauseTime passes the timeout. start resets through end, sets a fresh id and times, and registers
 * with EventTracker.pageEndSubject. updatePauseTime moves the pause mark that both the timeout and
 * duration read.
 */
package app.config4

class Session {
    private var defaultTimeout = 30
    var sessionSeq: Int = 0 //从0开始
        private set

    private var minTimeout = 30
    private var maxTimeout = 120
    var sessionId: String? = null//唯一标识
        private set

    private var startTime: Long = 0//起始时间
    private var pauseTime: Long = 0//终止时间
    private var sessionTimeout: Int = 0
    /** The log level the host set for this session. */
    private var level: Int = 0

    fun setLevel(level: Int) {
        this.level = level
    }

    /**
     * 被限制在30s-120s
     */
    fun setSessionTimeout(timeout: Int) {
        // Clamps to the 30 to 120 range, so 10 becomes 30 and 300 becomes 120; the value is in
        // seconds, since isTimeout multiplies it by 1000.
        var timeout = timeout
        if (timeout < minTimeout) timeout = minTimeout
        if (timeout > maxTimeout) timeout = maxTimeout
        sessionTimeout = timeout
    }

    init {
        defaultTimeout = 30
        minTimeout = 30
        maxTimeout = 120
        startTime = System.currentTimeMillis()
        sessionTimeout = defaultTimeout
    }

    private val isTimeout: Boolean
        get() {
            val sessionDuration = System.currentTimeMillis() - pauseTime
            return (sessionDuration > sessionTimeout * 1000)
        }

    /**
     * 继续或者开始session
     */
    fun resumeOrStart() {
        if (sessionSeq == 0 || isTimeout) {//新开session
            start()
        }
    }

    /**
     * 生成一个新的sessionId
     */
    fun start() {
        end()
        //初始化状态
        this.pauseTime = System.currentTimeMillis()
        // sessionSeq only grows, so it is 0 only before the first start; the id then joins
        // pauseTime and a random number below 1679616, both written in base 36.
        this.sessionSeq++
        this.sessionId = this.pauseTime.toString(36) + (Math.random() * 1679616).toLong().toString(36)

        // startTime equals pauseTime here, so duration reads 0 until updatePauseTime is called.
        this.startTime = this.pauseTime
        EventTracker.pageEndSubject.addListener(this)
    }

    fun getElapsedTimeText(): String {
        // Gives milliseconds since start in base 36; for example, 1000 ms gives "rs".
        val elapsedTimeText = (System.currentTimeMillis() - this.startTime).toString(36)
        return elapsedTimeText
    }

    /**
     * 更新结束时间
     */
    fun updatePauseTime() {
        this.pauseTime = System.currentTimeMillis()
    }

    val duration: Long
        get() {
            return this.pauseTime - this.startTime
        }

    /**
     * 如果session存在, 复位当前的session
     */
    fun end() {
        // pauseTime is zeroed below, so afterwards isTimeout is true and the next resumeOrStart
        // opens a new session.
        if (this.sessionId != null) {
            EventTracker.pageStartSubject.addListener(this)
        }

        //复位状态
        this.pauseTime = 0
    }

    object InstanceHolder {
        private val session = Session()

        fun getSession(): Session {
            return session
        }
    }

    companion object {
        val instance: Session
            get() = InstanceHolder.getSession()
    }
}
