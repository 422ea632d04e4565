/*
 * Turns a native token callback into a download-URL callback. Error code 0 counts as success, and
 * the returned key is passed on as the URL. Any other code is logged and forwarded to onError.
 * Both paths write a media-URL log entry keyed by the owning uploader's uploadId.
 */
package io.rong.imlib.filetransfer.upload.uploader;

import io.rong.common.fwlog.FwLog;
import io.rong.common.RLog;
import io.rong.imlib.NativeObject;

class AliVideoMediaUploader$1 implements NativeObject.TokenListener {
    public final AliVideoMediaUploader uploader;
    public final BaseMediaUploader.IGetUrlResultCallback buildUrlCallback;

    public AliVideoMediaUploader$1(AliVideoMediaUploader uploader, BaseMediaUploader.IGetUrlResultCallback buildUrlCallback) {
        this.uploader = uploader;
        this.buildUrlCallback = buildUrlCallback;
    }

    @Override
    public void OnError(int errorCode, String key) {
        // Zero is the success code, so key holds the URL to hand back.
        if (errorCode == 0) {
            FwLog.write(3, 1, FwLog.LogTag.L_MEDIA_URL_R.getTag(), "id|type|code", Long.valueOf(this.uploader.uploadId), "SS3", Integer.valueOf(0));
            buildUrlCallback.onSuccess(key);
            return;
        }
        FwLog.write(3, 1, FwLog.LogTag.L_MEDIA_URL_R.getTag(), "id|type|code", Long.valueOf(this.uploader.uploadId), "SS3", Integer.valueOf(errorCode));
        RLog.d(AliVideoMediaUploader.TAG, "GetDownloadUrl onError code =" + errorCode);
        buildUrlCallback.onError(errorCode);
    }
}
