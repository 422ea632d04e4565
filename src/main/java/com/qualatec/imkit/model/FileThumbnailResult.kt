/*
 * The three strings default to empty, but auth, a Result wrapping FileAuthResult, must be given.
 */
package com.qualatec.imkit.model

import com.qualatec.baselib.net.resultBean.Result

data class FileThumbnailResult(
    val url: String = "",
    val fileId: String = "",
    val msg: String = "",
    val auth: Result<FileAuthResult>,
)
