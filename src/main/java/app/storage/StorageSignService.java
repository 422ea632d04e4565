/*
 * Retrofit service with three GET endpoints under /store/{path} that return upload signing data
 * for MinIO, OSS and S3, each wrapped in LiveData. All three send the method, a media type and an
 * object name as query parameters. The OSS call also sets Content-Type, and the S3 call adds three
 * x-amz headers.
 */
package app.storage;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.protocol.model.OssResponse;
import com.qualatec.common.business.stream.upload.SignRequestResult;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StorageSignService {


    /**
     * Retrofit URL-encodes the path argument by default before putting it into the path segment.
     */
    @GET("/store/{path}/minio/sign")
    LiveData<Result<SignRequestResult>> getMinioSignature(
            @Path("path") String path,
            @Query("method") String method,
            @Query("mediaType") String mediaType,
            @Query("object") String object
    );

    /**
     * mediaType is an int here but a String in the other two calls, and the result is wrapped in
     * Resource rather than Result.
     */
    @GET("/store/{path}/oss/sign")
    LiveData<Resource<OssResponse>> getOssSignature(
            @Path("path") String path,
            @Query("method") String method,
            @Query("mediaType") int mediaType,
            @Query("object") String object,
            @Header("Content-Type") String contentType
    );

    /**
     * The algorithm, content hash and expiry are sent as request headers on the signing call
     * itself, not as query parameters.
     */
    @GET("/store/{path}/s3/sign")
    LiveData<Result<SignRequestResult>> getS3Signature(
            @Path("path") String path,
            @Query("method") String method,
            @Query("mediaType") String mediaType,
            @Query("object") String object,
            @Header("x-amz-algorithm") String algorithm,
            @Header("x-amz-content-sha256") String contentSHA256,
            @Header("x-amz-expires") String expires
    );
}
