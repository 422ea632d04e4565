/*
 * Stores one cookie string per tag in a process-wide map. A repeated put replaces the value, and
 * an unknown tag reads as null.
 */
package com.qualatec.ultradrive.util

object CookieIsolationUtil {
    const val COOKIE_TAG_MAIN = "main"
    private val cookieMap: HashMap<String, String> = hashMapOf()

    fun getCookie(key: String) = cookieMap[key]

    fun putCookie(key: String, value: String) {
        cookieMap[key] = value
    }
}
