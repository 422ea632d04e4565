package app.config

import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The navigation answer of the IM connection (the "navi", one JSON object), kept from the time the
 * connection saves it until it clears it. The config of each [ConfigScope] is the entry under the
 * scope's key. Registered listeners hear of every navi saved.
 */
object ConfigManager {

    interface ConfigListener {
        fun onConfigChanged()
    }

    private val listeners = CopyOnWriteArrayList<ConfigListener>()

    @Volatile
    private var navi: JSONObject? = null

    /**
     * A null, empty or unparseable answer keeps the navi saved before and notifies no one.
     */
    fun saveNavi(naviJson: String?) {
        if (naviJson.isNullOrEmpty()) {
            return
        }
        val parsed = try {
            JSONObject(naviJson)
        } catch (e: JSONException) {
            return
        }
        navi = parsed
        for (listener in listeners) {
            listener.onConfigChanged()
        }
    }

    fun clearNavi() {
        navi = null
    }

    /**
     * The scope's entry as text (a nested object as its JSON), or null when no navi is saved or
     * it has no such entry.
     */
    fun getConfig(scope: ConfigScope): String? {
        val value = navi?.opt(scope.key) ?: return null
        if (value == JSONObject.NULL) {
            return null
        }
        return value.toString()
    }

    fun registerListener(listener: ConfigListener) {
        listeners.add(listener)
    }
}
