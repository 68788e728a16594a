/*
 * Holds mutable app settings: a non-null name, a debug switch, and nullable channel, version, user
 * id, token and tag. Each field has a getter, a Unit setter and a chaining form that returns this
 * same instance, so calls can be strung together.
 */
package app.config4

class AppConfig {
    /**
     * Starts as a non-null string, so getAppName never returns null; AppInitializer passes this
     * value to the channel provider.
     */
    private var appName: String = ""
    private var debugEnabled: Boolean = false

    /**
     * These stay null until a setter or with-call assigns them, and passing null clears them
     * again.
     */
    private var channel: String? = null
    private var version: String? = null
    private var userId: String? = null
    private var token: String? = null
    private var tag: String? = null

    fun getToken(): String? = token

    fun setToken(token: String?) {
        this.token = token
    }

    fun getTag(): String? = tag

    fun setTag(tag: String?) {
        this.tag = tag
    }

    /**
     * Mutates and returns this instance, not a copy, so AppConfig().withToken(t).withTag(g)
     * configures one object.
     */
    fun withToken(token: String?): AppConfig {
        this.token = token
        return this
    }

    fun withTag(tag: String?): AppConfig {
        this.tag = tag
        return this
    }

    fun withUserId(userId: String?): AppConfig {
        this.userId = userId
        return this
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun getChannel(): String? = channel

    fun setChannel(channel: String?) {
        this.channel = channel
    }

    fun withChannel(channel: String?): AppConfig {
        this.channel = channel
        return this
    }

    fun getAppName(): String = appName

    fun updateAppName(appName: String) {
        this.appName = appName
    }

    /**
     * Despite the set prefix this returns this for chaining; updateAppName is the Unit form.
     */
    fun setAppName(appName: String): AppConfig {
        this.appName = appName
        return this
    }

    fun getVersion(): String? = version

    fun setVersion(version: String?) {
        this.version = version
    }

    fun withVersion(version: String?): AppConfig {
        this.version = version
        return this
    }

    fun getUserId(): String? = userId

    fun isDebugEnabled(): Boolean = debugEnabled

    fun setDebugEnabled(enabled: Boolean) {
        this.debugEnabled = enabled
    }

    fun enableDebug(enabled: Boolean): AppConfig {
        this.debugEnabled = enabled
        return this
    }
}
