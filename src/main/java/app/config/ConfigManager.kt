package app.config

import com.google.gson.Gson
import io.rong.imlib.navigation.ImNaviConfig
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the navi config that the IM connection delivers (cached on database open, fresh when navi
 * completes) and hands out its sections by scope. Listeners hear of every saved navi.
 */
object ConfigManager {

    interface ConfigListener {
        fun onConfigChanged()
    }

    private val listeners = CopyOnWriteArrayList<ConfigListener>()

    @Volatile
    private var navi: JSONObject? = null

    @Volatile
    private var naviConfig: ImNaviConfig? = null

    /** The user id of the last saved navi; it outlives clearNavi so a reconnect can fall back to it. */
    @Volatile
    private var cachedUserId: String? = null

    fun registerListener(listener: ConfigListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: ConfigListener) {
        listeners.remove(listener)
    }

    /** Stores the navi JSON; a null, empty or unreadable navi leaves the stored one in place. */
    fun saveNavi(naviJson: String?) {
        if (naviJson.isNullOrEmpty()) {
            return
        }
        val json = try {
            JSONObject(naviJson)
        } catch (e: Exception) {
            return
        }
        synchronized(this) {
            navi = json
            naviConfig = try {
                Gson().fromJson(naviJson, ImNaviConfig::class.java)
            } catch (e: Exception) {
                null
            }
            val userId = json.optString(ConfigScope.USERID.key)
            if (userId.isNotEmpty()) {
                cachedUserId = userId
            }
        }
        for (listener in listeners) {
            listener.onConfigChanged()
        }
    }

    fun clearNavi() {
        synchronized(this) {
            navi = null
            naviConfig = null
        }
    }

    /** The scope's section as a string (objects as JSON), or null when the navi has none. */
    fun getConfig(scope: ConfigScope): String? {
        if (scope == ConfigScope.USERID) {
            return cachedUserId
        }
        val json = navi ?: return null
        val value = json.opt(scope.key) ?: return null
        return if (value == JSONObject.NULL) null else value.toString()
    }

    /** The IM part of the navi (limits, media servers, log policy), or null before any navi. */
    fun getNaviConfig(): ImNaviConfig? = naviConfig
}
