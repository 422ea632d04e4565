/*
 * Immutable description of a shared document whose four fields are all non-null.
 */
package com.qualatec.protocol.ultra.drive.bean

data class ShareDocInfo(
        val orgId: String,
        val fileUrl: String,
        val fileName: String,
        val fileType: String
)
