/*
 * Like DriveApplyPermissionBody plus targetType and targetId; all seven fields are required.
 */
package com.qualatec.imkit.model

data class DriveAssignPermissionBody(
    val oid: String,
    val targetType: Int,
    val targetId: String,
    val fileUrl: String,
    val permissionType: Int,
    val messageUid: String,
    val externalOid: String,
)
