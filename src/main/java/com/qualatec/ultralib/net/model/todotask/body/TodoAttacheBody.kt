/*
 * Holds one attachment's file details plus upload state, which starts at zero progress, not failed
 * and not finished.
 */
package com.qualatec.ultralib.net.model.todotask.body

data class TodoAttacheBody(
    var fileName: String,
    var fileSize: Long,
    var fileUrl: String,
    var fileExt: String,

    var readableSize: String = "",
    var realPath: String = "",
    var uploadProcess: Int = 0,
    var uploadFailed: Boolean = false,
    var uploadFinished: Boolean = false
)
