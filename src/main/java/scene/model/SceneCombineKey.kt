/*
 * Defines a serializable scene key that is matched by shared non-blank values rather than by
 * identity, plus Map extensions that look up, insert and merge entries through matches(). Matching
 * is one-sided: the map's stored key checks its own listed keys against the argument's values.
 * mergeInto copies an argument's non-blank values into each stored key it matches, widening what
 * those keys match later.
 */
package scene.model

import ids.UniqueIdGenerator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 用于保存一些场景临时数据，以此来进行隔离不同的数据。
 * 其中，keys指可以用于匹配其他所用到的key，如果其他数据想要与当前的数据生效，其数据中必须带有这些Key并映射上对应的值。
 * values是与keys成对保存的内容，指定某个key中的内容，其他数据只要带有这些值就可以与该数据匹对上。
 * sceneType用于隔离不同类型的临时内容
 */
@Serializable
@SerialName("com.qualatec.rtc.analyzer.runtime.scene.SceneCombineKey")
class SceneCombineKey {
    /**
     * Only names listed in keys take part in matching; a name present in values but not in keys is
     * ignored by matches.
     */
    val keys: MutableSet<String> = mutableSetOf()
    val values: MutableMap<String, String> = mutableMapOf()

    /**
     * 场景的类型，用于区分不同的临时内容保存
     */
    lateinit var sceneType: String

    /**
     * 临时场景的唯一key
     */
    lateinit var sceneKey: String

    /**
     * @param sceneType 每个场景所拥有的类型，用于隔离不同的数据
     */
    constructor(sceneType: String) {
        this.sceneType = sceneType
        // Each construction draws a new id, so two keys built with the same sceneType still differ
        // in sceneKey.
        this.sceneKey = UniqueIdGenerator.generateId()
    }

    companion object{
        /**
         * 替代 Map.containsKey() 方法，通过SceneCombineKey中的绑定关系进行k的匹对
         */
        fun <V> Map<SceneCombineKey, V>?.hasMatchingKey(key: SceneCombineKey): Boolean {
            // For example, a stored key with keys {callId} and values {callId: "a"} matches an
            // argument whose values hold callId "a", but not one holding "b".
            return this?.keys?.any { it.matches(key) } == true
        }

        /**
         * 替代 Map.get() 方法，通过SceneCombineKey中的绑定关系进行k的值匹配
         */
        fun <V> Map<SceneCombineKey, V>?.findValues(key: SceneCombineKey): V? {
            if (this.isNullOrEmpty()) return null
            // The fallback this[key] uses the map's own equality; with no equals override here,
            // that finds only the same instance.
            return this.keys.firstOrNull { it.matches(key) }
                ?.let { matchedField -> this[matchedField] } ?: this[key]
        }

        /**
         * 替代 Map.put() 方法，通过SceneCombineKey中的绑定关系进行k的匹配添加
         */
        fun <V> MutableMap<SceneCombineKey, V>?.putValues(key: SceneCombineKey, value: V) {
            if (this == null) return
            // The first matching stored key, in the map's iteration order, keeps its object and
            // gets the new value; otherwise the argument becomes a new key.
            for (itemKey in this.keys){
                if (itemKey.matches(key)){
                    this[itemKey] = value
                    return
                }
            }
            this[key] = value
        }

        /**
         * 合并两个[SceneCombineKey]里面的值
         */
        fun <V> Map<SceneCombineKey, V>?.mergeInto(combineKey: SceneCombineKey) {
            if (this.isNullOrEmpty()) return
            this.forEach{ mapItem ->
                if (mapItem.key.matches(combineKey)) {
                    combineKey.keys.forEach{ key ->
                        val value = combineKey.values[key]
                        // Blank or missing values are skipped, and non-blank ones overwrite what
                        // the stored key already held under that name.
                        if (!value.isNullOrBlank()) {
                            mapItem.key.keys.add(key)
                            mapItem.key.values[key] = value
                        }
                    }
                }
            }
        }
    }

    /**
     * 深拷贝
     */
    fun deepCopy(): SceneCombineKey {
        // A JSON round trip gives a separate instance with its own set and map but the same
        // sceneKey and sceneType.
        val serializedData = Json.encodeToString(this)
        return Json.decodeFromString<SceneCombineKey>(serializedData)
    }

    /**
     * 验证内容里面是否包含了指定指定信息，可以用keys进行表示，其中值可以变动
     */
    fun matches(other: Any): Boolean {
        if (other is SceneCombineKey) {
            val matchedKey = keys.firstOrNull {
                val value = values[it]
                val otherValue = other.values[it]
                !value.isNullOrBlank() && (value == otherValue)
            }
            if (!matchedKey.isNullOrEmpty()) return true
        }
        // A String matches when any listed key's non-blank value equals it exactly.
        if (other is String) {
            val matchedKey = keys.firstOrNull {
                val value = values[it]
                !value.isNullOrBlank() && (value == other)
            }
            if (!matchedKey.isNullOrEmpty()) return true
        }
        return false
    }

    /**
     * Reads values directly, whether or not primaryKey is listed in keys.
     */
    fun getValue(primaryKey: String): String? {
        return values[primaryKey]
    }
}
