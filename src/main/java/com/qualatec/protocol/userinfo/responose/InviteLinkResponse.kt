/*
 * Gson-mapped invite link record holding a short URL, an expiry time and two template strings,
 * with conversion to and from JSON. Both conversions catch exceptions, print the stack trace and
 * return null instead of throwing.
 */
package com.qualatec.protocol.userinfo.responose

import app.util.GsonUtils
import com.google.gson.annotations.SerializedName

data class InviteLinkResponse(
        @SerializedName("uid")
        val uid: String,
        @SerializedName("shortUrl")
        val shortUrl: String,

        @SerializedName("expireTime")
        val expireTime: Long,

        @SerializedName("entemplates")
        val enTemplates: String,

        @SerializedName("artemplates")
        val arTemplates: String
) {
    /**
     * 将当前对象转换为 Json 字符串
     * @return Json 字符串
     */
    fun toJson(): String? {
        return try {
            // null is passed as the default value, so callers must handle a null result.
            val string = GsonUtils.toJsonOrDefault(this, null)
            "InviteLinkResponse toJson: $string"
            string
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * 用一个 Json 字符串转换为当前对象
         * @param jsonString 待转换的 Json 字符串
         * @return 当前对象
         */
        fun fromJson(jsonString: String?): InviteLinkResponse? {
            // Null or empty input returns null without calling Gson.
            if (jsonString == null || jsonString.isEmpty()) {
                return null
            }
            return try {
                // Any exception thrown while parsing is caught below and turned into null.
                GsonUtils.fromJson(jsonString, InviteLinkResponse::class.java)
            } catch (ignore: java.lang.Exception) {
                ignore.printStackTrace()
                null
            }
        }
    }
}
