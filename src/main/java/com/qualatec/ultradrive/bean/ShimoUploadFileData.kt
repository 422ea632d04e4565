/*
 * Immutable record of a file's name, byte size, type and path.
 */
package com.qualatec.ultradrive.bean

import androidx.annotation.Keep

@Keep
data class ShimoUploadFileData(
    val name: String,
    val size: Long,
    val type: String,
    val path: String
)
