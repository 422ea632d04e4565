package upload;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.util.Logger2;
import app.storage.StorageSignService;
import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.ImageCompressor;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.ApiSecurityExample;
import com.qualatec.baselib.net.UploadS3RetrofitClient;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.sentry.SentryUtils;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.model.OssResponse;
import com.qualatec.protocol.stream.UploadMediaType;
import com.qualatec.common.business.stream.upload.SignRequestResult;
import com.qualatec.protocol.utils.MimeUtils;

import io.rong.imlib.RongIMClient;
import io.sentry.SentryLevel;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 文件上传统一管理
 * 1、图片上传（支持S3）
 * 2、其他文件上传（支持S3）
 */
public class FileUploader {

    /**
     * Application context used for content-resolver queries, streamed upload bodies and image
     * compression.
     */
    public Context context;

    /**
     * Signing-service client; every credential request in this class goes through it.
     */
    public StorageSignService uploadApi;

    /**
     * PUT client used by uploadToS3; created from the same upload client as ossApi.
     */
    public OssPutApi s3Api;

    /**
     * PUT client used by uploadWithHeaders in the OSS flow.
     */
    public OssPutApi ossApi;

    /**
     * Holder idiom: the JVM initializes instance on first access to this class, so getInstance
     * builds the uploader lazily and class initialization runs the constructor once.
     */
    public static final class SingletonHolder {
        public static final FileUploader instance = new FileUploader();
    }

    public static FileUploader getInstance() {
        return FileUploader.SingletonHolder.instance;
    }

    /**
     * Reads the application context and both API services from ApiClients, so AppContext must
     * already hold the application before the first getInstance call.
     */
    public FileUploader() {
        context = AppContext.getInstance().getApplication();
        uploadApi = ApiClients.getInstance().getClient().createService(StorageSignService.class);

        UploadS3RetrofitClient uploadS3RetrofitClient = ApiClients.getInstance().getS3Client();
        s3Api = uploadS3RetrofitClient.createService(OssPutApi.class);
        ossApi = uploadS3RetrofitClient.createService(OssPutApi.class);
    }

    /**
     * Chooses lossy WEBP for avatar compression: the explicit WEBP_LOSSY constant on API 30 and
     * up, and below that the older WEBP constant, which API 30 deprecated.
     */
    public final Bitmap.CompressFormat getImageFormat() {
        Bitmap.CompressFormat format;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            format = Bitmap.CompressFormat.WEBP_LOSSY;
        } else {
            format = Bitmap.CompressFormat.WEBP;
        }
        return format;
    }

    /**
     * Looks up the media-store DATA column, the file-system path, for a URI. It returns an empty
     * string when the resolver gives no cursor and closes the cursor in every case. A missing
     * column makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public String getPathFromUri(final Uri uri) {
        String path = "";
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};   //选择
            cursor = context.getContentResolver().query(uri, proj, null, null, null);

            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                path = cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    public final RequestBody buildRequestBody(Uri uri, String mimeType) {
        File file = new File(uri.getPath());
        if (!file.exists()) {
            String filePath = getPathFromUri(uri);
            if (TextUtils.isEmpty(filePath)) {
                return null;
            }
            file = new File(filePath);
        }
        return RequestBody.create(file, MediaType.parse(mimeType));
    }

    /**
     * Wraps one signing-service call as network-only LiveData. MinIO deployments use the MinIO
     * signature endpoint. Others use the S3 endpoint, which also receives the algorithm name, a
     * keyed hash of the object key and the expiry string 900, the same value uploadToS3 sends as
     * x-amz-expires.
     */
    public final LiveData<Resource<SignRequestResult>> requestSignature(final String objectKey,
                                                                        final UploadMediaType mediaType) {
        return (new NetworkOnlyResource<SignRequestResult, Result<SignRequestResult>>() {
            @NonNull
            @Override
            public LiveData<Result<SignRequestResult>> createCall() {
                if (CommonProvider.getInstance().isMinIO()) {
                    return uploadApi.getMinioSignature("v1", "PUT", mediaType.getValue(),
                            objectKey);
                } else {
                    return uploadApi.getS3Signature("v1", "PUT", mediaType.getValue(),
                            objectKey, "AWS4-HMAC-SHA256",
                            ApiSecurityExample.hmacSha256("HMAC_KEY_PLACEHOLDER", objectKey), "900");
                }
            }

            @Override
            public SignRequestResult transformRequestType(Result<SignRequestResult> requestType) {
                // Unwraps the service envelope so the resource carries the SignRequestResult
                // itself.
                return requestType.result;
            }
        }).asLiveData();
    }

    /**
     * Requests OSS upload parameters for the given HTTP method, the media type's key (the signing
     * call uses its value instead), the object key and the content type.
     */
    public final LiveData<Resource<OssResponse>> requestOssUpload(final String method,
                                                                  final UploadMediaType mediaType,
                                                                  final String objectKey,
                                                                  final String contentType) {
        return (new NetworkOnlyResource<OssResponse, Resource<OssResponse>>() {
            @NonNull
            @Override
            public LiveData<Resource<OssResponse>> createCall() {
                return uploadApi.getOssSignature("v1", method, mediaType.getKey(),
                        objectKey, contentType);
            }

            @Override
            public OssResponse transformRequestType(Resource<OssResponse> requestType) {
                // The service already answers with a Resource, so its data field becomes the OSS
                // response.
                return requestType.data;
            }
        }).asLiveData();
    }

    /**
     * Relays the final upload outcome into result. The source is dropped once it stops loading, an
     * error keeps only its code with an empty message, a success keeps the URL, and LOADING values
     * are not relayed.
     */
    public static void forwardResult(final MediatorLiveData<Resource<String>> result,
                                     final LiveData<Resource<String>> source,
                                     Resource<String> imageRes) {
        if (imageRes.status != Status.LOADING) {
            result.removeSource(source);
        }
        if (imageRes.status == Status.ERROR) {
            result.postValue(Resource.error(imageRes.code, ""));
        } else if (imageRes.status == Status.SUCCESS) {
            result.postValue(Resource.success(imageRes.data));
        }
    }

    /**
     * Second step of the OSS flow, run for every value of the OSS-parameter request. On SUCCESS it
     * builds body, headers and target URL and chains uploadWithHeaders into result. ERROR, or
     * SUCCESS without data, ends the flow with that code, and LOADING does nothing. objectKey is
     * the one-element holder from uploadToOss.
     */
    public final void handleOssResult(final MediatorLiveData<Resource<String>> result,
                                      final LiveData<Resource<OssResponse>> response,
                                      final String filePath,
                                      final String[] objectKey,
                                      final Uri imageUri,
                                      final String mimeType,
                                      final ProgressRequestBody.ProgressListener listener,
                                      Resource<OssResponse> ossObtainResource) {
        if (ossObtainResource.status != Status.LOADING) {
            result.removeSource(response);
        }
        if (ossObtainResource.status == Status.ERROR) {
            result.postValue(Resource.error(ossObtainResource.code, ""));
            return;
        }
        if (ossObtainResource.status == Status.SUCCESS) {
            OssResponse ossData = ossObtainResource.data;
            if (ossData == null) {
                result.postValue(Resource.error(ossObtainResource.code, ""));
                return;
            }
            // The header content type is derived again from the same path and key that uploadToOss
            // used for mimeType.
            String xMimeType = MimeUtils.getMimeType(filePath, objectKey[0]);

            String fileUrl = ossData.getProtocol() +
                    "://" +
                    ossData.getBucket() +
                    "." +
                    ossData.getEndpoint() +
                    objectKey[0];

            RequestBody requestBody;
            // Content URIs are streamed through the resolver. Other URIs must resolve to a real
            // file, whose body is wrapped for progress reporting.
            if (imageUri.toString().startsWith("content://")) {
                /* 文件流*/
                requestBody = new UploadRequestBody(context, imageUri, mimeType, listener);
            } else {
                RequestBody body = buildRequestBody(imageUri, mimeType);
                if (body == null) {
                    result.postValue(Resource.error(ErrorCode.NONE_ERROR.getCode(), ""));
                    return;
                }
                requestBody = new ProgressRequestBody(body, listener);
            }

            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", ossData.getSignature());
            header.put("Content-Type", xMimeType);
            header.put("Date", ossData.getUtcDate());

            // The PUT below always goes to fileUrl; this value is only what result reports on
            // success: the presigned URL's original form when the response has one, otherwise
            // fileUrl.
            final String temptUrl;
            if (ossData.getPresignedUrl() != null) {
                temptUrl = ossData.getPresignedUrl().original;
            } else {
                temptUrl = fileUrl;
            }
            final LiveData<Resource<String>> source = uploadWithHeaders(temptUrl, fileUrl, header, requestBody);
            // result now observes the upload, and forwardResult detaches it once it completes.
            result.addSource(source, imageRes -> forwardResult(result, source, imageRes));
        }
    }

    /**
     * 图片媒体文件上传(s3)
     *
     * @param imageUri            本地图片路径
     * @param host                访问地址
     * @param objectKey           obj路径
     * @param signature           签名
     * @param progressRequestBody 进度条监听
     */
    public LiveData<Resource<Void>> uploadToS3(Uri imageUri,
                                               String host,
                                               String bucketKey,
                                               String objectKey,
                                               String accessKey,
                                               String signature,
                                               String timestampUtc,
                                               ProgressRequestBody.ProgressListener progressRequestBody) {
        // Logs the call parameters with the signature masked as ***. accessKey is logged under the
        // protocol label because both shown callers pass the protocol in it.
        UmbrellaLog.d(0, LogTag.COMMON_S, "ver|function|param",
                AppInfo.getAppVersionName(), "uploadImageWithS3()",
                "parmes[fileUri=" + imageUri + " endpoint=" + host + " bucket=" + bucketKey +
                        " objectKey=" + objectKey + " protocol=" + accessKey + " signature=***"
                        + " utcDate=" + timestampUtc + "]");

        final MediatorLiveData<Resource<Void>> result = new MediatorLiveData<>();

        // Content type of the request body, derived from the URI path and the object key.
        String xMimeType = MimeUtils.getMimeType(imageUri.getPath(), objectKey);
        Logger2.verbose("FileUploader", "获取当前的图片后缀    " + xMimeType);
        final RequestBody requestBody;

        String accessUrl = accessKey + "://" + host + "/" + bucketKey + objectKey;
        if (imageUri.toString().startsWith("content://")) {
            /* 文件流*/
            requestBody = new UploadRequestBody(context, imageUri, xMimeType, progressRequestBody);
        } else {
            RequestBody body = buildRequestBody(imageUri, xMimeType);
            if (body == null) {
                // A missing local file ends the flow at once with NONE_ERROR and no message,
                // before any request is sent.
                result.postValue(Resource.error(ErrorCode.NONE_ERROR.getCode(), null));
                return result;
            }
            requestBody = new ProgressRequestBody(body, progressRequestBody);
        }
        // AWS Signature Version 4 headers; x-amz-expires is the validity in seconds.
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", signature);
        header.put("x-amz-algorithm", "AWS4-HMAC-SHA256");
        header.put("x-amz-expires", "900");
        header.put("x-amz-date", timestampUtc);

        // MinIO gets an explicit host header with a numeric port removed, e.g. minio.local:9000
        // becomes minio.local, while a non-numeric suffix leaves the host unchanged. Other servers
        // get a content-hash header instead.
        if (CommonProvider.getInstance().isMinIO()) {
            if (!TextUtils.isEmpty(host)) {
                int start = host.indexOf(":");
                if (start >= 0 && start < host.length()) {
                    String tmpStr = host.substring(start + 1);
                    if (TextUtils.isDigitsOnly(tmpStr)) {
                        host = host.substring(0, start);
                    }
                }
            }

            header.put("host", host);
        } else {
            header.put("x-amz-content-sha256", ApiSecurityExample.hmacSha256("HMAC_KEY_PLACEHOLDER", objectKey));
        }

        // The tag string is attached to the OkHttp request so requests of this kind can be found
        // by tag.
        final LiveData<ResponseBody> source = s3Api.put(accessUrl, header, requestBody, "upload_file_request_tag");
        result.addSource(source, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody t) {
                Logger2.verbose("FileUploader", "上传  图片的结果  print");
                // Detaches after the first emission, so one response decides the outcome: any
                // non-null body is a success with no payload, and a null body is an error.
                result.removeSource(source);
                if (t != null) {
                    result.postValue(Resource.success(null));
                } else {
                    result.postValue(Resource.error(-ErrorCode.NONE_ERROR.getCode(), null));
                }
            }
        });
        return result;
    }

    /**
     * Turns a URI into a local path; a null URI returns null. A content URI is looked up in the
     * DATA column, e.g. a media-store image yields its /storage/... path, and any query failure,
     * including a null cursor, is swallowed. When no path is found the URI's own path is returned,
     * which may be null or not a file path.
     */
    public final String resolvePath(Uri uri) {
        String filePath = "";
        if (null == uri) {
            return null;
        }
        if (TextUtils.equals("content", uri.getScheme())) {
            /* 处理content*/
            String[] columns = new String[]{MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DURATION};
            try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
                int index = cursor.getColumnIndex(columns[0]);
                if (index != -1 && cursor.moveToFirst()) {
                    filePath = cursor.getString(index);
                }
            } catch (Exception ignore) {
            }
            if (!TextUtils.isEmpty(filePath)) {
                return filePath;
            }
        } else {
            if (!TextUtils.isEmpty(uri.getPath())) {
                return uri.getPath();
            }
        }
        return uri.getPath();
    }

    public LiveData<Resource<String>> uploadMedia(Uri imageUri,
                                                  ProgressRequestBody.ProgressListener listener,
                                                  UploadMediaType mediaType, boolean useOss) {
        // Without OSS the generic S3 file flow is used and mediaType is ignored.
        if (!useOss) {
            return uploadViaS3Token(imageUri, listener);
        }
        return uploadToOss(imageUri, "PUT", mediaType, listener);
    }

    public LiveData<Resource<String>> uploadFile(Uri imageUri,
                                                 ProgressRequestBody.ProgressListener listener,
                                                 boolean useOss) {
        // Same routing as uploadMedia, with the FILE media type on the OSS branch.
        if (!useOss) {
            return uploadViaS3Token(imageUri, listener);
        }
        return uploadToOss(imageUri, "PUT", UploadMediaType.FILE, listener);
    }

    /**
     * Sends the PUT to headerFileUrl but reports realFileUrl on success. The source is removed on
     * its first value, and a null body becomes NONE_ERROR.
     */
    public final LiveData<Resource<String>> uploadWithHeaders(final String realFileUrl, String headerFileUrl,
                                                              Map<String, String> header,
                                                              RequestBody requestBody) {
        final MediatorLiveData<Resource<String>> result = new MediatorLiveData<>();
        final LiveData<ResponseBody> source = ossApi.put(headerFileUrl, header, requestBody, "upload_file_request_tag");
        result.addSource(source, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody t) {
                Logger2.verbose("FileUploader", "上传  图片的结果  print");
                result.removeSource(source);
                if (t != null) {
                    result.postValue(Resource.success(realFileUrl));
                } else {
                    result.postValue(Resource.error(ErrorCode.NONE_ERROR.getCode(), null));
                }
            }
        });
        return result;
    }

    public final LiveData<Resource<String>> uploadToOss(final Uri imageUri,
                                                        final String method,
                                                        final UploadMediaType mediaType,
                                                        ProgressRequestBody.ProgressListener listener) {
        final MediatorLiveData<Resource<String>> result = new MediatorLiveData<>();
        // One-element holder: the key is extended with the file extension below and then shared
        // with handleOssResult, which reads objectKey[0] when it builds the URL.
        final String[] objectKey = new String[1];
        // Random key made of prefix, UUID and current milliseconds, e.g.
        // /samplework/<uuid><millis>.
        objectKey[0] = "/samplework/" + UUID.randomUUID().toString() + System.currentTimeMillis();

        String filePath = resolvePath(imageUri);

        // No resolvable path: post the media exception code and message and report a Sentry event,
        // without contacting any server.
        if (TextUtils.isEmpty(filePath)) {
            result.postValue(Resource.error(RongIMClient.ErrorCode.RC_MEDIA_EXCEPTION.code, RongIMClient.ErrorCode.RC_MEDIA_EXCEPTION.msg));
            SentryUtils.sendSentryEvent("uploadImageWithOss imageUri=" +
                            imageUri +
                            " path=" +
                            filePath +
                            " NullPo",
                    "uploadImageWithOss",
                    SentryLevel.ERROR,
                    new Throwable("NoPointException"), null);
            return result;
        }
        Uri realUri = imageUri;
        // Avatars are compressed to a WEBP file named after the current milliseconds. On success
        // the upload switches to that file and its path, so the key below ends in .webp. An
        // IOException leaves the original file in use.
        if (mediaType.equals(UploadMediaType.AVATAR)) {
            try {
                String tmpName = System.currentTimeMillis() + ".webp";
                File file = ImageCompressor.getInstance().compressImage(context, filePath, "",
                        tmpName, getImageFormat());
                if (file.exists()) {
                    realUri = Uri.parse(file.getPath());
                    filePath = resolvePath(realUri);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final String finalFilePath = filePath;
        final Uri imageFilePath = realUri;

        // The extension is the last dot-separated part of the file name, e.g. /sdcard/DCIM/a.b.jpg
        // gives jpg and the key gains .jpg.
        String[] fileNames = finalFilePath.substring(finalFilePath.lastIndexOf("/") + 1).split("\\.");
        if (fileNames.length > 0) {
            final String format = fileNames[fileNames.length - 1];
            if (!TextUtils.isEmpty(finalFilePath)) {
                objectKey[0] += "." + format;
            }
        }
        // This content type goes to the OSS-parameter request and later becomes the body's media
        // type.
        String xMimeType = MimeUtils.getMimeType(finalFilePath, objectKey[0]);

        // result stays silent until handleOssResult relays the upload outcome.
        final LiveData<Resource<OssResponse>> ossObtainResponse = requestOssUpload(method, mediaType, objectKey[0], xMimeType);
        result.addSource(ossObtainResponse,
                ossObtainResource -> handleOssResult(result,
                        ossObtainResponse,
                        finalFilePath,
                        objectKey,
                        imageFilePath,
                        xMimeType,
                        listener,
                        ossObtainResource));
        return result;
    }

    public final LiveData<Resource<String>> uploadToS3Direct(final Uri imageUri,
                                                             final UploadMediaType mediaType) {
        final MediatorLiveData<Resource<String>> result = new MediatorLiveData<>();

        String filePath = resolvePath(imageUri);


        if (TextUtils.isEmpty(filePath)) {
            result.postValue(Resource.error(RongIMClient.ErrorCode.RC_MEDIA_EXCEPTION.code, RongIMClient.ErrorCode.RC_MEDIA_EXCEPTION.msg));
            SentryUtils.sendSentryEvent("uploadImageWithS3 imageUri=" +
                            imageUri +
                            " path=" +
                            filePath +
                            " NullPo",
                    "uploadImageWithS3",
                    SentryLevel.ERROR,
                    new Throwable("NoPointException"), null);
            return result;
        }
        Uri realUri = imageUri;
        if (mediaType.equals(UploadMediaType.AVATAR)) {
            try {
                // The compressed file keeps the source file name and filePath is not updated, so
                // the key's extension below comes from the original path.
                String tmpName = filePath.substring(filePath.lastIndexOf("/") + 1);
                File file = ImageCompressor.getInstance().compressImage(context, filePath, "",
                        tmpName, getImageFormat());
                if (file.exists()) {
                    realUri = Uri.parse(file.getPath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String objectKey = "/sample/" + UUID.randomUUID().toString() + System.currentTimeMillis();
        if (!TextUtils.isEmpty(filePath)) {
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            String[] fileNames = fileName.split("\\.");
            if (fileNames.length > 0) {
                final String format = fileNames[fileNames.length - 1];
                if (!TextUtils.isEmpty(filePath)) {
                    objectKey += "." + format;
                }
            }
        }
        final String finalObjectKey = objectKey;
        // The signature is requested for this exact key, and the same key is used for the upload
        // address and the returned URL.
        final LiveData<Resource<SignRequestResult>> signatureResponse = requestSignature(finalObjectKey, mediaType);
        final Uri finalImageUri = realUri;
        result.addSource(signatureResponse, new Observer<Resource<SignRequestResult>>() {
            @Override
            public void onChanged(Resource<SignRequestResult> signatureRes) {
                // Once the signature request has resolved either way, stop observing it.
                if (signatureRes.status != Status.LOADING) {
                    result.removeSource(signatureResponse);
                }
                if (signatureRes.status == Status.ERROR) {
                    UmbrellaLog.e(0, LogTag.COMMON_S, "ver|descr",
                            AppInfo.getAppVersionName(), "uploadImageWithS3() 获取 token 失败时返回错误 : parmes[imageUri="
                                    + finalImageUri + " mediaType=" + mediaType + " objectKey=" + finalObjectKey + "] reason:" + signatureRes.message);
                    result.postValue(Resource.error(signatureRes.code, ""));
                } else if (signatureRes.status == Status.SUCCESS) {
                    SignRequestResult data = signatureRes.data;
                    // Chains the upload into the same result; the signature's protocol fills
                    // uploadToS3's accessKey parameter.
                    final LiveData<Resource<Void>> uploadResponse = uploadToS3(finalImageUri,
                            data.getEndpoint(), data.getBucket(),
                            finalObjectKey, data.getProtocol(),
                            data.getSignature(),
                            data.getUtcDate(), null);
                    result.addSource(uploadResponse, new Observer<Resource<Void>>() {
                        @Override
                        public void onChanged(Resource<Void> imageRes) {
                            if (imageRes.status != Status.LOADING) {
                                result.removeSource(uploadResponse);
                            }
                            if (imageRes.status == Status.ERROR) {
                                UmbrellaLog.e(0, LogTag.COMMON_S, "ver|descr",
                                        AppInfo.getAppVersionName(), "uploadImageWithS3() uploadFileS3 error " +
                                                " reason:" + signatureRes.message);
                                // Source observers run on the main thread, so setValue emits at
                                // once here, while the other branches post.
                                result.setValue(Resource.error(imageRes.code, ""));
                            } else if (imageRes.status == Status.SUCCESS) {
                                String url = data.getProtocol() + "://" + data.getEndpoint() + "/" + data.getBucket() + finalObjectKey;
                                result.postValue(Resource.success(url));
                            }
                        }
                    });
                }
            }
        });
        return result;
    }

    /**
     * Generic file flow over S3. It takes the same steps as uploadToS3Direct, but without
     * compression, with the FILE media type for signing, and with the caller's progress listener
     * passed on to the upload body.
     */
    public final LiveData<Resource<String>> uploadViaS3Token(final Uri imageUri,
                                                             final ProgressRequestBody.ProgressListener listener) {
        final MediatorLiveData<Resource<String>> result = new MediatorLiveData<>();
        String objectKey = "/sample/" + UUID.randomUUID().toString() + System.currentTimeMillis();

        String filePath = resolvePath(imageUri);

        if (TextUtils.isEmpty(filePath)) {
            result.postValue(Resource.error(RongIMClient.ErrorCode.RC_MEDIA_EXCEPTION.code, RongIMClient.ErrorCode.RC_MEDIA_EXCEPTION.msg));
            SentryUtils.sendSentryEvent("uploadFileWithS3 imageUri=" +
                            imageUri +
                            " path=" +
                            filePath +
                            " NullPo",
                    "uploadFileWithS3",
                    SentryLevel.ERROR,
                    new Throwable("NoPointException"), null);
            return result;
        }
        if (!TextUtils.isEmpty(filePath)) {
            String[] fileNames = filePath.substring(filePath.lastIndexOf("/") + 1).split("\\.");
            if (fileNames.length > 0) {
                final String format = fileNames[fileNames.length - 1];
                if (!TextUtils.isEmpty(filePath)) {
                    objectKey += "." + format;
                }
            }
        }
        final String finalObjectKey = objectKey;
        final LiveData<Resource<SignRequestResult>> signatureResponse = requestSignature(finalObjectKey, UploadMediaType.FILE);
        result.addSource(signatureResponse, new Observer<Resource<SignRequestResult>>() {
            @Override
            public void onChanged(Resource<SignRequestResult> signatureRes) {
                if (signatureRes.status != Status.LOADING) {
                    result.removeSource(signatureResponse);
                }
                if (signatureRes.status == Status.ERROR) {
                    UmbrellaLog.e(0, LogTag.COMMON_S, "ver|descr",
                            AppInfo.getAppVersionName(), "uploadImageWithS3() 获取 token 失败时返回错误 : parmes[imageUri="
                                    + imageUri + " objectKey=" + finalObjectKey + "] reason:" + signatureRes.message);
                    result.postValue(Resource.error(signatureRes.code, ""));
                } else if (signatureRes.status == Status.SUCCESS) {
                    SignRequestResult data = signatureRes.data;
                    // listener reaches the request body, so the caller gets byte progress during
                    // the PUT.
                    final LiveData<Resource<Void>> uploadResponse = uploadToS3(imageUri,
                            data.getEndpoint(), data.getBucket(),
                            finalObjectKey, data.getProtocol(),
                            data.getSignature(),
                            data.getUtcDate(), listener);
                    result.addSource(uploadResponse, new Observer<Resource<Void>>() {
                        @Override
                        public void onChanged(Resource<Void> imageRes) {
                            if (imageRes.status != Status.LOADING) {
                                result.removeSource(uploadResponse);
                            }
                            if (imageRes.status == Status.ERROR) {
                                UmbrellaLog.e(0, LogTag.COMMON_S, "ver|descr",
                                        AppInfo.getAppVersionName(), "uploadImageWithS3() uploadFileS3 error " +
                                                " reason:" + signatureRes.message);
                                result.setValue(Resource.error(imageRes.code, ""));
                            } else if (imageRes.status == Status.SUCCESS) {
                                String url = data.getProtocol() + "://" + data.getEndpoint() + "/" + data.getBucket() + finalObjectKey;
                                result.postValue(Resource.success(url));
                            }
                        }
                    });
                }
            }
        });
        return result;
    }

    /**
     * 根据类型上传文件
     */
    public LiveData<Resource<String>> uploadWithType(Uri imageUri, UploadMediaType mediaType, boolean useOss) {
        // Without OSS this goes to uploadToS3Direct; the OSS branch passes no progress listener.
        if (!useOss) {
            return uploadToS3Direct(imageUri, mediaType);
        }
        return uploadToOss(imageUri, "PUT", mediaType, null);
    }
}
