/*
 * Reads typed values out of kotlinx.serialization JSON trees without throwing. Each getter catches
 * Throwable and returns its defaultValue, and the FromString variants first parse text with
 * Json.parseToJsonElement, then pass the same default to the JsonObject overload. A null object,
 * or a null or empty key checked with JsonStrings.isNullOrEmpty, also yields the default. A
 * missing key differs by helper: getString, getInt, getBoolean, getJsonObject and getJsonArray
 * return null, while getStringList returns the default. parseStringMap and toStringMap use
 * getString to flatten an object into a string map.
 */
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * JSON parsing helpers that fall back to a default value on failure.
 */
class JsonParser2 {
    companion object {
        fun getStringFromString(
            jsonData: String?,
            key: String?,
            defaultValue: String? = null,
        ): String? {
            if (JsonStrings.isNullOrEmpty(jsonData)) return defaultValue
            return try {
                // A root that parses but is not an object, such as "[1]", makes .jsonObject throw,
                // so the caught default is returned.
                val root = Json.parseToJsonElement(jsonData!!)
                getString(root.jsonObject, key, defaultValue)
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getString(
            jsonObject: JsonObject?,
            key: String?,
            defaultValue: String? = null,
        ): String? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) return defaultValue
            return try {
                // A value that is not an JsonPrimitive gives null here, not defaultValue.
                val primitive = jsonObject[key!!] as? JsonPrimitive
                // JsonNull gives null through contentOrNull, and a missing key also gives null,
                // since both the lookup and the safe cast yield null.
                primitive?.contentOrNull
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getInt(
            jsonObject: JsonObject?,
            key: String?,
            defaultValue: Int? = null,
        ): Int? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) return defaultValue
            return try {
                // Same rule as getString: a value that is not an JsonPrimitive gives null.
                val primitive = jsonObject[key!!] as? JsonPrimitive
                // .int parses the primitive's content, so a quoted "12" gives 12, while "1.5",
                // "abc" or JsonNull throws and returns defaultValue.
                primitive?.int
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getBoolean(
            jsonObject: JsonObject?,
            key: String?,
            defaultValue: Boolean?,
        ): Boolean? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) return defaultValue
            return try {
                val primitive = jsonObject[key!!] as? JsonPrimitive
                // .boolean throws unless the content reads as true or false, so "yes" or a number
                // gives defaultValue, while a missing key gives null.
                primitive?.boolean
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
            return try {
                val root = Json.parseToJsonElement(jsonData!!)
                getBoolean(root.jsonObject, key, defaultValue)
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getJsonObject(
            jsonObject: JsonObject?,
            key: String?,
            defaultValue: JsonObject?,
        ): JsonObject? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) return defaultValue
            return try {
                // A present value that is not an object, including JsonNull, makes .jsonObject
                // throw and returns defaultValue; only an absent key gives null.
                jsonObject[key!!]?.jsonObject
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getJsonObjectFromString(
            jsonData: String?,
            key: String?,
            defaultValue: JsonObject?,
        ): JsonObject? {
            if (JsonStrings.isNullOrEmpty(jsonData)) return defaultValue
            return try {
                val root = Json.parseToJsonElement(jsonData!!)
                getJsonObject(root.jsonObject, key, defaultValue)
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getJsonArray(
            jsonObject: JsonObject?,
            key: String?,
            defaultValue: JsonArray?,
        ): JsonArray? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) return defaultValue
            return try {
                // As in getJsonObject, a value that is not an array reaches defaultValue through
                // the caught exception, while a missing key gives null.
                jsonObject[key!!]?.jsonArray
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getStringList(
            jsonObject: JsonObject?,
            key: String?,
            defaultValue: List<String>?,
        ): List<String>? {
            if (jsonObject == null || JsonStrings.isNullOrEmpty(key)) {
                return defaultValue
            }
            return try {
                // Unlike the scalar getters, a missing key and a value that is not an array both
                // return defaultValue here, because the safe cast yields null and the elvis
                // returns.
                val array = jsonObject[key!!] as? JsonArray ?: return defaultValue
                val list = ArrayList<String>()
                for (index in 0 until array.size) {
                    // Elements that are not JsonPrimitive, or whose content is null, are skipped, so three
                    // elements with one nested object give two strings.
                    val primitive = array[index] as? JsonPrimitive
                    val value = primitive?.contentOrNull
                    if (value != null) list.add(value)
                }
                // An array that holds only objects yields an empty list, not defaultValue.
                list
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun getJsonObjectAt(
            jsonArray: JsonArray?,
            index: Int,
            defaultValue: JsonObject?,
        ): JsonObject? {
            if (jsonArray == null) return defaultValue
            return try {
                // An index outside 0 until size throws IndexOutOfBoundsException, as does an
                // element that is not an object on .jsonObject; both return defaultValue.
                jsonArray[index]?.jsonObject
            } catch (_: Throwable) {
                defaultValue
            }
        }

        fun parseStringMap(source: String?): Map<String, String?>? {
            if (JsonStrings.isNullOrEmpty(source)) return null
            // Returns null, not an empty map, for null, empty or unparseable text and for a root
            // that is not an object.
            return try {
                val root = Json.parseToJsonElement(source!!)
                toStringMap(root.jsonObject)
            } catch (_: Throwable) {
                null
            }
        }

        fun toStringMap(sourceObj: JsonObject?): Map<String, String?>? {
            if (sourceObj == null) return null
            // HashMap keeps no key order, so the result need not follow the order of keys in the
            // source.
            val resultMap = HashMap<String, String?>()
            for (key in sourceObj.keys) {
                // The "" default applies only if getString throws; values that are not JsonPrimitive still
                // map to null.
                resultMap[key] = getString(sourceObj, key, "")
            }
            return resultMap
        }
    }
}
