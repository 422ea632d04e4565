/*
 * Supplies the fixed settings and AWS-style signature headers for a whole-file upload with storage
 * type "SS3". It uses the target's name as the file name and inherited fields for signing.
 */
package app.upload4;

import java.net.HttpURLConnection;

/**
 * S3上传
 */
public class S3FileUploadTask extends UploadTask {

    public S3FileUploadTask(UploadConfig config, FileTarget target) {
        super(config, target);
    }

    @Override
    public boolean isFileMode() {
        return false;
    }

    @Override
    public String getAuthKey() {
        return "526f6e67436c6f756498";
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
        return "SS3";
    }

    @Override
    public String getObjectKey(String region) {
        return null;
    }

    /**
     * Sends Content-Disposition: inline when the file name equals the FILE_HTML category name, and
     * an attachment named touchX otherwise, so the header is set on both branches.
     */
    @Override
    public void addAuthHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Authorization", authorization);
        connection.setRequestProperty("x-amz-content-sha256", contentSha256);
        connection.setRequestProperty("x-amz-date", amzDate);
        if (!FileCategory.FILE_HTML.getName().equals(getFileName())) {
            connection.setRequestProperty("Content-Disposition",
                    "attachment;filename=" + touchX);
        } else {
            connection.setRequestProperty("Content-Disposition",
                    "inline");
        }
    }

}
