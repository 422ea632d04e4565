/*
 * Upload result callbacks: both get path, request id and result; errors also get a code.
 */
package app.upload2;

import io.rong.imlib.IRongCoreEnum;

public interface UploadCallback {

    void onUploadSuccess(String path, String requestId, int result);

    void onUploadError(String path, String requestId, int result, IRongCoreEnum.CoreErrorCode error);

}
