/*
 * Holds a file's id, name, size, URL and extension, and implements Serializable.
 */
package com.qualatec.ultralib.net.model.todotask.repo

import java.io.Serializable

data class TodoDataAttachment(
    val id: String,
    val fileName: String,
    val fileSize: Long,
    val fileUrl: String,
    val fileExt: String,
): Serializable
