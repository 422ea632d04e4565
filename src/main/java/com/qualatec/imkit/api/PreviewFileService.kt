/*
 * Retrofit interface with one suspend POST that sends a drive file thumbnail request, tagged with
 * the uid header, and returns the thumbnail result.
 */
package com.qualatec.imkit.api

import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.imkit.model.FileThumbnailBody
import com.qualatec.imkit.model.FileThumbnailResult

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PreviewFileService {

    @POST("/drive/v2/file/thumbnail")
    suspend fun getThumbnail(
        @Header("uid") uid: String,
        @Body body: FileThumbnailBody
    ): Result<FileThumbnailResult>
}
