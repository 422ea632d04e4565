/*
 * Holds a status code, openUrl and fileId as non-null fields of one immutable value.
 */
package com.qualatec.ultralib.net.model

data class ToDriveResult(
    val status: Int,
    val openUrl: String,
    val fileId: String
)
