/*
 * Holds a picked shared file's name, link, sharing flags and team, and derives its type from the
 * link path or the name.
 */
package com.qualatec.ultradrive.bean

import android.net.Uri

/**
 * 选择的共享文件数据
 */
data class ShimoSelectSharedFileData(
    var name: String = "",
    var url: String = "",
    var shareMode: String = "",
    var collaboratorSharable: Boolean = false,
    var outsiderSharable: Boolean = false,
    var teamId: String = "",
) {
    /**
     * 取url路径的第一段作为类型；若为file，则取文件名中第一个点后的部分。
     * 解析失败时返回空串。
     */
    fun getUrlType(): String {
        try {
            return if (url.isNotEmpty()) {
                // Index 1 is the first segment after the leading slash, so "/docs/abc" gives
                // "docs"; a path with no second element throws, and the method then returns "".
                val type = Uri.parse(url).path?.split("/")?.get(1) ?: ""
                if ("file" == type) {
                    name.split(".").let {
                        if (it.size > 1) {
                            // For a name such as "a.b.c", this gives "b", not the last extension.
                            it[1]
                        } else {
                            ""
                        }
                    }
                } else {
                    type
                }
            } else {
                ""
            }
        } catch (e: Exception) {
        }
        return ""
    }
}
