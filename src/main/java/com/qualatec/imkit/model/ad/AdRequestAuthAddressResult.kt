/*
 * Pairs a required oid string with a required authUrl string.
 */
package com.qualatec.imkit.model.ad

data class AdRequestAuthAddressResult(
    val oid: String,
    val authUrl: String,
)
