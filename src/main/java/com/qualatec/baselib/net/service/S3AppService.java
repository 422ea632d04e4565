/*
 * Declares a Retrofit GET endpoint that fetches a presigned storage URL and returns the wrapped
 * result as observable LiveData.
 */
package com.qualatec.baselib.net.service;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.PreSignRequestResult;
import com.qualatec.baselib.net.resultBean.Result;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface S3AppService {
    /**
     * The path argument fills {path}; key and value become the url and expires query parameters.
     */
    @GET("/store/{path}/s3/presigned")
    LiveData<Result<PreSignRequestResult>> getS3PreSigned(@Path("path") String path,
                                                          @Query("url") String key,
                                                          @Query("expires") String value);
}
