package app.json

import app.serial.json.b_2
import app.serial.json.c
import app.serial.json.j
import app.serial.json.v_2
import app.serial.json.x_2

/**
 * JSON parsing helpers that fall back to a default value on failure.
 */
class JsonParser2 {
    companion object {
        /**
         * Null or empty input, a parse failure or any throw gives defaultValue.
         */
        fun getStringFromString(
            jsonData: String?,
            key: String?,
            defaultValue: String? = null,
        ): String? {
            if (JsonStrings.isNullOrEmpty(jsonData)) return defaultValue
            return try {
                // The emptiness check above guarantees jsonData is non-null here.
                val root = b_2.d.h(jsonData!!)
                getString(j.k(root), key, defaultValue)
            } catch (_: Throwable) {
                defaultValue
            }
        }

        /**
         * Only a null object, an empty key or a throw gives defaultValue.
         */
        fun getString(
            jsonObject: v_2?,
            key: String?,
            defaultValue: String? = null,
        ): String? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) return defaultValue
            return try {
                // A value that is not an x_2 gives null here, not defaultValue.
                val primitive = jsonObject[key] as? x_2
                primitive?.a()
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getInt(
            jsonObject: v_2?,
            key: String?,
            defaultValue: Int? = null,
        ): Int? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) return defaultValue
            return try {
                // Same rule as getString: a value that is not an x_2 gives null.
                val primitive = jsonObject[key] as? x_2
                primitive?.let(j::i)
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getBoolean(
            jsonObject: v_2?,
            key: String?,
            defaultValue: Boolean?,
        ): Boolean? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) return defaultValue
            return try {
                val primitive = jsonObject[key] as? x_2
                primitive?.let(j::c)
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getBooleanFromString(
            jsonData: String?,
            key: String?,
            defaultValue: Boolean?,
        ): Boolean? {
            if (JsonStrings.isNullOrEmpty(jsonData)) return defaultValue
            // Parsing and lookup share one try, so malformed JSON also gives defaultValue.
            return try {
                val root = b_2.d.h(jsonData!!)
                getBoolean(j.k(root), key, defaultValue)
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getJsonObject(
            jsonObject: v_2?,
            key: String?,
            defaultValue: v_2?,
        ): v_2? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) return defaultValue
            return try {
                // A null value for the key gives null; here only a throw falls back to
                // defaultValue.
                jsonObject[key]?.let(j::k)
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getJsonObjectFromString(
            jsonData: String?,
            key: String?,
            defaultValue: v_2?,
        ): v_2? {
            if (JsonStrings.isNullOrEmpty(jsonData)) return defaultValue
            return try {
                val root = b_2.d.h(jsonData!!)
                getJsonObject(j.k(root), key, defaultValue)
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getJsonArray(
            jsonObject: v_2?,
            key: String?,
            defaultValue: c?,
        ): c? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) return defaultValue
            return try {
                // A null value gives null; here only a throw returns defaultValue.
                jsonObject[key]?.let(j::j)
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getStringList(
            jsonObject: v_2?,
            key: String?,
            defaultValue: List<String>?,
        ): List<String>? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) {
                return defaultValue
            }
            return try {
                // A missing or non-array value returns defaultValue, unlike the single-value
                // getters.
                val array = jsonObject[key] as? c ?: return defaultValue
                val list = ArrayList<String>()
                for (index in 0 until array.size) {
                    // Elements that are not x_2, or whose a() is null, are skipped, so three
                    // elements with one nested object give two strings.
                    val primitive = array[index] as? x_2
                    val value = primitive?.a()
                    if (value != null) list.add(value)
                }
                list
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getJsonObjectAt(
            jsonArray: c?,
            index: Int,
            defaultValue: v_2?,
        ): v_2? {
            if (jsonArray == null) return defaultValue
            return try {
                // Any throw while indexing or converting returns defaultValue.
                jsonArray[index]?.let(j::k)
            } catch (_: Throwable) {
                defaultValue
            }
        }

        /**
         * Null for null or empty input and for any parse failure.
         */
        fun parseStringMap(source: String?): Map<String, String?>? {
            if (JsonStrings.isNullOrEmpty(source)) return null
            return try {
                val root = b_2.d.h(source!!)
                toStringMap(j.k(root))
            } catch (_: Throwable) {
                null
            }
        }

        fun toStringMap(sourceObj: v_2?): Map<String, String?>? {
            if (sourceObj == null) return null
            // HashMap does not keep the key order of sourceObj.
            val resultMap = HashMap<String, String?>()
            for (key in sourceObj.keys) {
                // The "" default applies only if getString throws; values that are not x_2 still
                // map to null.
                resultMap[key] = getString(sourceObj, key, "")
            }
            return resultMap
        }
    }
}
