/*
 * Data model for one downloadable AR bundle: its id and version, download and icon URLs, two
 * prompt strings and status fields.
 */
package io.rongcloud.beemcall.ar.data

data class ArResource(
    val bundleId: String,
    val bundleName: String,
    val bundleUrl: String,
    val bundleVer: Int,
    val iconUrl: String,
    val orderNum: Any,
    val remindAr: String,
    val remindEn: String,
    val status: Int,
    val suiteType: Int,
    val useable: Int,
    val ver: Long
)
