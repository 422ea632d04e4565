/*
 * Holds an integer status plus three non-null strings: openUrl, fileId and orgId.
 */
package com.qualatec.imkit.model.drive

data class ToDriveResult(
    val status: Int,
    val openUrl: String,
    val fileId: String,
    val orgId: String
)
