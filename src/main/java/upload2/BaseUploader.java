/*
 * Base for uploaders that holds a fixed upload configuration (30 retries, timeout 60) and an
 * UploadTaskManager that cancels tasks by string key. cancelUpload turns an int message id into
 * that key, so for example message 42 is cancelled as "42".
 */
package upload2;

import app.upload4.UploadConfig;
import app.upload4.UploadListener2;
import app.upload4.UploadTaskManager;

public abstract class BaseUploader {
    public final UploadConfig config;
    public final UploadTaskManager canceller = new UploadTaskManager();

    protected BaseUploader() {
        this.config = new UploadConfig.Builder()
                // 默认重试次数
                .setRetryCount(30)
                .setTimeout(60).build();
    }

    public void cancelUploadById(String id, UploadListener2 callback) {
        this.getCanceller().cancelByKey(id, callback);
    }

    public void cancelUpload(int messageId, UploadListener2 callback) {
        cancelUploadById(String.valueOf(messageId), callback);
    }
    public UploadTaskManager getCanceller() {
        return canceller;
    }
}
