/*
 * Supplies the fixed settings and request headers for an upload task whose storage type is "B". It
 * relies on state inherited from UploadTask, such as url, bceAuthorization, date and touchX.
 */
package app.upload4;

import java.net.HttpURLConnection;

/**
 * 百度上传
 */
public class BaiduUploadTask extends UploadTask {

    public BaiduUploadTask(UploadConfig config, FileTarget target) {
        super(config, target);
    }

    @Override
    public boolean isFileMode() {
        return false;
    }

    @Override
    public String getAuthKey() {
        return "--526f6e67436c6f7564";
    }

    @Override
    public String getFileName() {
        return fileTarget.getName();
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getStorageType() {
        return "B";
    }

    /**
     * Ignores region and uses the task url as the object key.
     */
    @Override
    public String getObjectKey(String region) {
        return url;
    }

    /**
     * Sends the stored authorization and date as BCE headers. It also marks the body as an
     * attachment named touchX unless the file name equals the FILE_HTML category name.
     */
    @Override
    public void addAuthHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Authorization", bceAuthorization);
        connection.setRequestProperty("x-bce-date", date);
        if (!FileCategory.FILE_HTML.getName().equals(getFileName())) {
            connection.setRequestProperty("Content-Disposition",
                    "attachment;filename=" + touchX);
        }
    }

}
