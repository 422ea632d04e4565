/*
 * Pairs a list of LocalMediaFolder entries with an integer result code.
 */
package com.qualatec.imkit.picture.entity

data class MediaFolderData(
    val folders: List<LocalMediaFolder>,
    val code: Int
)
