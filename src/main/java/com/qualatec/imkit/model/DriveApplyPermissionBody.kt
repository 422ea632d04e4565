/*
 * Immutable holder of five values, all required since none has a default.
 */
package com.qualatec.imkit.model

data class DriveApplyPermissionBody(
    val oid: String,
    val fileUrl: String,
    val permissionType: Int,
    val messageUid: String,
    val externalOid: String,
)
