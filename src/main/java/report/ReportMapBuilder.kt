/*
 * Builds the flat key-value maps passed to report sinks from scene metadata, the runtime profile
 * and collected scene errors. Call-level maps summarize all errors, while scene-level maps start
 * from a single error's own fields.
 */
package report

import analyzer.runtime.SceneError
import analyzer.runtime.SceneRuntimeData
import scene.model.SceneCombineKey

object ReportMapBuilder {

    fun errorMap(
        code: Int,
        error: String?
    ): Map<String, Any?> {
        // The code is stored as a string rather than an Int, so consumers receive it as text.
        return mapOf(
            "code" to code.toString(),
            "error" to error
        )
    }

    fun callMap(
        meta: SceneCombineKey,
        runtime: SceneRuntimeData,
        errors: List<SceneError>,
        logUrl: String?
    ): Map<String, Any?> {

        // Later puts overwrite earlier ones, so a custom key from meta.keys with the same name as
        // a base field, such as logUrl, replaces that field.
        return mutableMapOf<String, Any?>().apply {
            // 基础信息
            put("callType", meta.sceneType)
            put("sceneUUID", meta.sceneKey)
            put("callIds", runtime.profile.callId)
            put("callingUserId", runtime.profile.callingUserId)
            put("startTime", runtime.profile.startTs)
            put("endTime", runtime.profile.endTs)
            put("logUrl", logUrl)
            // errorCount counts every error, even though only the first five are itemized below.
            put("errorCount", errors.size)

            // SceneCombineKey.keys（自定义字段）
            meta.keys.forEach { key ->
                put(key, meta.getValue(key))
            }

            // 摘要型错误（最多 5 条）
            errors.take(5).forEachIndexed { idx, err ->
                put("errorItem$idx", "${err.tag} | ${err.type} | ${err.sceneUUID}")
            }
        }
    }

    fun sceneMap(
        meta: SceneCombineKey,
        runtime: SceneRuntimeData,
        error: SceneError,
    ): MutableMap<String, Any?> {
        val map = error.toMap().toMutableMap<String, Any?>()
        map["callIds"] = runtime.profile.callId
        map["callingUserId"] = runtime.profile.callingUserId
        // Profile fields and custom keys are written after the error's own entries, so they
        // overwrite any entries with the same name.
        meta.keys.forEach { key ->
            map[key] = meta.getValue(key)
        }
        return map
    }
}
