/*
 * Property delegate that reads and writes one key of the private "BIOLOGICAL_LOCK" shared
 * preferences on every access, keeping no cached copy. The storage type is chosen from the runtime
 * type of the default or assigned value: only Long, String, Int, Boolean and Float work, and
 * anything else throws IllegalArgumentException.
 */
package app.lock.prefs

import android.content.Context
import android.content.SharedPreferences
import app.util5.AppContext
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class OnDemandPreference<T>(private val name: String, private val defaultValue: T) :
    ReadWriteProperty<Any?, T> {
    /**
     * Opened lazily on first read or write, so the application from AppContext must be available
     * by then.
     */
    val preferences: SharedPreferences by lazy {
        AppContext.getInstance().application.getSharedPreferences(
            "BIOLOGICAL_LOCK",
            Context.MODE_PRIVATE
        )
    }

    /**
     * A null default matches no branch and throws, even for a nullable T.
     */
    fun <T> readValue(name: String, defaultValue: T): T = when (defaultValue) {
        is Long -> preferences.getLong(name, defaultValue) as T
        is String -> preferences.getString(name, defaultValue) as T
        is Int -> preferences.getInt(name, defaultValue) as T
        is Boolean -> preferences.getBoolean(name, defaultValue) as T
        is Float -> preferences.getFloat(name, defaultValue) as T
        else -> throw IllegalArgumentException("OnDemandPreference find exception type")
    }

    /**
     * Each write uses apply(), which returns before the value reaches disk; assigning null throws.
     */
    fun <T> writeValue(name: String, value: T) = when (value) {
        is Long -> preferences.edit().putLong(name, value).apply()
        is String -> preferences.edit().putString(name, value).apply()
        is Int -> preferences.edit().putInt(name, value).apply()
        is Boolean -> preferences.edit().putBoolean(name, value).apply()
        is Float -> preferences.edit().putFloat(name, value).apply()
        else -> throw IllegalArgumentException("OnDemandPreference put exception type")
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        readValue(name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        writeValue(name, value)

}
