package app.todo.ui

import android.net.Uri
import android.util.ArrayMap

import com.qualatec.ultralib.net.model.todotask.scheme.TodoMainListSchemeBean

/**
 * 负责将深度链接URL解析为TodoMainListSchemeBean
 */
object TodoSchemeParser {
    
    /**
     * 将scheme字符串解析为TodoMainListSchemeBean对象
     * @param scheme 格式为: "?type=0&sort=0&offset=0&limit=20&status=0"
     * @return 解析后的TodoMainListSchemeBean对象，如果解析失败则返回null
     */
    fun parseScheme(scheme: String?): TodoMainListSchemeBean? {
        if (scheme == null) {
            return null
        }
        
        val uri = Uri.parse(scheme)
        val urlArgs = ArrayMap<String, String>()
        
        try {
            // 处理所有查询参数
            if (uri != null) {
                uri.query?.let { query ->
                    query.split("&").forEach { pair ->
                        pair.split("=").let {
                            // A pair with no '=' has no second element, so it[1] throws and the
                            // catch returns null. For a duplicate key, the last value wins, and in
                            // "a=b=c" the value is "b".
                            val key = it[0]
                            val value = it[1]
                            urlArgs[key] = value
                        }
                    }
                }

            }
            
            // 从URL参数中提取关键参数
            val type = urlArgs["type"]?.toInt() ?: 1
            // Missing keys default to type 1, sort 0, offset 0, limit 20 and status 0. A
            // non-numeric value makes toInt throw, so the whole result is null.
            val sort = urlArgs["sort"]?.toInt() ?: 0
            val offset = urlArgs["offset"]?.toInt() ?: 0
            val limit = urlArgs["limit"]?.toInt() ?: 20
            val status = urlArgs["status"]?.toInt() ?: 0
            
            // 创建并返回TodoMainListSchemeBean对象
            return TodoMainListSchemeBean(
                type = type,
                sort = sort,
                offset = offset,
                limit = limit,
                status = status
            )
        } catch (e: Exception) {
            return null
        }
    }
}
