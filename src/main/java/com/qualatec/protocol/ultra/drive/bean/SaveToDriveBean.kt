/*
 * Save-to-drive data: three required IDs, plus a nullable file URL and name that have defaults.
 */
package com.qualatec.protocol.ultra.drive.bean

data class SaveToDriveBean(
        val userId: String,
        val orgId: String,
        val msgUid:String,
        val fileUrl: String? = "",
        val fileName: String? = ""
)
