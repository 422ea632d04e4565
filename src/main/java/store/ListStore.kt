package store

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Small values, objects and lists kept in a SharedPreferences file: [name] is the file, [key]
 * the entry. Objects and lists are written as Gson JSON text.
 */
object ListStore {

    private val gson = Gson()

    private fun prefs(context: Context, name: String?) =
        context.getSharedPreferences(name ?: "", Context.MODE_PRIVATE)

    /**
     * Null when the entry is missing or its text does not parse as [clazz].
     */
    fun <T> getObject(context: Context, name: String?, key: String, clazz: Class<T>): T? {
        val json = prefs(context, name).getString(key, null) ?: return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    fun putObject(context: Context, name: String?, key: String, value: Any?) {
        prefs(context, name).edit().putString(key, gson.toJson(value)).apply()
    }

    /**
     * Writes a list (or any collection) as one JSON array.
     */
    fun putData(context: Context, name: String?, key: String, list: Collection<*>?) {
        prefs(context, name).edit().putString(key, gson.toJson(list)).apply()
    }

    /**
     * An empty list when the entry is missing or does not parse.
     */
    fun <T> getList(context: Context, name: String?, key: String, clazz: Class<T>): MutableList<T?> {
        val json = prefs(context, name).getString(key, null) ?: return mutableListOf()
        return try {
            val type = TypeToken.getParameterized(MutableList::class.java, clazz).type
            gson.fromJson<MutableList<T?>>(json, type) ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /**
     * Stores a String, Int, Long, Float or Boolean under its own type; anything else as its text.
     */
    fun putValue(context: Context, name: String?, key: String, value: Any?) {
        val editor = prefs(context, name).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * Reads the entry with the type of [defaultValue], which is returned when the entry is missing.
     */
    fun getValue(context: Context, name: String?, key: String, defaultValue: Any?): Any? {
        val sp = prefs(context, name)
        if (!sp.contains(key)) return defaultValue
        return when (defaultValue) {
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            else -> sp.getString(key, defaultValue as String?)
        }
    }
}
