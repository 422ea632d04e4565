/*
 * Reads fields from a tracking params JSON object: the baseInfo object, and the primaryKeys string
 * list as a set. It also exposes the primaryKeys key name, which
 * TrackingConfigParser.buildSceneConfig uses for its own lookup.
 */
package tracking.config

import app.json.JsonParser2
import kotlinx.serialization.json.JsonObject

object TrackingParamsHelper {
    // 用于从JSON对象中获取类型的键名。
    private const val typeKey = "type"

    // 用于从JSON对象中获取主键列表的键名。
    private const val primaryKeysKey = "primaryKeys"

    // 用于从JSON对象中获取基础信息的键名。
    private const val baseInfoKey = "baseInfo"

    /**
     * 从JSON对象中获取基础信息。
     *
     * @param params 包含基础信息的JSON对象。
     * @return 如果成功获取到基础信息，则返回该JSON对象；否则返回null。
     */
    fun getBaseInfo(params: JsonObject): JsonObject? {
        return JsonParser2.getJsonObject(params,baseInfoKey, null)
    }

    /**
     * 从JSON对象中获取主键集合。
     *
     * @param params 包含主键列表的JSON对象。
     * @return 如果成功获取到主键列表，则返回一个去重后的字符串集合；否则返回null。
     */
    fun getPrimaryKeys(params: JsonObject): Set<String>? {
        val primaryKeys =
            JsonParser2.getStringList(params,primaryKeysKey, mutableListOf())
        // A null list gives null. Otherwise duplicates collapse, so ["id","id","room"] becomes
        // {"id","room"}.
        if (primaryKeys != null) {
            // 使用set确保主键的唯一性
            val primaryKeysSet = primaryKeys.toMutableSet()
            return primaryKeysSet
        }
        return null
    }

    fun getPrimaryKeysKey() = primaryKeysKey
}
